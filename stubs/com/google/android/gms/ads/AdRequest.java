package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest (stubs/): carries nothing; no ad is fetched. */
public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
