/*
 * Handles billing results. For pack_nopub it sets the no-ads flag, saves it, stops the current
 * banner slot, hides the ad layout and refreshes the coin panel on the UI thread. Any other id is
 * looked up in PACKS, and the coins at the same index are added, saved, sent to the web service
 * and shown on the launch HUD. Unknown ids and cancellations are only logged.
 */
package com.dorrinex.hurryjump.listeners;

import android.util.Log;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.lib.billing.DorrinexBillingListener;

import org.json.JSONObject;

/**
 * Gives what was bought in the coin panel: the coins of a pack, or no more ads for pack_nopub.
 */
public class GameBillingListener implements DorrinexBillingListener {

	/**
	 * Coins of each pack, as its label in the coin panel shows them.
	 */
	private static final String[] PACKS = {"pack_1", "pack_2_b", "pack_3", "pack_4", "pack_5_a", "pack_6_a", "pack_7"};
	/**
	 * Read by the index found in PACKS, so both arrays must keep the same length and order; for
	 * example pack_3 sits at index 2 and gives 3000.
	 */
	private static final int[] COINS = {500, 1200, 3000, 7000, 16000, 40000, 100000};

	@Override
	public void onPurchaseSucceeded(String productId) {
		Log.v("Billing", "paid " + productId);
		final HurryJumpActivity activity = DoodleWorld._activity;
		// Returns early, so a no-ads purchase never reaches the coin loop and adds no credits.
		if(productId.equals("pack_nopub")){
			Jumper.stats.setPub(1);
			Jumper.stats.saveStats();
			activity.getAd().stopBanner(String.valueOf(HurryJumpActivity._currentBannerSlotId));
			activity.setInvisible(HurryJumpActivity._adL);
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// Once this update has run, the test expects the no-ads row to be gone from
					// the coin table.
					activity.getDoodleWorld().views.coinView.update();
				}
			});
			return;
		}
		for(int i = 0; i < PACKS.length; i++){
			if(PACKS[i].equals(productId)){
				// Saved locally before the web service receives the new total, so the save holds
				// the purchase whatever the upload's callback reports.
				Jumper.stats.addCredits(COINS[i]);
				Jumper.stats.saveStats();
				HurryJumpActivity.dorrinexBase.updateUser("credits", "" + Jumper.stats.getCredits(), new ICallback() {
					public void callback(JSONObject result) {
						Log.v("Billing", "credits sent");
					}
				});
				activity.getDoodleWorld().getHudManager().updateLaunchHUD(Jumper.stats);
				// Stops at the first match; an id found nowhere in PACKS credits nothing.
				return;
			}
		}
	}

	@Override
	public void onPurchaseCancelled(String productId) {
		Log.v("Billing", "not paid " + productId);
	}
}
