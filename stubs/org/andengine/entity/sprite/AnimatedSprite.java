package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite (stubs/): steps through its tiles; nothing is drawn. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex, mFirstTileIndex, mLastTileIndex;
	private long[] mFrameDurations;
	private boolean mAnimationRunning, mLoop;
	private float mFrameMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(final int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	/** Shows tiles pFirstTileIndex to pLastTileIndex, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		// No length check here: AndEngine throws IllegalArgumentException when pFrameDurations
		// does not hold one duration per tile from first to last.
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameMilliseconds = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameMilliseconds += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMilliseconds >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex]) {
			mFrameMilliseconds -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
			if (mCurrentTileIndex < mLastTileIndex) {
				mCurrentTileIndex++;
			} else if (mLoop) {
				mCurrentTileIndex = mFirstTileIndex;
			} else {
				mAnimationRunning = false;
			}
		}
	}
}
