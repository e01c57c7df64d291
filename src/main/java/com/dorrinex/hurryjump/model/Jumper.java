/*
 * Drives the player sprite of a vertical jumping game. Each frame, updatePlay adds gravity to the
 * vertical speed, wraps the sprite across the camera edges and updates the equipped item, weapon,
 * jetpack, shield and explosion. The accelerometer callback sets horizontal speed, and the touch
 * callbacks fire weapons or drag the sprite during the finger bonus. The class also keeps the
 * bought equipment lists and the equipped piece of each kind, loading them from the "gameMagasin"
 * preferences or from the server and writing them back with saveMagasinItem. At the end of a run,
 * updateFinalScore turns height into score, XP, level and credits in the shared static Stats.
 */
package com.dorrinex.hurryjump.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.data.Difficulty;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;
import com.dorrinex.hurryjump.model.explosions.Explosion;
import com.dorrinex.hurryjump.model.items.Finger;
import com.dorrinex.hurryjump.model.items.ItemJumper;
import com.dorrinex.hurryjump.model.items.Jetpack;
import com.dorrinex.hurryjump.model.items.Pinceau;
import com.dorrinex.hurryjump.model.items.Shield;
import com.dorrinex.hurryjump.model.planches.Force;
import com.dorrinex.hurryjump.model.planches.Planche;
import com.dorrinex.hurryjump.model.weapons.CanonExplosion;
import com.dorrinex.hurryjump.model.weapons.Weapon;
import com.dorrinex.hurryjump.screens.HudManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered both as the scene touch listener and as the accelerometer listener, so input arrives
 * through onSceneTouchEvent, onAreaTouched and onSensorChanged while updatePlay runs each frame.
 */
public class Jumper extends DoodleSprite implements Scene.IOnSceneTouchListener,
		SensorEventListener {

	/**
	 * isUsingAntiChute becomes true when an item is used in the classicBonus state.
	 * bulletTimeEnemy and isPainting are only read and written through their accessors.
	 */
	private boolean isCollidingEnemy,invincible,isPainting,bulletTimeEnemy,isUsingAntiChute;
	private boolean isUsingLaser;
	/**
	 * isFallingAnimationRunning holds the previous frame's falling state, so fallingAnimation
	 * starts once per descent. isDragged is true while the finger bonus moves the sprite.
	 */
	private boolean isFallingAnimationRunning, isDragged;
	private boolean _newBestScore;
	/**
	 * Y of the first touch during a finger drag. onSceneTouchEvent moves the sprite only while the
	 * finger stays within 300 of it.
	 */
	private float yDebutPause ;	
	/**
	 * Added to the vertical speed every frame. While it is 0, gravity stops and touches no longer
	 * fire, and that 0 is also the condition for a finger drag.
	 */
	private float coeffChute;
	/**
	 * YMax is the smallest Y reached in the run, which is the highest point since Y grows
	 * downward. hauteurPlancheMaxAtteinte is reset to 800 and is otherwise only exposed through
	 * accessors.
	 */
	private float hauteurPlancheMaxAtteinte, YMax;
	/**
	 * Scales the accelerometer X reading into horizontal speed: a reading of 2 gives a direction X
	 * of -6.
	 */
	private final float coeffAccelerometre = 3;
	private DoodleWorld doodleWorld;
    private boolean isLvUp;
    
	/**
	 * Harness sprite animated with the same frames as the jumper, but only while a weapon is
	 * equipped.
	 */
	private AnimatedSprite bretelles;
	/**
	 * Equipped piece of each kind. Each is null when nothing of that kind is equipped.
	 */
	private Weapon armeActuelle;
	private Shield shieldActuel;
	private Jetpack jetpackActuel;
	
	/**
	 * Live lists of bought equipment, filled by getMagasinItems, getItems and the add methods.
	 * saveMagasinItem persists them, and the getters hand out these same list objects.
	 */
	private ArrayList<Weapon> armesAchetees;
	private ArrayList<ItemJumper> itemsAchetes; 
	private ArrayList<Jetpack> jetpackAchetes; 
	private ArrayList<Shield> shieldsAchetes; 
	private ArrayList<Explosion> explosionAchetes; 
	private ItemJumper itemJumper;
	private Explosion explosionActuel;
	/**
	 * Copied from the equipped shield in equipShield, or set directly through setForceShield.
	 */
	private Force forceShield;
	private Magasin magasin;
	
	/**
	 * Static, so each new Jumper replaces it, and getStats on any instance returns the Stats of
	 * the most recently constructed one.
	 */
	public static Stats stats ; 

    /** Variables for storing values obtained from SharedPreferences */
    private SharedPreferences gameData ;

    /** Editor using to store the values into SharedPreferences */
    private SharedPreferences.Editor gameDataEditor ;
	
	/**
	 * initialize runs before this instance's Stats, equipment lists, doodleWorld and preferences
	 * are set. On the very first Jumper its stats branch is therefore skipped.
	 */
	public Jumper(final float pX, final float pY,
			final TiledTextureRegion pTextureRegion, float centreX,
			HurryJumpActivity context, SensorManager sensorManager,
			DoodleWorld doodleWorld, Magasin magasin) {
		super(pX, pY, pTextureRegion);
		this.isDragged = false;
		// 1200 marks that no drag start position has been recorded yet
		this.yDebutPause = 1200;
		this.initialize(centreX, getY());
		this.magasin = magasin;	
		stats = new Stats(context, doodleWorld.getNiveauHandler(), this.magasin, this); 		
		stats.getStats();
		this.armesAchetees = new ArrayList<Weapon>();
		this.jetpackAchetes = new ArrayList<Jetpack>();
		this.shieldsAchetes = new ArrayList<Shield>();
		this.itemsAchetes = new ArrayList<ItemJumper>();
		this.explosionAchetes = new ArrayList<Explosion>();
		// From here on, onSensorChanged receives accelerometer readings at game rate and sets the
		// horizontal speed.
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		// Private preferences mapping each item name to its state. They are read by
		// getMagasinItems and written by saveMagasinItem.
		gameData = context.getSharedPreferences("gameMagasin",Context.MODE_PRIVATE) ;
        bretelles = new AnimatedSprite(0, 0, HurryJumpActivity.textureRegionBretelles);
        this.invincible = false;
        this.doodleWorld = doodleWorld;
        // 800 is the same starting reference that initialize restores at the start of every run.
        hauteurPlancheMaxAtteinte = 800;
        YMax = 800;
	}
	
	// Stored state per item name: 2 = bought and equipped, 1 = bought only
	public void saveMagasinItem(){
		// A single editor collects every put, and the commit at the end writes them together.
		gameDataEditor = gameData.edit() ;
		// Equipped is decided by object identity, so only the very instance held in armeActuelle
		// is stored as 2. Because item names are the keys for every kind, a name shared by two
		// kinds is overwritten by the later loop. Keys are only ever put, never removed.
		for(Weapon arme : this.getArmesAchetees())
		{
			if(arme == this.getArmeActuelle())
			{
				gameDataEditor.putInt(arme.getNom(), 2);
				Log.v("Dorrinex", "AddItem");
			}
			else
			{
				gameDataEditor.putInt(arme.getNom(), 1);
			}
			
		}
		for(Jetpack jetpack : jetpackAchetes)
		{
			if(jetpack == jetpackActuel)
			{
				gameDataEditor.putInt(jetpack.getNom(), 2);
			}
			else
			{
				gameDataEditor.putInt(jetpack.getNom(), 1);
			}
			
		}
		for(ItemJumper item : itemsAchetes)
		{
			if(item == itemJumper)
			{
				gameDataEditor.putInt(item.getNom(), 2);
			}
			else
			{
				gameDataEditor.putInt(item.getNom(), 1);
			}
			
		}
		for(Shield shield : shieldsAchetes)
		{
			if(shield == shieldActuel)
			{
				gameDataEditor.putInt(shield.getNom(), 2);
			}
			else
			{
				gameDataEditor.putInt(shield.getNom(), 1);
			}
			
		}
		for(Explosion e : explosionAchetes)
		{
			if(e == explosionActuel)
			{
				gameDataEditor.putInt(e.getNom(), 2);
			}
			else
			{
				gameDataEditor.putInt(e.getNom(), 1);
			}
			
		}
		gameDataEditor.commit();
	}
	/**
	 * Fetches bought items from the server and maps each fixed "iid" to a shop list position: 1-4
	 * are weapons 0, 2, 1, 3 (the weapons' own ids), 5-7 explosions 0-2, 8-10 jetpacks 0-2, 11-14
	 * items 0-3 and 15-17 shields 0-2. The lists must be at least that long. Other ids are ignored, and a repeated id adds the
	 * same item twice.
	 */
	public void getItems(final Magasin magasin, final List<Weapon> armesMagasin, final List<Jetpack> jetpackMagasin, final List<ItemJumper> itemMagasin,final List<Shield> shieldMagasin,final List<Explosion> explosionMagasin){
			// The server request is asynchronous, so the bought lists are filled only when the
			// callback runs, after this method has returned.
			HurryJumpActivity.dorrinexBase.getItems(new ICallback() {
				public void callback(JSONObject response) {
					  Log.v("Dorrinex", "getItems"+response.toString());
					  // A second request that left while "gameMagasin" was still empty (DoodleWorld's
					  // and the getUser callback's) finds the items saved by the first reply.
					  if(gameData.getAll().size() > 0)
						  return;
					  JSONArray array;
					try {
						// Each entry in "results" carries an "iid" that selects one case below.
						// The matching shop object is appended to its bought list and is told
						// through getFromWebService.
						array = response.getJSONArray("results");
						
						  for(int i = 0 ; i < response.getJSONArray("results").length();i++){
							 switch(array.getJSONObject(i).getInt("iid")){
								 case 1:
									 armesAchetees.add(armesMagasin.get(0));
									 armesMagasin.get(0).getFromWebService();
									 break;
								 case 2:
									 armesAchetees.add(armesMagasin.get(2));
									 armesMagasin.get(2).getFromWebService();
									 break;
								 case 3:
									 armesAchetees.add(armesMagasin.get(1));
									 armesMagasin.get(1).getFromWebService();
									 break;
								 case 4:
									 armesAchetees.add(armesMagasin.get(3));
									 armesMagasin.get(3).getFromWebService();
									 break;
								 case 5:
									 explosionAchetes.add(explosionMagasin.get(0));
									 explosionMagasin.get(0).getFromWebService();
									 break;
								 case 6:
									 explosionAchetes.add(explosionMagasin.get(1));
									 explosionMagasin.get(1).getFromWebService();
									 break;
								 case 7:
									 explosionAchetes.add(explosionMagasin.get(2));
									 explosionMagasin.get(2).getFromWebService();
									 break;
								 case 8:
									 jetpackAchetes.add(jetpackMagasin.get(0));
									 jetpackMagasin.get(0).getFromWebService();
									 break;
								 case 9:
									 jetpackAchetes.add(jetpackMagasin.get(1));
									 jetpackMagasin.get(1).getFromWebService();
									 break;
								 case 10:
									 jetpackAchetes.add(jetpackMagasin.get(2));
									 jetpackMagasin.get(2).getFromWebService();
									 break;
								 case 11:
									 itemsAchetes.add(itemMagasin.get(0));
									 itemMagasin.get(0).getFromWebService();
									 break;
								 case 12:
									 itemsAchetes.add(itemMagasin.get(1));
									 itemMagasin.get(1).getFromWebService();
									 break;
								 case 13:
									 itemsAchetes.add(itemMagasin.get(2));
									 itemMagasin.get(2).getFromWebService();
									 break;
								 case 14:
									 itemsAchetes.add(itemMagasin.get(3));
									 itemMagasin.get(3).getFromWebService();
									 break;
								 case 15:
									 shieldsAchetes.add(shieldMagasin.get(0));
									 shieldMagasin.get(0).getFromWebService();
									 break;
								 case 16:
									 shieldsAchetes.add(shieldMagasin.get(1));
									 shieldMagasin.get(1).getFromWebService();
									 break;
								 case 17:
									 shieldsAchetes.add(shieldMagasin.get(2));
									 shieldMagasin.get(2).getFromWebService();
									 break;
							 }
						 }
						  // The views are refreshed only after every entry has been added.
						  // saveMagasinItem then writes the items, and nothing is equipped at this
						  // point, so unless something was already equipped each is stored as 1
						  // and later launches load them locally.
						  doodleWorld.views.updateShop(magasin, Jumper.this);
						  doodleWorld.views.updateCategorie(magasin, Jumper.this);
						  saveMagasinItem();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				 
				}
		  });
	}
	
	
	public void getMagasinItems(final Magasin magasin, final List<Weapon> armesMagasin, final List<Jetpack> jetpackMagasin, final List<ItemJumper> itemMagasin,final List<Shield> shieldMagasin,final List<Explosion> explosionMagasin){
		// An empty preferences file means nothing has been saved yet, so the items are fetched
		// from the server. Otherwise the stored names are matched against the shop lists, and
		// entries are appended without clearing the lists first.
		Map<String, ?> items = gameData.getAll() ;
		if(items.size() <= 0)
		{
			getItems(magasin, armesMagasin, jetpackMagasin, itemMagasin, shieldMagasin, explosionMagasin);
		}
		else
		{
			for(String equipement : items.keySet()){
		        // The cast relies on every stored value being an int, which is what
		        // saveMagasinItem writes.
		        int etat = (Integer) items.get(equipement);
		        // Each key is compared by name against every shop list. break stops at the first
		        // match within one list, but the remaining lists are still searched.
		        for(Weapon w : armesMagasin)
		        {
		        	if(equipement.equals(w.getNom()))
		        	{
		        		armesAchetees.add(w);
		        		w.buyForFree();
		        		if(etat == 2){
		        			// State 2 calls the item's own equip and then sets the field directly,
		        			// so no previously equipped item has its unequip called. With two
		        			// stored 2s of one kind, the one iterated last wins.
		        			w.equip();
		        			this.armeActuelle = w;
		        		}
		        		break;
		        	}		        		
		        }		
		        for(Jetpack w : jetpackMagasin)
		        {
		        	if(equipement.equals(w.getNom()))
		        	{
		        		jetpackAchetes.add(w);
		        		w.buyForFree();
		        		if(etat == 2){
		        			w.equip();
		        			this.jetpackActuel = w;
		        		}
		        		break;
		        	}		        		
		        }	
		        for(ItemJumper w : itemMagasin)
		        {
		        	if(equipement.equals(w.getNom()))
		        	{
		        		itemsAchetes.add(w);
		        		w.buyForFree();
		        		if(etat == 2){
		        			w.equip();
		        			this.itemJumper = w;
		        		}
		        		break;
		        	}		        		
		        }
		        for(Shield w : shieldMagasin)
		        {
		        	if(equipement.equals(w.getNom()))
		        	{
		        		shieldsAchetes.add(w);
		        		w.buyForFree();
		        		if(etat == 2){
		        			w.equip();
		        			this.shieldActuel = w;
		        		}
		        		break;
		        	}		        		
		        }
		        for(Explosion w : explosionMagasin)
		        {
		        	if(equipement.equals(w.getNom()))
		        	{
		        		explosionAchetes.add(w);
		        		w.buyForFree();
		        		if(etat == 2){
		        			w.equip();
		        			// An equipped explosion needs a weapon, so an off-screen
		        			// CanonExplosion is created if none is set yet. A weapon key reached
		        			// later in the iteration replaces it.
		        			if(this.armeActuelle == null)
		        			{
		        				this.armeActuelle = new CanonExplosion(-1000, 0, HurryJumpActivity.textureRegionCanonSimple, 10);
		        			}
		        			this.explosionActuel = w;
		        		}
		        		break;
		        	}		        		
		        }
			}
		 }
	}
	
	/**
	 * Resets the sprite for a new run. It centres the sprite on centreCameraX, so a centre of 240
	 * and a width of 60 give an X of 210. It starts an upward speed of -20, since negative Y is
	 * up.
	 */
	public void initialize(float centreCameraX, float posYPlanche) {
		this.setPosition(centreCameraX - this.getWidth() / 2f, posYPlanche);		
		this.direction.setY(-20);
		if (this.getStats() != null) {
			this.getStats().initializeHauteur();
		}
		this.coeffChute = 0.8f;
		this.isCollidingEnemy = false;
		this.setInvincible(false);
		this.isDragged = false;
		this.hauteurPlancheMaxAtteinte = 800;
		this.YMax = 800;
		// Re-arms the equipped explosion so that it can launch again in the new run.
		if(this.explosionActuel != null)
		{
			this.explosionActuel.setLaunched(false);
			this.explosionActuel.setyDebut(800);
		}
		this.stopAnimation(0);
		_newBestScore = false;
	}	
	
	/**
	 * @return whether this run set a new best score
	 */
	public boolean is_newBestScore() {
		return _newBestScore;
	}
	
	public void set_newBestScore(boolean _newBestScore) {
		this._newBestScore = _newBestScore;
	}
	
	public void setYMax(float y){
		YMax = y;
	}

	/**
	 * A called-per-frame step. With coeffChute 0.8 and a starting speed of -20, the speed reaches
	 * 0 after 25 frames and the sprite starts falling on the next one.
	 */
	public void updatePlay(final Camera camera, HudManager hudManager) {
		this.direction.setY(this.direction.getY() + this.coeffChute);
		passageExtremite(camera);
		if(this.getItemJumper() != null){
			this.getItemJumper().Update(this);
		}	
		// Runs only on the frame where the speed turns positive. It starts the falling animation,
		// silences and hides the jetpack, and ends invincibility.
		if(this.isFalling() && !this.isFallingAnimationRunning){
			fallingAnimation();
			if(this.jetpackActuel != null){
				LoadSounds.jetpack.stop();
				this.jetpackActuel.setVisible(false);
			}		
			this.setInvincible(false);
		}
		// Stored after the check, so the next frame sees whether a descent was already handled.
		this.isFallingAnimationRunning = this.isFalling();
		super.Update();
		if(this.explosionActuel != null)
		{
			explosionActuel.Update(this, camera, doodleWorld.getEnemiesNormaux(), doodleWorld.getEnemiesMouvantX(), doodleWorld.getEnemiesMouvantY(), doodleWorld.getEnemiesBoss(), doodleWorld.getEnemiesRocket());
		}
		if(this.getArmeActuelle() != null){
			getArmeActuelle().Update(this, hudManager.gameHUD, doodleWorld.getProjectiles());
		}		
		if(this.getJetpackActuel() != null){
			this.getJetpackActuel().Update(this);
		}
		if(this.shieldActuel != null)
		{
			this.shieldActuel.Update(this);
		}
	}

	/**
	 * Handles the use of an item in the two bonus states. The HUD's itemUsed flag triggers the use
	 * once and is then cleared.
	 */
	public void Update(Camera camera, HudManager hudManager, DoodleWorld.ChangeGameState gameState) {		
		switch (gameState) {
		case classicBonus:
			if(this.getItemJumper() != null){
				if(this.getItemJumper().isUtilisable() && hudManager.gameHUD.itemUsed){
						// For a Pinceau, gravity is restored and the vertical speed is zeroed
						// before use.
						if(this.getItemJumper() instanceof Pinceau)
						{
							this.setCoeffChute(0.8f);
							this.direction.setY(0);
						}
						this.getItemJumper().use(this, hudManager);	
						this.getItemJumper().setVisible(true);
						hudManager.gameHUD.boutonQTE.setVisible(false);
						hudManager.gameHUD.fondRouge.setVisible(false);
						hudManager.gameHUD.itemUsed = false;
						// classicBonus returns to play at once. bonusFinger, below, stays in its
						// state until a touch release resumes the game.
						doodleWorld.changeGameState = DoodleWorld.ChangeGameState.play;
						this.isUsingAntiChute = true;
				}
				this.getItemJumper().Update(this);
			}	
			break;
		case bonusFinger:
			if(this.getItemJumper() != null){
				if(this.getItemJumper().isUtilisable() && hudManager.gameHUD.itemUsed){
						this.getItemJumper().use(this, hudManager);	
						this.getItemJumper().setVisible(true);
						hudManager.gameHUD.boutonQTE.setVisible(false);
						hudManager.gameHUD.fondRouge.setVisible(false);
						hudManager.gameHUD.itemUsed = false;
				}
				this.getItemJumper().Update(this);
			}	
			break;
		default:
			break;
		}
	}

	/**
	 * The add methods append without checking for duplicates.
	 */
	public void addWeapon(Weapon pWeapon) {
		this.armesAchetees.add(pWeapon);
	}
	
	public void addItem(ItemJumper item){
		this.itemsAchetes.add(item);
	}
	
	public void addJetpack(Jetpack pJetpack) {
		this.jetpackAchetes.add(pJetpack);
	}

	public void addShield(Shield pShield)
	{
		this.shieldsAchetes.add(pShield);
	}
	
	public void addExplosion(Explosion pExplosion)
	{
		this.explosionAchetes.add(pExplosion);
	}
	
	/**
	 * Unlike the equip methods, this does not call the item's own unequip(). An explosion still
	 * equipped needs a weapon, so it gets a CanonExplosion as in equipExplosion.
	 */
	public void unequipWeapon()
	{
		this.armeActuelle = null;
		if(this.explosionActuel != null)
		{
			this.armeActuelle = new CanonExplosion(-1000, -1000, HurryJumpActivity.textureRegionCanonSimple, 10);
		}
	}
	
	/**
	 * Like unequipWeapon, these only clear the field and do not call the item's unequip.
	 * unequipExplosion leaves any CanonExplosion in armeActuelle.
	 */
	public void unequipItem()
	{
		this.itemJumper = null;
	}
	
	public void unequipJet()
	{
		this.jetpackActuel = null;
	}
	
	public void unequipShield()
	{
		this.shieldActuel = null;
	}
	
	public void unequipExplosion()
	{
		this.explosionActuel = null;
	}	
	
	/**
	 * The CanonExplosion is parked at (-1000, -1000). The touch handlers never fire a
	 * CanonExplosion as a weapon, so only the explosion acts on a touch.
	 */
	public void equipExplosion(Explosion explosion)
	{
		if(this.explosionActuel != null)
			this.explosionActuel.unequip();
		if(this.armeActuelle == null)
		{
			this.armeActuelle = new CanonExplosion(-1000, -1000, HurryJumpActivity.textureRegionCanonSimple, 10);
		}
		this.explosionActuel = explosion;
	}
	
	/**
	 * Also replaces a CanonExplosion placeholder, after calling its unequip.
	 */
	public void equip(Weapon pWeapon) {
		if(this.armeActuelle != null)
			this.armeActuelle.unequip();
		this.armeActuelle = pWeapon;
	}
	
	public void equipItem(ItemJumper itemJumper){
		if(this.itemJumper != null)
			this.itemJumper.unequip();
		this.itemJumper = itemJumper;
	}
	
	public void equip(Jetpack pJetpack) {
		if(this.jetpackActuel != null)
			this.jetpackActuel.unequip();
		this.jetpackActuel = pJetpack;
	}
	
	public void equipShield(Shield pShield)
	{
		if(this.shieldActuel != null)
			this.shieldActuel.unequip();
		this.shieldActuel = pShield;
		// pShield must be non-null, since its force is read here.
		this.forceShield = pShield.getForce();
	}

	public void setForceShield(Force f){
		this.forceShield = f;
	}
	
	public Force getForceShield()
	{
		return this.forceShield;
	}
	
	public Weapon getArmeActuelle() {
		return armeActuelle;
	}

	public void setDragged(boolean bool){
		this.isDragged = bool;
	}
	
	public Stats getStats() {
		return stats;
	}
	

	/**
	 * Y grows downward, so a jumper at Y 900 above a plank at 850 is below it and has failed.
	 */
	public boolean hasFailed(Planche plancheEnCours) {		
		return this.getY() > plancheEnCours.getY();
	}
	

	public boolean isCollidingEnemy() {
		return isCollidingEnemy;
	}
	

	public void setCollidingEnemy(boolean isCollidingEnemy) {
		this.isCollidingEnemy = isCollidingEnemy;
	}

	public float getCoeffChute() {
		return coeffChute;
	}
	

	public void setCoeffChute(float coeffChute) {
		this.coeffChute = coeffChute;
	}

	/**
	 * Wraps the sprite around the screen edges. With a camera from 0 to 480 and a width of 60, an
	 * X of 451 puts the centre at 481, so X becomes -30. The strict check on the left then leaves
	 * -30 alone, which avoids bouncing straight back.
	 */
	private void passageExtremite(Camera camera) {
		if (extremiteDroite(camera)) {
			this.setPosition(camera.getMinX() - this.getWidth() / 2f, this.getY());
		}
		if (extremiteGauche(camera)) {
			this.setPosition(camera.getMaxX() - this.getWidth() / 2f, this.getY());
		}
	}

	private boolean extremiteDroite(Camera camera) {
		return this.getX() + this.getWidth() / 2f > camera.getMaxX();
	}

	private boolean extremiteGauche(Camera camera) {
		return this.getX() < camera.getMinX() - this.getWidth() / 2f;
	}

	// GESTION SAUT
	
	/******************************************************************************
	@param pJumpSpeed la vitesse du saut (negative)
	******************************************************************************/
	public void jump(final float pJumpSpeed) {
		this.direction.setY(pJumpSpeed);
		rebondAnimation();		
	}

	private void rebondAnimation() {
		// Plays frames 9-13 and then 4 and 3 once, in 300 ms in total. The harness and the weapon
		// follow only when a weapon is equipped.
		this.animate(new long[] { 50, 50, 25, 25, 50, 50, 50 }, new int[] {
				9, 10, 11, 12, 13, 4, 3 }, 0);
		if(armeActuelle != null)
		{
			bretelles.animate(new long[] { 50, 50, 25, 25, 50, 50, 50 }, new int[] {
					9, 10, 11, 12, 13, 4, 3 }, 0);
			this.armeActuelle.rebondAnimation();
		}
	}

	private void fallingAnimation() {
		// The animation is skipped while colliding with an enemy, but the flag below is still set,
		// so it is not retried until the next descent.
		if(!isCollidingEnemy)
		{
			this.animate(new long[] { 100, 100, 100, 100, 100 }, new int[] {
					4, 5, 6, 7, 8 }, 0);
			if(this.armeActuelle != null)
			{
				this.bretelles.animate(new long[] { 100, 100, 100, 100, 100 }, new int[] {
						4, 5, 6, 7, 8 }, 0);
				this.armeActuelle.fallingAnimation();
			}
		}
		
		isFallingAnimationRunning = true;
	}

	public boolean isFalling() {
		// A positive vertical speed means moving down.
		return this.direction.getY() > 0;
	}
	
	public void updateScore(){
		// The score is |Y| / 5, so a Y of -1000 gives 200.
		int newScore = (int) Math.abs(this.getY()/5);
		// The HUD changes only when a new highest point is reached. Stats still gets the score on
		// every call, and a true result from setHauteurMaxAtteinte marks a new best.
		if(this.getY() < YMax){
			YMax = this.getY();
			doodleWorld.getHudManager().setGameHUDScore(newScore);
		}
		if(this.getStats().setHauteurMaxAtteinte(newScore)){
			this._newBestScore = true;
		}
		this.getStats().setHauteurActuelle(newScore);
	}
	
	public float getYMax(){
		return YMax;
	}
	
	public void updateVie(){
		this.stats.lessVie(10);
	}
	
	public void updateFinalScore(Difficulty difficulte){		
		// updateScore must run first, because calculXP reads the hauteurActuelle it stores. The
		// run counters are then handed to their max setters and reset to 0, coins are added to
		// credits, and everything is saved.
		this.updateScore();
		this.calculXP(difficulte);
		doodleWorld.views.updateDefis(this);
		doodleWorld.views.updateCategorie(magasin, this);
		doodleWorld.views.updateShop(magasin, this);
		this.getStats().setNbMaxEnnemisTue(this.getStats().getNbEnnemisTues());
		this.getStats().setNbEnnemisTues(0);
		this.getStats().setNbMaxRebonds(this.getStats().getNbRebonds());
		this.getStats().setNbRebonds(0);
		this.getStats().addCredits(this.getStats().getCoins());
		this.getStats().saveStats();
	}
	
	/**
	 * XP is interpolated between this difficulty's gain and the next one's by the fraction of the
	 * difficulty height reached. For example, gains of 100 and 200 with a height of 300 out of 600
	 * give 150. Without a next difficulty, the gain is always xpMin, and a height past the
	 * difficulty's gives more than xpMax.
	 */
	private void calculXP(Difficulty difficulte){
		int xpMin = difficulte.getGainXP();
		int xpMax = xpMin;
		this.setLvUp(false);
		if(difficulte.nextDifficulty() != null){
			xpMax = difficulte.nextDifficulty().getGainXP();
		}
		float pourcent = (float)this.getStats().getHauteurActuelle()/difficulte.getHauteur();
		int diff = xpMax-xpMin;
		float ajout = pourcent*diff;
		int totalXP = xpMin+(int)ajout;
		// No XP is added at the last level, or when experience already meets the requirement.
		if(this.getStats().getNiveau().isLast() || this.getStats().getExperienceTotale() >= this.getStats().getNiveau().getExperienceRequise()){
			return;
		}
		this.getStats().addExperienceTotale(totalXP);
		// Each pass subtracts the requirement and advances the level unless it is the last. It
		// then adds the new level's credit gain. For example, 950 plus 150 against a requirement
		// of 1000 leaves 100 and moves up one level.
		while(this.getStats().getExperienceTotale() >= this.getStats().getNiveau().getExperienceRequise()){
			this.getStats().setExperienceTotale(this.getStats().getExperienceTotale()-this.getStats().getNiveau().getExperienceRequise());
			if(!this.getStats().getNiveau().isLast()){
				this.getStats().setNiveau(this.getStats().getNiveau().getNextNiveau());
				this.setLvUp(true);
			}
			this.getStats().addCredits(this.getStats().getNiveau().gainCredit());
		}

		// Stores only this run's gain, as opposed to the running total.
		this.getStats().setExperience(totalXP);
	}
	
	/***************
	 * LISTENERS
	 **************/

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a real weapon fires here, and only while gravity is active. The sound is chosen by
		// the overheat flag after firing. The explosion is triggered in onSceneTouchEvent, not
		// here.
		if (doodleWorld.changeGameState == DoodleWorld.ChangeGameState.play) {

			if (pSceneTouchEvent.isActionDown()){

				this.isUsingLaser = false;
				Log.v("tirer", "tirer");
				if(this.coeffChute != 0)
				{
					if (armeActuelle != null && !(armeActuelle instanceof CanonExplosion)) {
						armeActuelle.tirer(doodleWorld.getProjectiles());
						if (!armeActuelle.overheat)
							LoadSounds.tirCanon.play();
						else
							LoadSounds.tirSurchauffe.play();
					}

				}
			}
		}
		if (doodleWorld.changeGameState == DoodleWorld.ChangeGameState.bonusFinger) {
			if(this.getItemJumper() != null){
				// A finger drag needs a Finger item and gravity at 0. The sprite is centred on the
				// touch point.
				if(this.coeffChute == 0 && this.getItemJumper() instanceof Finger){
					this.isDragged = true;
					this.setPosition(pSceneTouchEvent.getX() - getWidth() / 2f, pSceneTouchEvent.getY()
							- getHeight() / 2f);
					if(armeActuelle != null && !(armeActuelle instanceof CanonExplosion)){
						armeActuelle.Update(this);
					}
					// Releasing the touch restores gravity of 0.8, hides the item, ends
					// invincibility and resumes the game. onSceneTouchEvent does the same on
					// release.
					if (pSceneTouchEvent.isActionUp()) {
						this.isDragged = false;
						this.coeffChute = 0.8f;
						itemJumper.setVisible(false);
						this.setInvincible(false);
						doodleWorld.getHudManager().changeGameState(DoodleWorld.ChangeGameState.resume);
					}
					// Records the drag start only while it still holds the 1200 marker, so later
					// touches keep the first Y.
					if(this.yDebutPause == 1200){
						yDebutPause = pSceneTouchEvent.getY();
					}
				}
			}			
		}
		return true;
	}

	/*******************
	 * ACCELEROMETRE
	 *******************/

	public void onSensorChanged(SensorEvent eventAcc) {
		// Only the X axis is used, negated and scaled by coeffAccelerometre.
		synchronized (this) {
			switch (eventAcc.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				this.direction.setX(-eventAcc.values[0] * coeffAccelerometre);
				break;

			default:
				break;
			}
		}
	}

	public void onAccuracyChanged(final Sensor pSensor, int pAccuracy) {
	}
	
	/**
	 * Returns the live list, so changes made by a caller are what saveMagasinItem later writes.
	 */
	public ArrayList<Weapon> getArmesAchetees()
	{
		return this.armesAchetees;
	}

	/**
	 * @return the bretelles
	 */
	public AnimatedSprite getBretelles() {
		return bretelles;
	}

	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionMove()) { 
				// Moves are applied only within 300 of the drag start Y. From a start of 600, a
				// move to 950 (350 away) is ignored. The sprite, harness and weapon show tile 8
				// while dragged.
				if(this.isDragged && Math.abs((Math.abs(this.yDebutPause)-Math.abs(pSceneTouchEvent.getY()))) <= 300)
				{
					this.setCurrentTileIndex(8);
					if (armeActuelle != null){
						this.bretelles.setCurrentTileIndex(8);
						armeActuelle.setCurrentTileIndex(8);
						}
					if(this.armeActuelle != null && !(this.armeActuelle instanceof CanonExplosion))
					{
						this.armeActuelle.Update(this);
					}
					this.setPosition(pSceneTouchEvent.getX()  - getWidth() / 2f, pSceneTouchEvent.getY()
							 - getHeight() / 2f);					
				}
		}
		else{
			if (pSceneTouchEvent.isActionUp() && isDragged) {
				this.isDragged = false;
				this.coeffChute = 0.8f;
				itemJumper.setVisible(false);
				this.setInvincible(false);
				doodleWorld.getHudManager().changeGameState(DoodleWorld.ChangeGameState.resume);
			}
			// A press during play fires the weapon and then applies the equipped explosion to each
			// of the five enemy groups in turn.
			if (pSceneTouchEvent.isActionDown() && doodleWorld.getGameState() == DoodleWorld.ChangeGameState.play){
				this.isUsingLaser = false;
				Log.v("tirer", "tirer");
				if(coeffChute != 0){
					if (armeActuelle != null && !(armeActuelle instanceof CanonExplosion)) {
						armeActuelle.tirer(doodleWorld.getProjectiles());
						if (!armeActuelle.overheat)
							LoadSounds.tirCanon.play();
						else
							LoadSounds.tirSurchauffe.play();
					}
					
					if(explosionActuel != null)
					{
						explosionActuel.tirer(doodleWorld.getEnemiesNormaux(), this, doodleWorld.gameHud());
						explosionActuel.tirer(doodleWorld.getEnemiesMouvantX(), this, doodleWorld.gameHud());
						explosionActuel.tirer(doodleWorld.getEnemiesMouvantY(), this, doodleWorld.gameHud());
						explosionActuel.tirer(doodleWorld.getEnemiesRocket(), this, doodleWorld.gameHud());
						explosionActuel.tirer(doodleWorld.getEnemiesBoss(), this, doodleWorld.gameHud());
					}
				}
			}
		}
		return false;
	}
	
	public ArrayList<Jetpack> getJetpackAchetes() {
		return jetpackAchetes;
	}

	/**
	 * Replaces the list reference, so the caller's list becomes the one saved and updated.
	 */
	public void setJetpackAchetes(ArrayList<Jetpack> jetpackAchetes) {
		this.jetpackAchetes = jetpackAchetes;
	}

	public ArrayList<ItemJumper> getItemsAchetes() {
		return itemsAchetes;
	}

	public void setItemsAchetes(ArrayList<ItemJumper> itemsAchetes) {
		this.itemsAchetes = itemsAchetes;
	}

	public Jetpack getJetpackActuel() {
		return jetpackActuel;
	}

	public boolean isInvincible() {
		return invincible;
	}

	public void setInvincible(boolean invincible) {
		this.invincible = invincible;			
	}	
	
	public float getyDebutPause() {
		return yDebutPause;
	}

	public void setyDebutPause(float yDebutPause) {
		this.yDebutPause = yDebutPause;
	}
	
	public ItemJumper getItemJumper(){
		return this.itemJumper;
	}
	public void setItemJumper(ItemJumper item){
		this.itemJumper = item;
	}
	
	public boolean isBulletTime(){
		return bulletTimeEnemy;
	}

	public void setBulletTime(boolean bulletTime){
		this.bulletTimeEnemy = bulletTime;
	}

	public boolean isUsingLaser() {
		return isUsingLaser;
	}

	public void setUsingLaser(boolean isUsingLaser) {
		this.isUsingLaser = isUsingLaser;
	}

	public boolean isDragged(){
		return isDragged;
	}
	
	public void setUsingAntiChute(boolean b){
		this.isUsingAntiChute = b;
	}
	
	public boolean isUsingAntiChute(){
		return isUsingAntiChute;
	}
	
	public boolean isPainting() {
		return isPainting;
	}

	public void setPainting(boolean isPainting) {
		this.isPainting = isPainting;
	}
	
	public ArrayList<Shield> getShieldsAchetes()
	{
		return this.shieldsAchetes;
	}
	
	public ArrayList<Explosion> getExplosionsAchetes()
	{
		return this.explosionAchetes;
	}
	
	public void setShieldsAchetes(ArrayList<Shield> shieldsAchetes){
		this.shieldsAchetes = shieldsAchetes;
	}

	public Shield getShieldActuel() {
		return shieldActuel;
	}
	public Explosion getExplosionActuel(){
		return this.explosionActuel;
	}

	public void setShieldActuel(Shield shieldActuel) {
		this.shieldActuel = shieldActuel;
	}

	public float getHauteurPlancheMaxAtteinte() {
		return hauteurPlancheMaxAtteinte;
	}

	public void setHauteurPlancheMaxAtteinte(float hauteurPlancheMaxAtteinte) {
		this.hauteurPlancheMaxAtteinte = hauteurPlancheMaxAtteinte;
	}

    public boolean isLvUp() {
        return isLvUp;
    }

    public void setLvUp(boolean isLvUp) {
        this.isLvUp = isLvUp;
    }
	
}
