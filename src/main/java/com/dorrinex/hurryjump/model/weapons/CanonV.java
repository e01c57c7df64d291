/*
 * Weapon that fires two rockets per shot in a V, one up-left and one up-right, with sprites tilted
 * to match. Each shot adds 2 heat.
 */
package com.dorrinex.hurryjump.model.weapons;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CanonV extends Weapon {

	public CanonV(float pX, float pY, TiledTextureRegion pTextureRegion, int tirsMax) {
		super(pX, pY, pTextureRegion, 10);
		this.image=R.drawable.jumpercanonv;
		this.id=2;
	}

	@Override
	public void lanceMissile(ArrayList<Projectile> projectiles) {
		Projectile p = createProjectiles(HurryJumpActivity.textureRegionRocketV);
		p.getDirection().setY(-45);
		// Equal x and y magnitudes send this rocket at a 45 degree diagonal to the left, while its
		// sprite is tilted only 30 degrees.
		p.getDirection().setX(-45);
		
		p.setRotationCenter(p.getWidth()/2, p.getHeight()/2);
		p.setRotation(-30);
		
		Projectile p2 = createProjectiles(HurryJumpActivity.textureRegionRocketV);
		p2.getDirection().setY(-45);
		p2.getDirection().setX(45);
		
		p2.setRotationCenter(p2.getWidth()/2, p2.getHeight()/2);
		p2.setRotation(30);
		
		// Both rockets go in under one lock so no one iterating the list sees only half of a shot.
		synchronized(projectiles) {
			projectiles.add(p);
			projectiles.add(p2);
		}
		
		// 2 heat per V shot, so about five quick shots reach the limit of 10.
		nombreTirActuel += 2;
	}
}
