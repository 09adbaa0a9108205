// Stand-in for Google Play services' AppIndex (Google's services are not rebuilt): starting and ending
// an action only logs it, with whether the client was connected.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
	public static final Object API = "AppIndex.API";

	public static final class AppIndexApi {
		/**
		 * Logs only; the real start returns a PendingResult.
		 */
		public static void start(GoogleApiClient client, Action action) {
			Log.i("AppIndex", "start " + action + (client.isConnected() ? "" : " (not connected)"));
		}

		public static void end(GoogleApiClient client, Action action) {
			Log.i("AppIndex", "end " + action + (client.isConnected() ? "" : " (not connected)"));
		}
	}
}
