package com.dorrinex.hurryjump.listeners;

import android.util.Log;

import com.tapjoy.TapjoyNotifier;

/**
 * Receives the Tapjoy balance. The points earned are credited by EarnedPointsNotifier.
 */
public class PointsNotifier implements TapjoyNotifier {

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Log.v("Tapjoy", "balance " + pointTotal + " " + currencyName);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Log.v("Tapjoy", "balance failed " + error);
	}
}
