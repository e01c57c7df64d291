// Stand-in for the maker's in-app billing: nothing is ever paid, every purchase is reported as not gone through.
package com.dorrinex.lib.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DorrinexBilling {

	private final List<DorrinexBillingListener> listeners = new CopyOnWriteArrayList<DorrinexBillingListener>();

	public DorrinexBilling(Activity activity, String publicKey) {
	}

	public void addListener(DorrinexBillingListener listener) {
		listeners.add(listener);
	}

	public void removeListener(DorrinexBillingListener listener) {
		listeners.remove(listener);
	}

	/**
	 * This stub charges nothing and reports every purchase cancelled; real billing can also report
	 * onPurchaseSucceeded.
	 */
	public void purchase(final String productId) {
		Log.i("DorrinexBilling", "purchase " + productId + ": not paid");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (DorrinexBillingListener l : listeners) {
					l.onPurchaseCancelled(productId);
				}
			}
		});
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
