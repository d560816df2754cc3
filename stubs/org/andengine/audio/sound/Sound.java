package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound (stubs/): keeps the volume and counts plays; silent, so the rate is not kept. */
public class Sound {
	private float mVolume = 1;
	private int mPlayCount;

	public void play() { mPlayCount++; }

	public int getPlayCount() { return mPlayCount; }

	public float getVolume() { return mVolume; }

	public void setVolume(final float pVolume) { mVolume = pVolume; }

	public void setRate(final float pRate) {
	}
}
