package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound (stubs/): keeps volume and rate and counts plays; silent. */
public class Sound {
	private float mVolume = 1, mRate = 1;
	private int mPlayCount;

	public void play() { mPlayCount++; }

	public int getPlayCount() { return mPlayCount; }

	public float getVolume() { return mVolume; }

	public void setVolume(final float pVolume) { mVolume = pVolume; }

	public void setRate(final float pRate) { mRate = pRate; }
}
