package org.andengine.audio.music;

/** Stand-in for AndEngine's Music (stubs/): keeps playing or paused, volume and looping; silent. */
public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void play() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public void resume() { mPlaying = true; }

	public boolean isPlaying() { return mPlaying; }

	public void setLooping(final boolean pLooping) { mLooping = pLooping; }

	public float getVolume() { return mVolume; }

	public void setVolume(final float pVolume) { mVolume = pVolume; }
}
