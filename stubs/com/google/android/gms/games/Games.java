/*
 * Stand-in for Google Play Games: the current player is the account signed in through Plus,
 * and scores are kept on this device; nothing is sent anywhere.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	private Games() {
	}

	public static final class Players {
		public static Player getCurrentPlayer(GoogleApiClient client) {
			if (!client.isConnected()) {
				return null;
			}
			final String name = Plus.AccountApi.getAccountName(client);
			return () -> name;
		}
	}

	public static final class Leaderboards {
		private static final Map<String, Long> bestScores = new HashMap<>();

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			// Keeps only the highest score per leaderboard, in memory for this process, whereas
			// the real Play Games API sends each score to its servers.
			bestScores.merge(leaderboardId, score, Math::max);
		}

		public static Long getBestScore(String leaderboardId) {
			return bestScores.get(leaderboardId);
		}
	}
}
