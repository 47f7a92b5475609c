/* Stand-in for Google Mobile Ads (AdMob): a request that asks no server for anything. */
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
