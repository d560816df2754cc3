package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's LoopEntityModifier (stubs/): repeats its modifier pLoopCount times, or
 * forever for LOOP_CONTINUOUS. The game passes no listeners, so none are called.
 */
public class LoopEntityModifier implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	public interface ILoopEntityModifierListener {
	}

	private final int mLoopCount;
	private final IEntityModifier mModifier;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifierListener pListener, final int pLoopCount, final ILoopEntityModifierListener pLoopListener, final IEntityModifier pModifier) {
		mLoopCount = pLoopCount;
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0 && !isFinished()) {
			left -= mModifier.onUpdate(left, pItem);
			if (mModifier.isFinished()) {
				mLoop++;
				mModifier.reset();
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() { return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount; }

	@Override
	public void reset() {
		mLoop = 0;
		mModifier.reset();
	}
}
