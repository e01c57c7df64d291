/*
 * Laser weapon that fires one charged projectile, which stays pinned above the jumper until
 * Projectile retires it. Each shot adds 3 heat toward the overheat limit.
 */
package com.dorrinex.hurryjump.model.weapons;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.GameHUD;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CanonCharge extends Weapon {

	public CanonCharge(float pX, float pY,
			TiledTextureRegion pTextureRegion,int tirsMax) {
		// The overheat limit is fixed at 10 whatever tirsMax is passed.
		super(pX, pY, pTextureRegion, 10);
		this.image=R.drawable.jumpercanonlaser;
		this.id=3;
	}

	@Override
	public void lanceMissile(ArrayList<Projectile> projectiles) {
		Projectile p = createProjectiles(HurryJumpActivity.textureRegionLaser);
		// Marking it charged makes Projectile.Update track the jumper and flag it unused after 75
		// updates, instead of flying off.
		p.setCharge();
		p.setUnused(false);
		p.animate(75l, true);
		synchronized(projectiles) {
			projectiles.add(p);
		}
		// At 3 heat per shot against a limit of 10, the fourth rapid shot reaches 12 and trips
		// overheat in Weapon.tirer.
		nombreTirActuel += 3;
	}
	
	@Override
	public void Update(Jumper jumper, GameHUD gameHud, ArrayList<Projectile> projectiles) {
		super.Update(jumper, gameHud, projectiles);
	}

}
