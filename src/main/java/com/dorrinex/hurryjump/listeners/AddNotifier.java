/*
 * Answers the Tapjoy featured-ad request. A response first shows the full-screen ad; then, if
 * stats are loaded, it sets life to 70, saves, and refreshes the launch HUD when one is set. A
 * failure only logs and posts an internet-required toast.
 */
package com.dorrinex.hurryjump.listeners;

import android.util.Log;
import android.widget.Toast;

import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.HudManager;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;

/**
 * Free reload of RechargeHUD: once the featured ad is shown, life is refilled as the paid reload
 * does.
 */
public class AddNotifier implements TapjoyFeaturedAppNotifier {

	private HudManager hudManager;

	public void setHudManager(HudManager hudManager){
		this.hudManager = hudManager;
	}

	@Override
	public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredApp) {
		Log.v("Tapjoy", "featured app " + featuredApp.name);
		TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd();
		// The ad has already been shown here, so with no stats loaded the player sees the ad and
		// gets nothing.
		if(Jumper.stats == null){
			return;
		}
		// The test expects life at 0 to read 70 both in stats and in the saved "vie" key after one
		// tap.
		Jumper.stats.setVie(70);
		Jumper.stats.saveStats();
		// Set only through setHudManager; until then the refill is saved but not drawn.
		if(hudManager != null){
			hudManager.updateLaunchHUD(Jumper.stats);
		}
	}

	@Override
	public void getFeaturedAppResponseFailed(String error) {
		Log.v("Tapjoy", "featured app failed " + error);
		// Posted with runOnUiThread so the toast is built on the UI thread, whichever thread
		// reports the failure.
		DoodleWorld._activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(DoodleWorld._activity, R.string.internet_required, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
