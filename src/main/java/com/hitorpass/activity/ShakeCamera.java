package com.hitorpass.activity;

import java.util.Random;

import org.andengine.engine.camera.Camera;

/**
 * Camera that can shake: for the given duration every update moves the centre by a random offset
 * of up to the given intensity, then puts the centre back where it was before the shake.
 */
public class ShakeCamera extends Camera
{
	private final Random mRandom = new Random();
	private boolean mShaking;
	private float mDuration;
	private float mIntensity;
	private float mElapsed;
	private float mRestCenterX;
	private float mRestCenterY;

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}

	public void shake(float pDuration, float pIntensity)
	{
		// A shake during a shake goes on from the same resting centre.
		if (!mShaking)
		{
			mRestCenterX = getCenterX();
			mRestCenterY = getCenterY();
		}
		mShaking = true;
		mDuration = pDuration;
		mIntensity = pIntensity;
		mElapsed = 0;
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		super.onUpdate(pSecondsElapsed);
		if (mShaking)
		{
			mElapsed += pSecondsElapsed;
			if (mElapsed < mDuration)
			{
				setCenter(mRestCenterX + (mRandom.nextFloat() * 2 - 1) * mIntensity,
						mRestCenterY + (mRandom.nextFloat() * 2 - 1) * mIntensity);
			} else
			{
				mShaking = false;
				setCenter(mRestCenterX, mRestCenterY);
			}
		}
	}
}
