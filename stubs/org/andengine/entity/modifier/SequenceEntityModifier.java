package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's SequenceEntityModifier (stubs/): runs its modifiers in turn. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		// An empty array is taken and the sequence is finished at once; AndEngine's sequence
		// throws IllegalArgumentException when given no modifiers.
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0 && !isFinished()) {
			left -= mModifiers[mCurrentIndex].onUpdate(left, pItem);
			if (mModifiers[mCurrentIndex].isFinished()) {
				mCurrentIndex++;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() { return mCurrentIndex == mModifiers.length; }

	@Override
	public void reset() {
		mCurrentIndex = 0;
		for (final IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
