package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' interstitial (stubs/): loaded by loadAd, used up by show. */
public class InterstitialAd {
	private boolean mLoaded, mShown;

	public InterstitialAd(final Context pContext) {
	}

	public void loadAd(final AdRequest pAdRequest) { mLoaded = true; }

	public boolean isLoaded() { return mLoaded; }

	/** Records that it was shown; it must be loaded again before the next show. */
	public void show() {
		if (mLoaded) {
			mShown = true;
			mLoaded = false;
		}
	}

	public boolean isShown() { return mShown; }
}
