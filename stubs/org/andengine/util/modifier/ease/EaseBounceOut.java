package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseBounceOut (stubs/): bounce ease-out. */
public class EaseBounceOut implements IEaseFunction {
	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		if (t < 1 / 2.75f) {
			return 7.5625f * t * t;
		}
		final float u = t < 2 / 2.75f ? t - 1.5f / 2.75f : t < 2.5f / 2.75f ? t - 2.25f / 2.75f : t - 2.625f / 2.75f;
		return 7.5625f * u * u + (t < 2 / 2.75f ? 0.75f : t < 2.5f / 2.75f ? 0.9375f : 0.984375f);
	}
}
