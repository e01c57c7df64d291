/*
 * Builds and refreshes the end-of-run result screen: height reached, XP progress between levels,
 * credits gained, an optional Facebook share and a replay button. The constructor creates every
 * sprite and text once, using asterisk strings whose length sets how many characters each text can
 * later hold. update() fills in the real values and recenters them, scales the XP bar, and shows
 * or hides the share button. It also pushes the score and several stats to a remote base service
 * through a chain of callbacks. The replay button reads HudManager's game state and switches it on
 * release. Stats is reached both through the passed object and through the static Jumper.stats.
 */
package com.dorrinex.hurryjump.screens;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Difficulty;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;
import org.json.JSONObject;

public class ResultHUD extends HUD {
	private HudManager hudManager;
	private Stats stats;

	private Sprite background;
	private AnimatedSprite replaySprite;
	private Sprite facebookSprite;
	private Sprite persoLvUp;
	private Sprite fondCercleSprite;
	private Rectangle jaugeXP;
	private Sprite jaugeFondXP;

	private Sprite xpDown;
	private Sprite xpUp;

	private ChangeableText textResultat;
	private ChangeableText textExperience;

	private ChangeableText textExperienceGagnee;
	private ChangeableText textLevelActuel;
	private ChangeableText textTitreLevelActuel;
	private ChangeableText textTitreLevelSuivant;
	private ChangeableText textLevelSuivant;
	private ChangeableText textFacebook;
	private ChangeableText textBravo;
	private Sprite gainCreditSprite;
	private ChangeableText gainCreditText;

	private HurryJumpActivity context;

	public ResultHUD(final HudManager hudManager, final Stats stats, final HurryJumpActivity context) {
		this.hudManager = hudManager;
		this.stats = stats;
		this.context = context;

		// The placeholder only reserves length; update() replaces it with the congratulation
		// string and recenters it on x = 240.
		textBravo = new ChangeableText(240, 400, HurryJumpActivity.font46, "**************************");
		textBravo.setColor(0.999f, 0.407f, 0.557f);

		background = new Sprite(0, 0,
				HurryJumpActivity.textureRegionBackgroundHUD);

		getLastChild().attachChild(background);
		facebookSprite = new Sprite(20, 500,
				HurryJumpActivity.textureRegionFacebook) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) // one post per tap, not one per touch action
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				LoadSounds.click.play();
				context.getDorrinexFacebook().postOnWall(
						context.getString(R.string.share_score_fb)
								.replace("%firstname%", stats.getPseudo())
								.replace("%value%",
										stats.getHauteurActuelle() + ""),
						"",
						context.getString(R.string.share_description),
						"http://cdn.example/game/hurryjump-mobile/share.png",
						"https://market.android.com/details?id=com.dorrinex.hurryjump");

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		// Replay button with two tiles: tile 1 while pressed, tile 0 otherwise.
		replaySprite = new AnimatedSprite(0, 0,
				HurryJumpActivity.textureRegionReplay) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// ACTION_DOWN and ACTION_UP both fall through to return true, so the touch is
				// consumed; any other action, such as a move, is passed to the superclass.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					replaySprite.setCurrentTileIndex(0);
					LoadSounds.click.play();
					// The game state is switched only when the game is in the fail state; in any
					// other state a release only resets the tile and plays the click.
					if (hudManager.getStateGame() == DoodleWorld.ChangeGameState.fail) {
						// After the first completed game, the Facebook view is shown once if the
						// player is not connected yet.
						if (stats.firstGame()) {
							Jumper.stats.firstGameDone();
							if (!stats.isFacebookConnected())
								context.setVisible(context.facebook.get_view());
						}

						// Coins are reset before the state change, so the next run starts from the
						// reset value.
						Jumper.stats.initCoins();
						// A life count of zero or below leads to the recharge state instead of a
						// new start; for example, getVie() of 0 gives recharge and 1 gives start.
						if (stats.getVie() <= 0) {
							hudManager
									.changeGameState(DoodleWorld.ChangeGameState.recharge);
						} else
							hudManager.changeGameState(DoodleWorld.ChangeGameState.start);

					}

				} else
					return super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			}
		};

		persoLvUp = new Sprite(100, 320, HurryJumpActivity.textureRegionPersoLvUp);
		fondCercleSprite = new Sprite(80, 330,
				HurryJumpActivity.textureRegionFondCercle);
		jaugeFondXP = new Sprite(27, 30, HurryJumpActivity.textureRegionJaugeFondXP);
		// XP bar with a base width of 283 px; update() scales its width by the ratio of total XP
		// to the XP the level requires.
		jaugeXP = new Rectangle(100, 232, 283, 22);
		jaugeXP.setColor(0.290f, 0.000f, 0.301f);
		xpDown = new Sprite(89, 232, HurryJumpActivity.textureRegionXPdown);
		// Its x is recomputed in update() so the cap sits at the right end of the filled bar.
		xpUp = new Sprite(0, 231, HurryJumpActivity.textureRegionXPup);

		textResultat = new ChangeableText(0, 0, HurryJumpActivity.font46,
				"**********************************");
		textExperience = new ChangeableText(0, 0, HurryJumpActivity.font20,
				"******************************************************************");
		textExperienceGagnee = new ChangeableText(200, 125, HurryJumpActivity.font30,
				"****************");

		textLevelActuel = new ChangeableText(75, 65, HurryJumpActivity.font46,
				"*********************************");
		textTitreLevelActuel = new ChangeableText(75, 160, HurryJumpActivity.font20,
				"***********************************", HorizontalAlign.CENTER,
				100);
		textTitreLevelSuivant = new ChangeableText(370, 160, HurryJumpActivity.font20,
				"***********************************", HorizontalAlign.CENTER,
				100);
		textLevelSuivant = new ChangeableText(370, 65, HurryJumpActivity.font46,
				"********************************");

		// Anchors the button in the bottom-right corner of the camera by subtracting its own size
		// from the camera's maximum coordinates.
		replaySprite.setPosition(
				hudManager.getCamera().getMaxX() - replaySprite.getWidth(),
				hudManager.getCamera().getMaxY() - replaySprite.getHeight());
		registerTouchArea(replaySprite);

		getLastChild().attachChild(jaugeFondXP);
		getLastChild().attachChild(fondCercleSprite);
		textExperience.setText("");
		textExperience.setPosition(40, 260);
		getLastChild().attachChild(textExperience);
		textLevelActuel.setText("");
		getLastChild().attachChild(textLevelActuel);
		textLevelSuivant.setText("");
		getLastChild().attachChild(textLevelSuivant);
		textTitreLevelActuel.setText("");
		getLastChild().attachChild(textTitreLevelActuel);
		textTitreLevelSuivant.setText("");
		getLastChild().attachChild(textTitreLevelSuivant);
		getLastChild().attachChild(jaugeXP);
		getLastChild().attachChild(xpDown);
		getLastChild().attachChild(xpUp);
		getLastChild().attachChild(textExperienceGagnee);

		textResultat.setText("");

		textResultat.setPosition(180, 460);
		getLastChild().attachChild(textResultat);

		getLastChild().attachChild(facebookSprite);
		getLastChild().attachChild(persoLvUp);
		registerTouchArea(facebookSprite);

		textExperience.setColor(0.2901961f, 0.f, 0.3019608f);
		textTitreLevelActuel.setColor(0.2901961f, 0.f, 0.3019608f);
		textTitreLevelSuivant.setColor(0.2901961f, 0.f, 0.3019608f);
		textLevelSuivant.setColor(1.f, 1f, 1f);
		textResultat.setColor(0.99607843f, 0.11372549f, 0.34901962f);

		// Placed 100 px above the replay button, so it must run after replaySprite is positioned;
		// update() uses the same formula to restore it.
		facebookSprite.setPosition(100, replaySprite.getY() - 100);
		textFacebook = new ChangeableText(0, 0, HurryJumpActivity.font30,
				context.getString(R.string.share_share));
		// Centers the label horizontally on the Facebook sprite, then shifts it 20 px left and 20
		// px down.
		textFacebook.setPosition(
				facebookSprite.getX() + facebookSprite.getWidth() / 2
						- textFacebook.getWidth() / 2 - 20,
				facebookSprite.getY() + 20);

		getLastChild().attachChild(textFacebook);

		gainCreditSprite = new Sprite(5, 650,
				HurryJumpActivity.textureRegionReboostCoins);
		gainCreditText = new ChangeableText(20, 710, HurryJumpActivity.font46,
				"**********************************************");
		gainCreditText.setColor(0.992f, 0.800f, 0.247f);

		getLastChild().attachChild(replaySprite);
		getLastChild().attachChild(gainCreditSprite);
		getLastChild().attachChild(gainCreditText);
		getLastChild().attachChild(textBravo);

	}

	public void update(Stats stats, Difficulty difficultyActuelle) {

		// When not connected, the label is hidden and the sprite is pushed 1000 px left, out of
		// view, because it stays registered as a touch area; when connected, its normal position
		// is restored.
		if (!stats.isFacebookConnected()) {
			textFacebook.setVisible(false);
			facebookSprite.setPosition(facebookSprite.getX() - 1000,
					facebookSprite.getY());
		} else {
			textFacebook.setVisible(true);
			facebookSprite.setPosition(100, replaySprite.getY() - 100);
		}

		// The score call sends the maximum height reached, in both height slots, and the level id.
		// Each user field (lv, credits, xp, partiesTotal, rebondsTotal, obstaclesTotal) is sent
		// only from the previous call's callback, so the updates go out one after another in this
		// order. The values are read from Jumper.stats when each callback runs, not from the stats
		// parameter.
		HurryJumpActivity.dorrinexBase.setScore(stats.getHauteurMaxAtteinte(), 0, 0,
				stats.getHauteurMaxAtteinte(), 0, stats.getNiveau().getId(),
				new ICallback() {

					@Override
					public void callback(JSONObject result) {
						HurryJumpActivity.dorrinexBase.updateUser("lv",
								Jumper.stats.getNiveau().getId() + "",
								new ICallback() {

									@Override
									public void callback(JSONObject result) {
										HurryJumpActivity.dorrinexBase.updateUser(
												"credits", Jumper.stats
														.getCredits()
														+ "",
												new ICallback() {

													@Override
													public void callback(
															JSONObject result) {
														HurryJumpActivity.dorrinexBase
																.updateUser(
																		"xp",
																		Jumper.stats
																				.getExperienceTotale()
																				+ "",
																		new ICallback() {

																			@Override
																			public void callback(
																					JSONObject result) {
																				HurryJumpActivity.dorrinexBase
																						.updateUser(
																								"partiesTotal",
																								Jumper.stats
																										.getNbPartiesJouees()
																										+ "",
																								new ICallback() {

																									@Override
																									public void callback(
																											JSONObject result) {
																										HurryJumpActivity.dorrinexBase
																												.updateUser(
																														"rebondsTotal",
																														Jumper.stats
																																.getNbMaxRebonds()
																																+ "",
																														new ICallback() {

																															@Override
																															public void callback(
																																	JSONObject result) {
																																HurryJumpActivity.dorrinexBase
																																		.updateUser(
																																				"obstaclesTotal",
																																				Jumper.stats
																																						.getNbMaxEnnemisTues()
																																						+ "",
																																				new ICallback() {

																																					@Override
																																					public void callback(
																																							JSONObject result) {

																																					}
																																				});
																															}
																														});
																									}
																								});
																			}
																		});
													}
												});
									}
								});
					}
				});

		// Remaining XP is the required XP minus the total; for example, 500 required and 320
		// earned puts "180" in place of %X%.
		textExperience.setText(context.getString(R.string.level_miss).replace("%X%",
				(stats.getNiveau().getExperienceRequise() - stats
								.getExperienceTotale())
						+ ""));
		// Centering uses the width after setText, so each setPosition must follow its text change;
		// the same x = 240 centering is applied to the two texts below.
		textExperience.setPosition(240 - textExperience.getWidth() / 2,
				textExperience.getY());
		textBravo.setText(context.getString(R.string.congratz));
		textBravo.setPosition(240 - textBravo.getWidth() / 2,
				textBravo.getY());
		textResultat.setText(stats.getHauteurActuelle() + " m");
		textResultat.setPosition(240 - textResultat.getWidth() / 2,
				textResultat.getY());
		// Two-line label: a tab and "XP" on the first line, "+ " and the XP earned on the second.
		textExperienceGagnee.setText("\tXP " + "\n" + " + "
				+ stats.getExperience());
		textExperienceGagnee.setColor(0.2901961f, 0.f, 0.3019608f);
		textLevelActuel.setText(stats.getNiveau().getId() + "");
		textLevelActuel.setColor(1f, 1f, 1f);
		// Prefixed with a tab character, then centered on x = 90 under the current level number.
		textTitreLevelActuel.setText("	" + stats.getNiveau().getNom());
		textTitreLevelActuel.setPosition(90 - textTitreLevelActuel.getWidth()
				/ 2, textTitreLevelActuel.getY());

		// The next level number is the current id + 1, and its title comes from getNextNiveau();
		// the last level has none.
		textLevelSuivant.setText((stats.getNiveau().getId() + 1) + "");
		textTitreLevelSuivant.setText("	"
				+ (stats.getNiveau().isLast() ? "" : stats.getNiveau().getNextNiveau().getNom()));
		// Centered on x = 390, the counterpart of the current level title.
		textTitreLevelSuivant.setPosition(390 - textTitreLevelSuivant
				.getWidth() / 2, textTitreLevelSuivant.getY());
		textLevelSuivant.setVisible(true);
		// Casting to float avoids integer division; 320 of 500 gives 0.64, whereas integer
		// division would give 0 and empty the bar.
		float pourcentExpActuel = (float) stats.getExperienceTotale() / stats
				.getNiveau().getExperienceRequise();

		// At exactly zero progress both bar end caps are hidden; any nonzero ratio shows them.
		if (pourcentExpActuel == 0.f) {
			xpDown.setVisible(false);
			xpUp.setVisible(false);
		} else {
			xpUp.setVisible(true);
			xpDown.setVisible(true);
		}

		// For a ratio of 0.64: 283 × 0.64 ≈ 181.1 px wide, and the right cap lands at x = 100 +
		// 181.1 − 1 ≈ 280.1, overlapping the bar's end by one pixel.
		jaugeXP.setWidth(jaugeXP.getBaseWidth() * pourcentExpActuel);
		xpUp.setPosition(jaugeXP.getX() + jaugeXP.getWidth() - 1, xpUp.getY());
		// Shows the stats coin count with a leading "+ ", under the coin sprite attached at (5,
		// 650).
		gainCreditText.setText("+ " + stats.getCoins());
	}

}
