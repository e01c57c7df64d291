/*
 * Keeps earned Tapjoy points in a pending sum, and crediter pays that sum once both a HUD manager
 * and Jumper.stats exist. setHudManager and earnedTapPoints both call crediter under the object
 * lock. The payout runs on the UI thread: it adds the credits, saves them, sends the new total to
 * the web service and refreshes the launch HUD.
 */
package com.dorrinex.hurryjump.listeners;

import android.util.Log;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.HudManager;
import com.tapjoy.TapjoyEarnedPointsNotifier;

import org.json.JSONObject;

/**
 * Turns the Tapjoy points earned into credits. Points that arrive before the stats and the HUD
 * exist are kept and given in setHudManager.
 */
public class EarnedPointsNotifier implements TapjoyEarnedPointsNotifier {

	private HurryJumpActivity _activity;
	private HudManager hudManager;
	private int pointsEnAttente = 0;

	public EarnedPointsNotifier(HurryJumpActivity activity){
		_activity = activity;
	}

	public synchronized void setHudManager(HudManager hudManager){
		this.hudManager = hudManager;
		crediter();
	}

	@Override
	public synchronized void earnedTapPoints(int amount) {
		Log.v("Tapjoy", "earned " + amount);
		pointsEnAttente += amount;
		crediter();
	}

	private void crediter(){
		// Points earned while stats are null stay pending until the next setHudManager or
		// earnedTapPoints call, because stats appearing later does not trigger crediter.
		if(hudManager == null || Jumper.stats == null || pointsEnAttente == 0){
			return;
		}
		// The sum is copied and zeroed under the lock, so 30 pending is posted once and later
		// points start a new sum instead of being paid twice.
		final int points = pointsEnAttente;
		final HudManager hud = hudManager;
		pointsEnAttente = 0;
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				Jumper.stats.addCredits(points);
				Jumper.stats.saveStats();
				HurryJumpActivity.dorrinexBase.updateUser("credits", "" + Jumper.stats.getCredits(), new ICallback() {
					public void callback(JSONObject result) {
						Log.v("Tapjoy", "credits sent");
					}
				});
				hud.updateLaunchHUD(Jumper.stats);
			}
		});
	}
}
