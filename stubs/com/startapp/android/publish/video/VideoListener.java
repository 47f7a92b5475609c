/* Stand-in for the StartApp SDK: told when a rewarded video completes. */
package com.startapp.android.publish.video;

public interface VideoListener {
	void onVideoCompleted();
}
