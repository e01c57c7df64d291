/*
 * Shows the highest height reached, from Stats, on a panel, with a share button and an arrow that
 * leaves the screen. The constructor lays out and attaches its sprites once. update(Stats) then
 * fills the texts and shows or hides the share button from the stats' connection flag. Releasing
 * the arrow hands the camera to HudManager's level-up HUD when the Jumper flags a level-up,
 * clearing that flag, and to the result HUD otherwise.
 */
package com.dorrinex.hurryjump.screens;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class BestScoreHUD extends HUD
{
	private HurryJumpActivity context;
	private Stats stats;
	private Sprite background;
	private Sprite fondRecordSprite;
	private Sprite fondTextSprite;
	private HudManager hudManager;
	private ChangeableText bravo;
	private ChangeableText record;
	private ChangeableText nouveauRecord;
	private Sprite facebookSprite;
	private AnimatedSprite fleche;
	private Jumper _jumper;
	private ChangeableText textFacebook;

	public BestScoreHUD(HudManager hudManager, Stats stats, HurryJumpActivity context, Jumper jumper)
	{
		super();
		this.hudManager = hudManager;
		this.stats = stats;
		this.context = context;
		this._jumper = jumper;
		this.background = new Sprite(0, 0, HurryJumpActivity.textureRegionBackgroundHUD);
		// Every child goes on the HUD's last layer, and children draw in attach order, so the
		// background added first sits behind everything attached after it.
		this.getLastChild().attachChild(background);
		this.fondRecordSprite = new Sprite(0, 15, HurryJumpActivity.textureRegionFondRecord);
		this.getLastChild().attachChild(fondRecordSprite);
		this.fondTextSprite = new Sprite(0, 0, HurryJumpActivity.textureRegionFondTextRecord);
		// Centred horizontally: with a camera max X of 480 and a 400 px panel, x = 240 - 200 = 40;
		// the y of 580 is fixed.
		this.fondTextSprite.setPosition(hudManager.getCamera().getMaxX() / 2 - this.fondTextSprite.getWidth() / 2, 580);
		this.getLastChild().attachChild(fondTextSprite);

		// The placeholder text only reserves room; the last argument sets a 100 character capacity
		// for the message written in update.
		bravo = new ChangeableText(150, 175, HurryJumpActivity.font20, "***********************************",
		        HorizontalAlign.CENTER, 100);
		bravo.setColor(0.29f, 0.0f, 0.301f);

		// With no capacity argument, the placeholder's length sets how many characters this text
		// can later hold.
		record = new ChangeableText(150, 200, HurryJumpActivity.font46, "******************************");
		record.setColor(254f / 255f, 29f / 255f, 89f / 255f);

		nouveauRecord = new ChangeableText(150, 300, HurryJumpActivity.font46, "******************************");
		nouveauRecord.setColor(254f / 255f, 29f / 255f, 89f / 255f);
		// Centres the value on the text panel using the placeholder's width; update recentres it
		// once the real number is set.
		nouveauRecord.setPosition(fondTextSprite.getX() + fondTextSprite.getWidth() / 2 - nouveauRecord.getWidth() / 2,
		        fondTextSprite.getY());

		facebookSprite = new Sprite(20, 700, HurryJumpActivity.textureRegionFacebook)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) // one post per tap, not one per touch action
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				// The shared message has %firstname% replaced by the player's pseudo and %value%
				// by the best height reached before it is posted to the wall.
				LoadSounds.click.play();
				context.getDorrinexFacebook().postOnWall(
				        context.getString(R.string.share_bestscore_fb).replace("%firstname%", stats.getPseudo())
				                .replace("%value%", "" + stats.getHauteurMaxAtteinte()),
				        "",
				        context.getString(R.string.share_description),
				        "http://cdn.example/game/share.png",
				        "https://market.android.com/details?id=com.dorrinex.hurryjump");
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.getLastChild().attachChild(facebookSprite);
		registerTouchArea(facebookSprite);

		fleche = new AnimatedSprite(480, 800, HurryJumpActivity.textureRegionFleche)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Down shows the pressed tile 1; up restores tile 0 and acts, so the screen
				// changes only when the finger is lifted on the arrow.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					fleche.setCurrentTileIndex(1);
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					fleche.setCurrentTileIndex(0);
					LoadSounds.click.play();
					// The level-up flag is cleared after switching, so the next exit from this
					// screen goes to the result HUD; levelUpHUD is refreshed with the stats as it
					// is shown.
					if (jumper.isLvUp())
					{
						hudManager.getCamera().setHUD(hudManager.levelUpHUD);
						hudManager.levelUpHUD.update(stats);
						jumper.setLvUp(false);
					}
					else
						hudManager.getCamera().setHUD(hudManager.resultHUD);
				}
				else
				{
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				// Down and up are consumed here; any other action, such as a move, falls through
				// to the default handling.
				return true;
			}
		};
		registerTouchArea(fleche);
		// Anchors the arrow to the bottom-right corner of the camera.
		fleche.setPosition(hudManager.getCamera().getMaxX() - fleche.getWidth(), hudManager.getCamera().getMaxY()
		        - fleche.getHeight());

		// The share button is centred on x = 240 on the arrow's row; update restores this same
		// spot.
		facebookSprite.setPosition(240 - facebookSprite.getWidth() / 2, fleche.getY());

		this.getLastChild().attachChild(fleche);
		this.getLastChild().attachChild(nouveauRecord);
		this.getLastChild().attachChild(bravo);

		textFacebook = new ChangeableText(0, 0, HurryJumpActivity.font30, context.getString(R.string.share_share));

		// The label is centred on the share button, then shifted 20 px left and 20 px down from
		// the button's top.
		textFacebook.setPosition(
		        facebookSprite.getX() + facebookSprite.getWidth() / 2 - textFacebook.getWidth() / 2 - 20,
		        facebookSprite.getY() + 20);

		this.getLastChild().attachChild(textFacebook);
	}

	/**
	 * Reads the connection flag and best height from the stats passed in, not from the ones held
	 * since construction.
	 */
	public void update(Stats stats)
	{
		// Each call while disconnected moves the button another 1000 px left; the connected branch
		// sets an absolute position, so one connected update brings it back.
		if (!stats.isFacebookConnected())
		{
			textFacebook.setVisible(false);
			// move the share button off-screen
			facebookSprite.setPosition(facebookSprite.getX() - 1000, facebookSprite.getY());
		}
		else
		{
			facebookSprite.setPosition(240 - facebookSprite.getWidth() / 2, fleche.getY());
			textFacebook.setVisible(true);
		}

		bravo.setText(context.getString(R.string.bestscore_up));
		// Centred on x = 240 at a fixed y of 465 after the text is set, since the width depends on
		// the string.
		bravo.setPosition(240 - bravo.getWidth() / 2, 465);
		nouveauRecord.setText(stats.getHauteurMaxAtteinte() + "");
		// Recentred for the new width: with the panel at x 40 and 400 wide, a 100 px number lands
		// at 40 + 200 - 50 = 190.
		nouveauRecord.setPosition(fondTextSprite.getX() + fondTextSprite.getWidth() / 2 - nouveauRecord.getWidth() / 2,
		        fondTextSprite.getY());
	}
}
