// Stand-in for Flurry analytics: sessions are only logged.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "session start " + context);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session end " + context);
	}
}
