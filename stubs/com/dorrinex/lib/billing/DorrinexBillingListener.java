// Stand-in for the maker's billing listener: the outcome of a purchase, by product id.
package com.dorrinex.lib.billing;

public interface DorrinexBillingListener {
	void onPurchaseSucceeded(String productId);
	void onPurchaseCancelled(String productId);
}
