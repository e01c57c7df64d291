/*
 * Weapon variant whose per-frame Update only cools and redraws the HUD heat bar. Unlike the base
 * Update, it does not move itself to the jumper's position, and it cools at 0.005 per update
 * instead of 0.03.
 */
package com.dorrinex.hurryjump.model.weapons;

import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.GameHUD;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CanonExplosion extends Weapon {
	public CanonExplosion(float pX, float pY,
			TiledTextureRegion pTextureRegion, int tirsMax) {
		super(pX, pY, pTextureRegion, 10);
	}

	@Override
	public void Update(Jumper jumper, GameHUD gameHud, ArrayList<Projectile> projectiles) {
		if (this.gameHud == null) {
			this.gameHud = gameHud;
		}
		
		// At 0.005 per update, clearing 10 heat takes 2000 updates.
		diminueSurchauffe(0.005f);

		// The bar is scaled by the heat-to-limit ratio and capped at full height once heat reaches
		// the limit.
		if (nombreTirActuel / tirsMaxAvantSurchauffe < 1) {
			gameHud.surchauffeActuelle.setHeight(nombreTirActuel / tirsMaxAvantSurchauffe * gameHud.surchauffeActuelle.getBaseHeight());
		} else {
			gameHud.surchauffeActuelle.setHeight(gameHud.surchauffeActuelle.getBaseHeight());
		}
	}

	@Override
	public void lanceMissile(ArrayList<Projectile> projectiles) {
		
	}
}
