/*
 * Shows the level-up screen: a full background, a centred panel, congratulation and level texts,
 * the credits gained, a next arrow and a share button. The constructor builds and attaches
 * everything once. update(Stats) fills the texts from the current level and shows or parks the
 * share button depending on the social login state. Releasing the arrow sets the camera's HUD to
 * hudManager.resultHUD. Releasing the share button posts a message built from the player's pseudo
 * and level id.
 */
package com.dorrinex.hurryjump.screens;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class LevelUpHUD extends HUD{
	
	private HudManager hudManager;
	
	private Sprite fondLevelSprite;
	private Sprite background;
	private Sprite fondJauneSprite;
	
	private AnimatedSprite fleche;
	
	private ChangeableText bravo;
	private ChangeableText infoLevel;
	private ChangeableText nomLevel;
	private ChangeableText levelId;
	private ChangeableText gainCreditText;
	private ChangeableText textFacebook;
	
	private Sprite facebookSprite;
	
	private HurryJumpActivity context;
	private Stats stats;
	private Sprite gainCreditSprite;
	
	
	
	 public LevelUpHUD(HudManager hudManager, Stats stats,HurryJumpActivity activity)
	 {
		 this.hudManager = hudManager;
		 this.stats=stats;
		 this.context=activity;
		 
		 this.fondLevelSprite = new Sprite(0, 0,HurryJumpActivity.textureRegionLevelId);
		 this.bravo = new ChangeableText(150, 150, HurryJumpActivity.font46, "******************************");
		 bravo.setColor(254f/255f, 29f/255f, 89f/255f);
		 
		 this.infoLevel = new ChangeableText(50, 250, HurryJumpActivity.font30, "************************************");
		 infoLevel.setColor(74f/255f, 0, 77f/255f);
		 
		 this.nomLevel = new ChangeableText(50, 500, HurryJumpActivity.font30, "*********************************");
		 nomLevel.setColor(74f/255f, 0, 77f/255f);
		 
		 this.levelId = new ChangeableText(0, 0, HurryJumpActivity.font46, "****");
		 levelId.setColor(74f/255f, 0, 77f/255f);
		 
		// The background is attached first, so every later child draws over it.
		this.background= new Sprite(0, 0, HurryJumpActivity.textureRegionBackgroundHUD);
		this.getLastChild().attachChild(background);
		
		this.fondJauneSprite = new Sprite(0, 0,HurryJumpActivity.textureRegionFondLevelUp);
		// Centres the panel on half the camera's max coordinates, which is the screen midpoint
		// when the camera starts at 0.
		fondJauneSprite.setPosition(hudManager.getCamera().getMaxX()/2-fondJauneSprite.getWidth()/2, hudManager.getCamera().getMaxY()/2-fondJauneSprite.getHeight()/2);
		this.getLastChild().attachChild(fondJauneSprite);
		
		
		 this.fleche=new AnimatedSprite(480, 800,HurryJumpActivity.textureRegionFleche){

	 @Override
	 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	 {
		 boolean handled=true;
		 // A press shows tile 1. A release restores tile 0 before switching to the result HUD, so
		 // the arrow is idle if this HUD is shown again.
		 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
		 {
			 fleche.setCurrentTileIndex(1);	
		 }
		 else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
		 {
		
			 fleche.setCurrentTileIndex(0);
			 hudManager.getCamera().setHUD(hudManager.resultHUD);
			  LoadSounds.click.play();	
		 }
		 else
			 handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		 return handled;
	 }
};
this.registerTouchArea(fleche);
// Anchors the arrow to the bottom-right corner; its y is also the row the share button uses.
fleche.setPosition(hudManager.getCamera().getMaxX()-fleche.getWidth(), hudManager.getCamera().getMaxY()
		-fleche.getHeight());


this.facebookSprite = new Sprite(20, 600,HurryJumpActivity.textureRegionFacebook){

	 @Override
	 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	 {
			  if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) // one post per tap, not one per touch action
			  	return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			  LoadSounds.click.play();	
			 // Fills the %firstname% and %value% placeholders of the share text with the pseudo
			 // and the current level id; the default handling still runs afterwards.
			 context.getDorrinexFacebook().postOnWall(
					 context.getString(R.string.share_levelup_fb).replace("%firstname%", stats.getPseudo()).replace("%value%",""+stats.getNiveau().getId())
						 ,
					 "",context.getString(R.string.share_description), "http://data.game.example/share/share.png",
					 "https://market.android.com/details?id=com.dorrinex.hurryjump");
		 return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	 }
};

// Centres the share button on x = 240 on the arrow's row; update() repeats this placement while
// the user is connected.
this.facebookSprite.setPosition(240-facebookSprite.getWidth()/2, fleche.getY());

this.gainCreditSprite= new Sprite(50, 50,HurryJumpActivity.textureRegionReboostCoins);
this.gainCreditText = new ChangeableText(70, 95, HurryJumpActivity.font46, "**********************************************");
gainCreditText.setColor(0.992f, 0.8f, 0.247f);

this.getLastChild().attachChild(gainCreditSprite);
this.getLastChild().attachChild(gainCreditText);

// fondLevelSprite is attached before levelId, so the number draws on top of it.
this.getLastChild().attachChild(fondLevelSprite);
this.getLastChild().attachChild(bravo);
this.getLastChild().attachChild(infoLevel);
this.getLastChild().attachChild(nomLevel);
this.getLastChild().attachChild(levelId);

this.getLastChild().attachChild(fleche);
this.getLastChild().attachChild(facebookSprite);
this.registerTouchArea(facebookSprite);

this.textFacebook = new ChangeableText(0, 0, HurryJumpActivity.font30, context.getString(R.string.share_share));
// Centres the label over the button, shifted 20 left and 20 down.
textFacebook.setPosition(facebookSprite.getX()+facebookSprite.getWidth()/2 - textFacebook.getWidth()/2-20, facebookSprite.getY()+20);
this.getLastChild().attachChild(textFacebook);
	
}



public void update(Stats stats)
{	

	// When disconnected, the button is shifted 1000 pixels left but stays registered. Each call
	// made while disconnected shifts it another 1000, and the connected branch resets x outright.
	if (! stats.isFacebookConnected())
	{
		textFacebook.setVisible(false);
		// move the share button off-screen
		facebookSprite.setPosition(facebookSprite.getX()-1000,facebookSprite.getY());
	}
	else
	{
		facebookSprite.setPosition(240-facebookSprite.getWidth()/2, fleche.getY());
		textFacebook.setVisible(true);
	}

	bravo.setText(context.getString(R.string.congratz));
	bravo.setPosition(240-bravo.getWidth()/2, bravo.getY());
	
	infoLevel.setText(context.getString(R.string.level_up));
	// Centres the text horizontally on 240 and vertically on y = 250.
	infoLevel.setPosition(240-infoLevel.getWidth()/2, 250-infoLevel.getHeight()/2);

	nomLevel.setText(stats.getNiveau().getNom());
	nomLevel.setPosition(hudManager.getCamera().getMaxX()/2-nomLevel.getWidth()/2, nomLevel.getY());
	
	levelId.setText(""+stats.getNiveau().getId());
	// Places the level number right after the level-up text at the same y, with its backdrop half
	// a number-width to the left. E.g. infoLevel at x 100 and 200 wide, with a 40-wide id, gives
	// levelId x 300 and backdrop x 280.
	levelId.setPosition(infoLevel.getX()+infoLevel.getWidth(), infoLevel.getY());
	fondLevelSprite.setPosition(levelId.getX()-levelId.getWidth()/2, levelId.getY());
	
	// Only the text changes; the coin sprite and this text keep their constructor positions.
	gainCreditText.setText("+ "+stats.getNiveau().gainCredit());

	
}

}
