package com.welnetia.base;

import android.os.SystemClock;

/**
 * Shared cooldown: checkValidity answers true when at least the delay has passed since it last
 * answered true (the first call is true), and then starts the delay again.
 */
public class CoolDown
{
	private static CoolDown INSTANCE;
	private long mDelay;
	private long mLastValidTime;
	private boolean mUsed;

	public static synchronized CoolDown sharedCoolDown()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new CoolDown();
		}
		return INSTANCE;
	}

	public void setCooldownDelay(long pDelay)
	{
		mDelay = pDelay;
	}

	public synchronized boolean checkValidity()
	{
		long now = SystemClock.uptimeMillis();
		if (mUsed && now - mLastValidTime < mDelay)
		{
			return false;
		}
		mUsed = true;
		mLastValidTime = now;
		return true;
	}
}
