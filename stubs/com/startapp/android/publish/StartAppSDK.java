/* Stand-in for the StartApp SDK: initialising it starts nothing. */
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
	private StartAppSDK() {
	}

	public static void init(Context context, String appId, boolean returnAds) {
	}
}
