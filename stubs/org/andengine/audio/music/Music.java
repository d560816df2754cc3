package org.andengine.audio.music;

/** Stand-in for AndEngine's Music (stubs/): keeps playing or paused and the volume; silent, so looping is not kept. */
public class Music {
	private boolean mPlaying;
	private float mVolume = 1;

	public void play() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public void resume() { mPlaying = true; }

	public boolean isPlaying() { return mPlaying; }

	public void setLooping(final boolean pLooping) {
	}

	public float getVolume() { return mVolume; }

	public void setVolume(final float pVolume) { mVolume = pVolume; }
}
