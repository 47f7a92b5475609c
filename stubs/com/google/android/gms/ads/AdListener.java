/* Stand-in for Google Mobile Ads (AdMob): no ad is ever loaded or shown. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
