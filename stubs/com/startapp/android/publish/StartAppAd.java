/* Stand-in for the StartApp SDK: it loads and shows no ad, so no video ever completes. */
package com.startapp.android.publish;

import android.content.Context;

import com.startapp.android.publish.video.VideoListener;

public class StartAppAd {
	public enum AdMode { REWARDED_VIDEO }

	public StartAppAd(Context context) {
	}

	public void loadAd(AdMode mode) {
	}

	public void setVideoListener(VideoListener videoListener) {
	}

	public static void showAd(Context context) {
	}

	public void showAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
