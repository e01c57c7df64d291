/*
 * Base class for jumper weapons that tracks heat as a float. Each shot raises the heat, each
 * Update lowers it, and firing is locked once heat reaches the limit until it cools fully to zero.
 * Subclasses implement lanceMissile to create projectiles through createProjectiles. The weapon
 * then attaches them to mainScene and adds them to a list it synchronizes on. Update follows the
 * jumper and draws the heat bar on the HUD captured on the first call.
 */
package com.dorrinex.hurryjump.model.weapons;

import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.items.ItemJumper;
import com.dorrinex.hurryjump.screens.GameHUD;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class Weapon extends ItemJumper 
{
	/**
	 * Float so the fractional per-update cooling can accumulate.
	 */
	public float nombreTirActuel;
	public int tirsMaxAvantSurchauffe;
	public boolean overheat;
	public boolean isFallingAnimationRunning;

	/**
	 * Must be set through setScene before the first shot, because createProjectiles attaches each
	 * projectile to it.
	 */
	public Scene mainScene;
	public boolean justExplosion;
	/**
	 * Taken from the first Update call. tirer and diminueSurchauffe use it, so Update must run
	 * before the first shot.
	 */
	public GameHUD gameHud; 

	public Weapon(float pX, float pY,TiledTextureRegion pTextureRegion, int tirsMax) {
		super(pX, pY, pTextureRegion);
		this.tirsMaxAvantSurchauffe = tirsMax;
	}
	
	public int getTirsMaxAvantSurchauffe() {
		return tirsMaxAvantSurchauffe;
	}

	public void setTirsMaxAvantSurchauffe(int tirsMaxAvantSurchauffe)
	{
		this.tirsMaxAvantSurchauffe=tirsMaxAvantSurchauffe;
	}
	
	public void setScene(Scene scene)
	{
		this.mainScene=scene;
	}
	
	protected Projectile createProjectiles(TiledTextureRegion pTextureRegion)
	{		
		// Spawns at the weapon's Y, 25 units left of its horizontal centre.
		final Projectile myDoodleProjectile = new Projectile(this.getX() + this.getWidth() / 2 - 25, this.getY(), pTextureRegion);
		this.mainScene.attachChild(myDoodleProjectile);
		return myDoodleProjectile;
	}
	
	public void tirer(ArrayList<Projectile> projectiles)
	{
		if(!overheat)
		{
			lanceMissile(projectiles);
			// The check runs after the shot, so the shot that crosses the limit still fires. With
			// a limit of 10 and a cost of 3, the fourth shot fires and then locks the weapon.
			if(nombreTirActuel >= tirsMaxAvantSurchauffe) {
				overheat = true;
				gameHud.effetSurchauffe.animate(75l);
			}
		}
	}
	
	public abstract void lanceMissile(final ArrayList<Projectile> projectiles);
	
	public void rebondAnimation()
	{
		animate(new long[]{50l,50l,25l,25l,50l,50l,50l},new int[]{9,10,11,12,13,4,3},0);
	}
	
	public void fallingAnimation()
	{
		animate(new long[]{100l,100l,100l,100l,100l},new int[]{4,5,6,7,8},0);
		isFallingAnimationRunning = true;
		
	}
	
	public void Update(Jumper jumper, GameHUD gameHud, ArrayList<Projectile> projectiles)
	{
		if(this.gameHud == null) {
			this.gameHud = gameHud;
		}
		
		// At 0.03 per update, 10 heat takes about 334 updates to clear.
		diminueSurchauffe(0.03f);
		
		// Heat 5 against a limit of 10 draws the bar at half its base height, and anything at or
		// over the limit draws it full.
		if(nombreTirActuel / tirsMaxAvantSurchauffe < 1) {
			gameHud.surchauffeActuelle.setHeight(nombreTirActuel / tirsMaxAvantSurchauffe * gameHud.surchauffeActuelle.getBaseHeight());
		} else {
			gameHud.surchauffeActuelle.setHeight(gameHud.surchauffeActuelle.getBaseHeight());
		}
		// Snaps to the jumper every update, so projectiles spawn from the jumper's position.
		setPosition(jumper.getX(), jumper.getY());
	}
	
	public boolean isOverheat() {
		return overheat;
	}

	public void setOverheat(boolean overheat) {
		this.overheat = overheat;
	}
	
	public float getNombreTirActuel() {
		return nombreTirActuel;
	}

	public void setNombreTirActuel(int nombreTirActuel) {
		this.nombreTirActuel = nombreTirActuel;
	}
	
	public void diminueSurchauffe(float value)
	{
		nombreTirActuel -= value;
		// Overheat is cleared only at zero, not when heat drops below the limit. Because this runs
		// every update, the HUD effect is reset to tile 0 on each update while cool.
		if(nombreTirActuel <= 0) {
			nombreTirActuel = 0;
			overheat = false;
			gameHud.effetSurchauffe.stopAnimation(0);
			gameHud.effetSurchauffe.setCurrentTileIndex(0);
		}
	}
}
