/*
 * Builds the start-menu overlay: a centred play button, four menu buttons, experience and life
 * gauges with end caps, and texts for level, credits and best height. The constructor creates,
 * positions, registers and attaches every entity once. update(Stats) is then called to refresh the
 * gauges and texts from the player's stats. Every button handler reads the static isInView flag
 * and reacts to presses only while it is false. On ACTION_DOWN a handler swaps a tile to 1. On
 * ACTION_UP it either starts a game through the HudManager or shows one of the ViewsManager's
 * views and sets the flag to true.
 */
package com.dorrinex.hurryjump.screens;

import android.view.View;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.Views.ViewsManager;
import com.dorrinex.hurryjump.model.DoodleSprite;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class LaunchHUD extends HUD{
	
	
	
	/**
	 * Shared by every instance and every button handler here; while it is true, touches go to the
	 * superclass handling instead of acting. Menu releases set it true, and nothing in this class
	 * sets it false.
	 */
	public static boolean isInView= true;
	/**
	 * Gauges whose width update() sets to their 180 base width times a ratio; the matching Up cap
	 * sprite is then placed at the right end.
	 */
	private Rectangle jaugeLife;
	private Rectangle jaugeXP;
	
	private DoodleSprite jumper;
	
	private Sprite lifeDown;	
	private Sprite lifeUp;
	private Sprite xpDown;
	private Sprite xpUp;
	private Sprite fondStart;
	 
	 
	 private AnimatedSprite startSprite;
	 private AnimatedSprite shopSprite;
	 private AnimatedSprite classementsSprite;
	 private AnimatedSprite defisSprite;
	 private AnimatedSprite coinsSprite;
	 
	 private Sprite barresMenuSprite;
	 
	 private ChangeableText textFondStart;
	 private ChangeableText textLevel;
	 private ChangeableText textCredits;
	 private ChangeableText textRecord;
	 
	 private HurryJumpActivity _context;
	 
	 private HudManager hudManager;
	 private ViewsManager views;
	 
	 
	 
	 
	 public LaunchHUD(HudManager hudManager,ViewsManager view, HurryJumpActivity context){
		 this._context= context;
		 this.hudManager = hudManager;
		 views=view;
		 jumper = new DoodleSprite(-5, 0,HurryJumpActivity.textureRegionJumperStart );
			jumper.setCurrentTileIndex(6);
		 // The asterisk strings only set how many characters each ChangeableText can hold later;
		 // every one is replaced or cleared before it is shown.
		 textLevel = new ChangeableText(45, 135, HurryJumpActivity.font30, "**********************************");
		 textFondStart = new ChangeableText(110, 230, HurryJumpActivity.font15, "**********************************");
		 textFondStart.setText(context.getString(R.string.first_game));
		 textFondStart.setColor(1.0f,0.109f,0.349f);
		 // Centres the text horizontally on x = 240; e.g. a 200-wide text starts at x = 140.
		 textFondStart.setPosition(240-textFondStart.getWidth()/2, 230);
		
		 textRecord= new ChangeableText(240, 250, HurryJumpActivity.font46, "**********************************");
		 textRecord.setColor(1.0f,0.109f,0.349f);
		 
		  textCredits = new ChangeableText(400, 30, HurryJumpActivity.font20, "**********************************");
		 
		  fondStart= new Sprite(100, 240,HurryJumpActivity.textureRegionFondStart);
		  // Centres the backdrop on the camera centre, then lifts it 30 pixels above the position
		  // the play button gets below.
		  fondStart.setPosition(hudManager.getCamera().getCenterX()-fondStart.getWidth()/2, hudManager.getCamera().getCenterY()-fondStart.getHeight()/2-30);
		  
		  startSprite=new AnimatedSprite(0, 0,HurryJumpActivity.textureRegionStart){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				boolean handled=true;
				// Reacts only while isInView is false; otherwise the touch gets the default sprite
				// handling.
				if(!isInView){
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						 
						// Pressing shows the pressed tile and hides shopSprite, classementsSprite
						// and defisSprite; update() makes them visible again and resets this tile.
						startSprite.setCurrentTileIndex(1);
						shopSprite.setVisible(false);
						classementsSprite.setVisible(false);
						defisSprite.setVisible(false);
						
						
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{
						  // On release the game state is set to begin before the camera switches
						  // to the game HUD. Then 10 life is deducted and the stats are saved at
						  // once, so the deduction is stored before play starts. A banner is
						  // requested only when getPub() returns 0.
						  LoadSounds.click.play();	
						  hudManager.changeGameState(DoodleWorld.ChangeGameState.begin);
						  hudManager.getCamera().setHUD(hudManager.gameHUD);
						  Jumper.stats.lessVie(10);
						  Jumper.stats.saveStats();
						  if(Jumper.stats.getPub()==0)
						  _context.getAd().getBanner(String.valueOf(HurryJumpActivity._currentBannerSlotId));
							  
						  
					}
					else{
					handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
					
				}
				else
					handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return handled;
				}
			};
			startSprite.setPosition(hudManager.getCamera().getCenterX()-startSprite.getWidth()/2, hudManager.getCamera().getCenterY()-startSprite.getHeight()/2);

			  // The menu bar is touchable too; its press and release drive coinsSprite's tile and
			  // open the coin view exactly as coinsSprite's own handler does.
			  barresMenuSprite= new Sprite(0, 0,HurryJumpActivity.textureRegionBarresMenu){
			  
			  @Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				boolean handled=true;
				if(!isInView){
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						
						coinsSprite.setCurrentTileIndex(1);
					}
					
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{
						
						views.hideViews();
						views.setVisible(views.coinView.get_view());
						  coinsSprite.setCurrentTileIndex(0);
						  LoadSounds.click.play();	
						  LaunchHUD.isInView=true;
					}
					else{
					handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
					
				}
				else
					handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return handled;
				}
			};
			

			  
			 // Cap sprites for each end of a gauge; update() moves lifeUp and xpUp to follow the
			 // gauge's right edge, so their x here is only a starting value.
			 lifeDown= new Sprite(144, 64,HurryJumpActivity.textureRegionLifedown ); 
			 lifeUp= new Sprite(146, 64,HurryJumpActivity.textureRegionLifeup); 
			 jaugeLife = new Rectangle(154, 64, 180, 22);
			 jaugeLife.setColor(1.0f,0.109f,0.349f);
			 
			 jaugeXP = new Rectangle(169, 20, 180, 22);
			 jaugeXP.setColor(0.29f,0.0f,0.301f);
			 
			 
			 
			 xpDown= new Sprite(158, 20,HurryJumpActivity.textureRegionXPdown ); 
			 xpUp =new Sprite(0, 19,HurryJumpActivity.textureRegionXPup);
					 
					 
			 shopSprite=new AnimatedSprite(0, 0,HurryJumpActivity.textureRegionShop){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					boolean handled=true;
					if(!isInView){
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							  shopSprite.setCurrentTileIndex(1);
							
						}
						
						else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							
							
							views.hideViews();
							views.setVisible(views.shopView);
							  shopSprite.setCurrentTileIndex(0);
							  LoadSounds.click.play();	
							  LaunchHUD.isInView=true;
						}
						else{
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						
					}
					else
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					return handled;
					}
				};
				// The bottom row sits at y = 644: shop at x 15, defis at 174 and classements at
				// 332.
				shopSprite.setPosition(15, 644);
				
				classementsSprite=new AnimatedSprite(0, 0,HurryJumpActivity.textureRegionClassements){ 

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					boolean handled=true;
					if(!isInView){
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							classementsSprite.setCurrentTileIndex(1);
							
						}
						
						else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
						
							 views.hideViews();
							 // classementView is made visible through its static reference, and
							 // views.updateClassement() then refreshes its contents.
							 ViewsManager.classementView.get_view().setVisibility(View.VISIBLE);
							 classementsSprite.setCurrentTileIndex(0);
							 views.updateClassement();
							LoadSounds.click.play();	
							 
							LaunchHUD.isInView=true;
						}
						else{
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						
					}
					else
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					return handled;
					}
				};
				classementsSprite.setPosition(332, 644);
				
				defisSprite=new AnimatedSprite(0, 0,HurryJumpActivity.textureRegionDefis){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					boolean handled=true;
					if(!isInView){
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							  defisSprite.setCurrentTileIndex(1);
							
						}
						
						else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
						
							views.hideViews();
							views.defiView.get_view().setVisibility(View.VISIBLE);
							 defisSprite.setCurrentTileIndex(0);
							LoadSounds.click.play();	
							LaunchHUD.isInView=true;
						}
						else{
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						
					}
					else
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					return handled;
					}
				};
				defisSprite.setPosition(174, 644);
				coinsSprite=new AnimatedSprite(0, 0,HurryJumpActivity.textureRegionCoinz){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					boolean handled=true;
					if(!isInView){
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							coinsSprite.setCurrentTileIndex(1);
							
						}
						
						else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							
							views.hideViews();
							views.setVisible(views.coinView.get_view());
							 coinsSprite.setCurrentTileIndex(0);
							  LoadSounds.click.play();	
							LaunchHUD.isInView=true;
						}
						else{
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						
					}
					else
						handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					return handled;
					}
				};
				coinsSprite.setPosition(386, 90);
				
		 // Each interactive sprite must be registered to receive onAreaTouched calls; attaching it
		 // alone draws it but routes no touches.
		 registerTouchArea(startSprite);
		 registerTouchArea(shopSprite);
		 registerTouchArea(classementsSprite);
		 registerTouchArea(defisSprite);
		 registerTouchArea(coinsSprite);
		 registerTouchArea(barresMenuSprite);
		 
		 
		// Attach order sets draw order: fondStart lies beneath the play button, each gauge goes
		// before its caps, and jumper, attached last, is drawn over everything.
		getLastChild().attachChild(fondStart);
		
		getLastChild().attachChild(startSprite);
		getLastChild().attachChild(barresMenuSprite);
		getLastChild().attachChild(jaugeXP);
		getLastChild().attachChild(xpDown);
		getLastChild().attachChild(xpUp);
		getLastChild().attachChild(jaugeLife);
		getLastChild().attachChild(lifeDown);
		getLastChild().attachChild(lifeUp);
		// Clears the placeholder text so nothing shows until update() fills it.
		textLevel.setText("");
		getLastChild().attachChild(textLevel);
		textCredits.setText("");
		getLastChild().attachChild(textCredits);
		getLastChild().attachChild(textFondStart);
		textRecord.setText("");
		getLastChild().attachChild(textRecord);
		
		getLastChild().attachChild(shopSprite);
		getLastChild().attachChild(classementsSprite);
		getLastChild().attachChild(defisSprite);
		getLastChild().attachChild(coinsSprite);
		
		getLastChild().attachChild(jumper);
		
	}
	
	
	/**
	 * Swaps the intro line once a game has been played and restores the play button's idle tile.
	 * It also shows again the three bottom buttons that a press hid, and rescales both gauges.
	 */
	public void update(Stats stats)
	{
		if(!stats.firstGame())
		{
			textFondStart.setText(_context.getString(R.string.beat_score));
			
		}
		
		startSprite.setCurrentTileIndex(0);
		shopSprite.setVisible(true);
		classementsSprite.setVisible(true);
		defisSprite.setVisible(true);
		
	 	// Casting the numerator makes this a float division. E.g. 150 XP of 600 required gives
	 	// 0.25, so jaugeXP becomes 180 × 0.25 = 45 wide and xpUp sits at 169 + 45 − 1 = 213,
	 	// overlapping the bar by one pixel.
	 	float r=(float)stats.getExperienceTotale()/stats.getNiveau().getExperienceRequise();

		// An empty gauge hides both caps, so no lone end piece is drawn.
		if (r==0){
			xpDown.setVisible(false);
		xpUp.setVisible(false);
		}
		else{
			xpUp.setVisible(true);
			xpDown.setVisible(true);
		}
		jaugeXP.setWidth(jaugeXP.getBaseWidth()*r);
		xpUp.setPosition((jaugeXP.getX()+jaugeXP.getWidth())-1, xpUp.getY());
		
		// life gauge is scaled against a maximum of 70
		r=stats.getVie()/70f;
		// E.g. 35 life gives 0.5, a 90-wide bar and lifeUp at 154 + 90 − 1 = 243. Life above 70
		// stretches the bar past its 180 base width.
		if (r==0){
			lifeDown.setVisible(false);
			lifeUp.setVisible(false);
			}
		else{
			lifeUp.setVisible(true);
			lifeDown.setVisible(true);
		}
		jaugeLife.setWidth(jaugeLife.getBaseWidth()*r);
		lifeUp.setPosition((jaugeLife.getX()+jaugeLife.getWidth())-1, lifeUp.getY());
		
		textLevel.setText(""+stats.getNiveau().getId());
		textCredits.setText(""+stats.getCredits());
		// Recentres the credits on x = 440 after the text changes width; e.g. a 60-wide text
		// starts at x = 410.
		textCredits.setPosition(440-textCredits.getWidth()/2, textCredits.getY());
		
		textRecord.setText(""+stats.getHauteurMaxAtteinte());
		// Recentres the record on x = 240 for the same reason.
		textRecord.setPosition(240-textRecord.getWidth()/2, textRecord.getY());
				
	}
	
	

}
