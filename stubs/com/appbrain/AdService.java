/* Stand-in for the AppBrain SDK: no interstitial is ever shown. */
package com.appbrain;

import android.content.Context;

public class AdService {
	/** Answers whether an interstitial was shown: never. */
	public boolean showInterstitial(Context context) {
		return false;
	}
}
