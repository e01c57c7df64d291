/*
 * Builds the screen shown when lives run out, offering a paid refill and a free ad-based option.
 * Two button sprites read the shared Stats and deduct the price from its credits when enough
 * remain, set life to 70, save, and then ask HudManager to refresh the launch HUD. The refill
 * button also requests a restart game state before any charge. A third sprite asks Tapjoy for a
 * featured app. Every element hangs off the HUD's last child, and only the three sprites are
 * registered as touch areas, so the texts and the gauge ignore taps.
 */
package com.dorrinex.hurryjump.screens;

import android.util.Log;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.data.Stats;
import com.tapjoy.TapjoyConnect;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class RechargeHUD extends HUD {
	private AnimatedSprite jaugeVie;
	private ChangeableText textCredits;
	private ChangeableText textRebooste;
	private ChangeableText textCentre;
	private ChangeableText textCentre2;
	private ChangeableText textPause;
	private HudManager hudManager;
	/**
	 * Credits charged per refill; the same value feeds both purchase checks and the "-150" label
	 * built below, so changing it updates charge and label together.
	 */
	private int prixRecharge = 150;
	private HurryJumpActivity context;

	public RechargeHUD(final HudManager hudManager, final Stats stats, Camera camera, HurryJumpActivity context) {
		this.context = context;
		this.hudManager = hudManager;

		// Life gauge drawn from the empty-life texture region; it is animated in a loop once
		// attached.
		jaugeVie = new AnimatedSprite(101, 10,
				HurryJumpActivity.textureRegionLifeEmpty);

		Sprite fondCentre = new Sprite(55, 114,
				HurryJumpActivity.textureRegionBackgroundPerso);
		Sprite fondCredits = new Sprite(65, 650,
				HurryJumpActivity.textureRegionReboostCoins) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The refill happens only when credits cover the price, so exactly 150 credits
				// leaves 0. With fewer credits nothing is charged, but the launch HUD is still
				// refreshed. Only the release of a tap pays, so one tap charges once.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && stats.getCredits() >= prixRecharge) {
					stats.setCredits(stats.getCredits() - prixRecharge);
					stats.setVie(70);
					stats.saveStats();
				}

				hudManager.updateLaunchHUD(stats);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		Sprite fondRebooste = new Sprite(20, 600,
				HurryJumpActivity.textureRegionRebooste) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The state change is requested before the credit check, so a restart is asked for
				// whether or not the credits cover the price.
				hudManager.changeGameState(DoodleWorld.ChangeGameState.restart);
				if (stats.getCredits() >= prixRecharge) {
					stats.setCredits(stats.getCredits() - prixRecharge);

					stats.setVie(70);
					stats.saveStats();

				}
				hudManager.updateLaunchHUD(stats);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		Sprite pausePub = new Sprite(250, 470,
				HurryJumpActivity.textureRegionPausePub) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) // one ad asked per tap, not one per touch action
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				Log.v("Tapjoy", "Connect");
				// The request result is reported to the notifier held by the activity, not to this
				// HUD.
				TapjoyConnect.getTapjoyConnectInstance().getFeaturedApp(HurryJumpActivity.addNotifier);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		textCentre = new ChangeableText(70, 335, HurryJumpActivity.font30,
				context.getString(R.string.nomorelives_message));
		textCentre.setColor(0.992f, 0.110f, 0.345f);
		textCredits = new ChangeableText(85, 720, HurryJumpActivity.font30, "-"
				+ prixRecharge);
		textRebooste = new ChangeableText(45, 610, HurryJumpActivity.font20,
				context.getString(R.string.reload_pay));
		textCredits.setColor(0.988f, 0.784f, 0.203f);
		textPause = new ChangeableText(260, 620, HurryJumpActivity.font20,
				context.getString(R.string.reload_free));

		// Children draw in attach order, so the backgrounds go first and the texts attached later
		// render on top of them.
		getLastChild().attachChild(fondCentre);
		getLastChild().attachChild(fondRebooste);
		getLastChild().attachChild(fondCredits);
		getLastChild().attachChild(pausePub);
		// 250 ms per frame, with looping enabled, so the gauge keeps cycling while the screen is
		// shown.
		jaugeVie.animate(250, true);
		getLastChild().attachChild(jaugeVie);
		getLastChild().attachChild(textCentre);
		getLastChild().attachChild(textCredits);
		getLastChild().attachChild(textPause);
		getLastChild().attachChild(textRebooste);
		// Only these sprites receive touches; without registration their onAreaTouched overrides
		// would never run.
		registerTouchArea(fondRebooste);
		registerTouchArea(fondCredits);
		registerTouchArea(pausePub);
	}

}
