/*
 * Builds the in-game overlay once in the constructor, then only toggles, retiles and moves its
 * pieces. Game state lives in the shared HudManager: button handlers read getStateGame() and call
 * changeGameState. Pause opens an overlay of play, replay and mute; play resumes; replay restarts
 * or recharges depending on lives left; the QTE button works only in the bonus states. Other code
 * drives the rest through init, update(score), the tutorial and score show and hide methods, and
 * the public sprites and itemUsed flag.
 */
package com.dorrinex.hurryjump.screens;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.DoodleWorld.ChangeGameState;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class GameHUD extends HUD
{
	private Sprite fondHUD;
	private Sprite flecheHUD;
	private Stats _stats;
	private Sprite pauseSprite;
	public AnimatedSprite muteSprite;
	public Rectangle fondRouge;
	public AnimatedSprite replaySprite;
	public AnimatedSprite playSprite;
	public AnimatedSprite boutonQTE;
	public AnimatedSprite effetSurchauffe;
	public Sprite effetQTE;
	public Sprite flecheQTE;
	/**
	 * Set true when the QTE button is released during a bonus state; this class never sets it back
	 * to false, init included.
	 */
	public boolean itemUsed;
	private HudManager hudManager;
	private Sprite _altimetreSprite;
	private Sprite _altimetrePointSprite;
	private AnimatedSprite _altimetreStar;
	private float _altimetreOrigine;
	private float _altimetreMax;
	private float _actualBestScore;
	private Sprite _altimetreFondTextSprite;
	private Sprite _altimetreMarqueur;
	private ChangeableText textScore;
	private Sprite tutoSprite;
	private ChangeableText tutoText;
	public Sprite fondSurchauffe;
	public Sprite surchauffeActuelle;

	public GameHUD(HudManager hudManager, Stats stats)
	{
		super();
		this.hudManager = hudManager;
		_stats = stats;

		// A full 480 by 800 red veil at 55% alpha, hidden until other code shows it through the
		// public field.
		fondRouge = new Rectangle(0, 0, 480, 800);
		fondRouge.setColor(1.0f, 0.0f, 0, 0.55f);
		fondRouge.setVisible(false);
		this.getLastChild().attachChild(fondRouge);
		fondHUD = new Sprite(0, 0, HurryJumpActivity.textureRegionFondHUD);
		flecheHUD = new Sprite(10, 5, HurryJumpActivity.textureRegionFlecheHUD);
		this.getLastChild().attachChild(fondHUD);
		this.getLastChild().attachChild(flecheHUD);
		itemUsed = false;
		// Six placeholder characters fix the capacity; update writes the score plus " m", so 1234
		// becomes "1234 m", exactly six.
		textScore = new ChangeableText(100, 1, HurryJumpActivity.font46, "******");
		textScore.setColor(1f, 0.109f, 0.349f);
		fondSurchauffe = new Sprite(5, 80, HurryJumpActivity.textureRegionFondSurchauffe);
		surchauffeActuelle = new Sprite(11, 149, HurryJumpActivity.textureRegionSurchauffe);

		effetSurchauffe = new AnimatedSprite(8, 86, HurryJumpActivity.textureRegionEffetSurchauffe);

		// The overheat gauge pieces start hidden; they are public so other code can show and move
		// them.
		fondSurchauffe.setVisible(false);
		surchauffeActuelle.setVisible(false);
		effetSurchauffe.setVisible(false);
		textScore.setVisible(false);
		replaySprite = new AnimatedSprite(0, 0, HurryJumpActivity.textureRegionReplay)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The pressed tile shows on down; on up the tile resets in any state, but the
				// action runs only while paused.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					replaySprite.setCurrentTileIndex(1);
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					replaySprite.setCurrentTileIndex(0);
					if (hudManager.getStateGame() == ChangeGameState.pause)
					{
						// With no lives left, replay asks for a recharge instead of a restart;
						// both paths hide the pause overlay.
						if (stats.getVie() <= 0)
							hudManager.changeGameState(ChangeGameState.recharge);
						else
							hudManager.changeGameState(ChangeGameState.restart);
						replaySprite.setVisible(false);
						playSprite.setVisible(false);
						muteSprite.setVisible(false);
						LoadSounds.click.play();
					}
				}
				else
				{
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}

		};
		replaySprite.setPosition(hudManager.getCamera().getMaxX() / 2 - replaySprite.getWidth() / 2,
		        hudManager.getCamera().getMaxY() - replaySprite.getHeight());
		playSprite = new AnimatedSprite(hudManager.getCamera().getMaxX() / 2, hudManager.getCamera().getMaxY() / 2,
		        HurryJumpActivity.textureRegionPlay)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// The pressed tile shows only while paused, so the button gives no feedback in
					// other states.
					if (hudManager.getStateGame() == ChangeGameState.pause)
					{
						playSprite.setCurrentTileIndex(1);
					}
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if (hudManager.getStateGame() == ChangeGameState.pause)
					{
						// Resuming hides the whole pause overlay and the tutorial panel as well.
						hudManager.changeGameState(ChangeGameState.resume);
						playSprite.setCurrentTileIndex(0);
						muteSprite.setVisible(false);
						replaySprite.setVisible(false);
						playSprite.setVisible(false);
						tutoSprite.setVisible(false);
						tutoText.setVisible(false);
						LoadSounds.click.play();
					}
				}
				else
				{
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}

		};

		pauseSprite = new Sprite(hudManager.getCamera().getMaxX() - 5, 5, HurryJumpActivity.textureRegionPause)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// No action filter here: every touch event on the button, down or up, sets the
				// pause state, shows play, replay and mute, and plays the click.
				hudManager.changeGameState(ChangeGameState.pause);
				playSprite.setVisible(true);
				replaySprite.setVisible(true);
				muteSprite.setVisible(true);
				LoadSounds.click.play();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		muteSprite = new AnimatedSprite(hudManager.getCamera().getMaxX() - 5, 100, HurryJumpActivity.textureRegionMute)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// A tap is a press and a release; only the release toggles.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP)
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				// Tile 0 means sound on, so each tap toggles between the two states.
				if (muteSprite.getCurrentTileIndex() == 0)
				{
					muteSprite.setCurrentTileIndex(1);
					LoadSounds.mute();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				else
				{
					muteSprite.setCurrentTileIndex(0);
					LoadSounds.unMute();
					// The click plays only on unmuting, after sound is turned back on; muting is
					// silent.
					LoadSounds.click.play();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		};
		muteSprite.setVisible(false);
		// Built at maxX - 5, then moved left by its own width so its right edge sits 5 px inside
		// the camera edge.
		pauseSprite.setPosition(pauseSprite.getX() - pauseSprite.getWidth(), pauseSprite.getY());

		// Mute sits 70 px left of pause and 3 px higher than it.
		muteSprite.setPosition(pauseSprite.getX() - 70, pauseSprite.getY() - 3);
		registerTouchArea(muteSprite);

		boutonQTE = new AnimatedSprite(0, 600, HurryJumpActivity.textureRegionBoutonQTE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The QTE button reacts only in the two bonus states; in any other state touches
				// fall through to the default handling.
				if (hudManager.getStateGame() == ChangeGameState.bonusFinger || hudManager.getStateGame() == ChangeGameState.classicBonus)
				{
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						boutonQTE.setCurrentTileIndex(1);
						return true;
					}
					else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{
						boutonQTE.setCurrentTileIndex(0);
						// itemUsed is raised on release, before the button is pushed away.
						itemUsed = true;
						LoadSounds.click.play();
						// move the button off-screen once used
						boutonQTE.setPosition(boutonQTE.getX() - 1000, boutonQTE.getY());
						return true;
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Centred in the camera: with a 480 by 800 camera and a 200 px wide button, x = 240 - 100
		// = 140.
		boutonQTE.setPosition(hudManager.getCamera().getMaxX() / 2 - boutonQTE.getWidth() / 2, hudManager.getCamera()
		        .getMaxY()
		        / 2
		        - boutonQTE.getHeight() / 2);
		// Starts on tile 10; the handler only switches between tiles 0 and 1.
		boutonQTE.setCurrentTileIndex(10);
		this.getLastChild().attachChild(boutonQTE);
		boutonQTE.setVisible(false);
		registerTouchArea(boutonQTE);
		effetQTE = new Sprite(0, 75, HurryJumpActivity.textureRegionEffetQTE);
		this.getLastChild().attachChild(effetQTE);
		effetQTE.setVisible(false);
		flecheQTE = new Sprite(0, 0, HurryJumpActivity.textureRegionFlecheQTE);
		// The QTE arrow is centred horizontally, 150 px above the button's top.
		flecheQTE.setPosition(hudManager.getCamera().getMaxX() / 2 - flecheQTE.getWidth() / 2, boutonQTE.getY() - 150);
		this.getLastChild().attachChild(flecheQTE);
		flecheQTE.setVisible(false);

		this.getLastChild().attachChild(textScore);
		this.getLastChild().attachChild(pauseSprite);
		registerTouchArea(pauseSprite);

		playSprite.setVisible(false);
		// The play button was built with its corner at the camera centre; shifting it by half its
		// size centres the sprite there.
		playSprite.setPosition(playSprite.getX() - playSprite.getWidth() / 2,
		        playSprite.getY() - playSprite.getHeight() / 2);
		this.getLastChild().attachChild(playSprite);
		this.getLastChild().attachChild(replaySprite);
		registerTouchArea(playSprite);
		registerTouchArea(replaySprite);
		playSprite.setVisible(false);
		replaySprite.setVisible(false);
		this.getLastChild().attachChild(fondSurchauffe);
		this.getLastChild().attachChild(surchauffeActuelle);
		this.getLastChild().attachChild(effetSurchauffe);

		tutoSprite = new Sprite(0, 0, HurryJumpActivity.textureRegionTuto)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.getLastChild().attachChild(tutoSprite);
		// The tutorial panel is centred in the camera; changeTutoText places the text relative to
		// this position.
		tutoSprite.setPosition(hudManager.getCamera().getMaxX() / 2 - tutoSprite.getWidth() / 2, hudManager
		        .getCamera().getMaxY()
		        / 2 - tutoSprite.getHeight() / 2);

		tutoText = new ChangeableText(0, 0, HurryJumpActivity.font15,
		        "*********************************************************************************************",
		        HorizontalAlign.CENTER, 100);
		tutoText.setColor(0.29f, 0.0f, 0.301f);
		this.getLastChild().attachChild(tutoText);

		tutoSprite.setVisible(false);
		tutoText.setVisible(false);
		// Attached last, so the mute button draws over every other child, including the tutorial
		// panel.
		this.getLastChild().attachChild(muteSprite);
		registerTouchArea(tutoSprite);
	}

	/**
	 * Resets the overlay for a new run: hides the play and QTE pieces and zeroes the score text,
	 * but leaves the score's visibility and itemUsed as they are.
	 */
	public void init()
	{
		playSprite.setVisible(false);
		this.setVisible(true);
		boutonQTE.setVisible(false);
		effetQTE.setVisible(false);
		boutonQTE.setVisible(false);
		flecheQTE.setVisible(false);
		textScore.setText("0");
	}

	public void hideTuto()
	{
		tutoText.setVisible(false);
		tutoSprite.setVisible(false);
	}

	public void showTuto()
	{
		tutoSprite.setVisible(true);
		tutoText.setVisible(true);
	}

	public void hideAltimetre()
	{
		textScore.setVisible(false);
	}

	public void showFirstAltimetre()
	{
		textScore.setVisible(true);
	}

	/**
	 * Ends with the same result as showFirstAltimetre; both change only the score text, and this
	 * one skips the call when the text is already shown.
	 */
	public void showAltimetre()
	{
		if (!textScore.isVisible())
		{
			textScore.setVisible(true);
		}
	}

	/**
	 * The width is forced to 300 before centring, so x = 240 - 150 = 90 whatever the text; y is
	 * 130 px below the panel's top.
	 */
	public void changeTutoText(String newString)
	{
		tutoText.setText(newString);
		tutoText.setWidth(300);
		tutoText.setPosition(240 - tutoText.getWidth() / 2, tutoSprite.getY() + 130);
	}

	public void update(int score)
	{
		this.textScore.setText(score + " m");
		// Centred on x = 150 at the top edge: a 120 px text gives x = 150 - 60 = 90.
		textScore.setPosition(150 - textScore.getWidth() / 2, 1);
	}
}
