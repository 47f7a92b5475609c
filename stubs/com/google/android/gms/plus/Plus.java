/*
 * Stand-in for Google Play services' Plus API. It holds the account signed in on this device,
 * which nothing in the app can set: only a test's own call to setDefaultAccount signs one in.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Plus {
	public static final String API = "Plus.API";
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
	public static final Account AccountApi = new Account();

	private Plus() {
	}

	public static final class Account {
		private String accountName;

		public void setDefaultAccount(String accountName) {
			this.accountName = accountName;
		}

		public void clearDefaultAccount(GoogleApiClient client) {
			accountName = null;
		}

		public String getAccountName(GoogleApiClient client) {
			return accountName;
		}
	}
}
