/* Stand-in for the AppBrain SDK: its ad service never has an ad to show. */
package com.appbrain;

import android.content.Context;

public final class AppBrain {
	private static final AdService ADS = new AdService();

	private AppBrain() {
	}

	public static void init(Context context) {
	}

	public static AdService getAds() {
		return ADS;
	}
}
