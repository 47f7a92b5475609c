/* Stand-in for Google Play services' ConnectionResult: a sign-in failure resolves through the sign-in screen. */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public boolean hasResolution() {
		// Only the sign-in code has a resolution here; Play services checks for a PendingIntent.
		return errorCode == SIGN_IN_REQUIRED;
	}

	/** Starts the sign-in screen; its result comes back to the activity's onActivityResult. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
	}
}
