package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction (stubs/): maps elapsed time to a 0..1 share. */
public interface IEaseFunction {
	IEaseFunction LINEAR = (pSecondsElapsed, pDuration) -> pSecondsElapsed / pDuration;

	float getPercentage(float pSecondsElapsed, float pDuration);
}
