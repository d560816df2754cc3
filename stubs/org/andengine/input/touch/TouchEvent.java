package org.andengine.input.touch;

import android.view.MotionEvent;

/** Stand-in for AndEngine's TouchEvent (stubs/): a touch at a point with a MotionEvent action. */
public class TouchEvent {
	private final float mX, mY;
	private final int mAction;

	public TouchEvent(final float pX, final float pY, final int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }

	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
