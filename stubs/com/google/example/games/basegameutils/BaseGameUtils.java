/*
 * Stand-in for BaseGameUtils, the helper of Google's Play Games samples, written from its callers:
 * it starts the sign-in resolution of a failed connection and shows sign-in errors.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {
	private BaseGameUtils() {
	}

	/** Starts the resolution of a failed connection; false when there is none to start. */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result,
			int requestCode, String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
				return true;
			} catch (IntentSender.SendIntentException e) {
				client.connect();
				return false;
			}
		}
		// Always the fallback message; the real helper first tries the Play services error dialog.
		showAlert(activity, fallbackErrorMessage);
		return false;
	}

	/** Shows why the sign-in screen came back without an account. */
	public static void showActivityResultError(Activity activity, int requestCode, int actResp,
			int signInFailureMessage, int otherErrorMessage) {
		int message = actResp == Activity.RESULT_CANCELED ? signInFailureMessage : otherErrorMessage;
		showAlert(activity, activity.getString(message));
	}

	private static void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
	}
}
