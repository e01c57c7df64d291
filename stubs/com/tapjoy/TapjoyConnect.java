// Stand-in for Tapjoy's ad and offer-wall service: nothing is ever earned, the featured ad is a placeholder.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class TapjoyConnect {

	private static TapjoyConnect instance;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;
	private TapjoyFeaturedAppObject featuredApp;

	private TapjoyConnect() {
	}

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (instance == null) {
			instance = new TapjoyConnect();
		}
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/** Kept only; this stand-in earns nothing, so it is never called. */
	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	/**
	 * Always reports a balance of 0 "points" on the main looper and never calls the failure
	 * callback, unlike Tapjoy, which asks its server for the balance.
	 */
	public void getTapPoints(final TapjoyNotifier notifier) {
		onMain(new Runnable() {
			public void run() {
				notifier.getUpdatePoints("points", 0);
			}
		});
	}

	/**
	 * Only logs in this stub, unlike Tapjoy, which opens its offer wall.
	 */
	public void showOffers() {
		Log.i("TapjoyConnect", "offer wall");
	}

	public void getFeaturedApp(final TapjoyFeaturedAppNotifier notifier) {
		final TapjoyFeaturedAppObject app = new TapjoyFeaturedAppObject();
		app.name = "Featured app";
		app.description = "Placeholder featured app";
		featuredApp = app;
		onMain(new Runnable() {
			public void run() {
				notifier.getFeaturedAppResponse(app);
			}
		});
	}

	public void showFeaturedAppFullScreenAd() {
		Log.i("TapjoyConnect", "full screen ad: " + (featuredApp == null ? "none" : featuredApp.name));
	}

	private static void onMain(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
