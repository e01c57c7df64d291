/*
 * Spread weapon that fires a fan of nine rockets per volley, each angled and aimed along its own
 * direction, and adds 5 heat.
 */
package com.dorrinex.hurryjump.model.weapons;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CanonMultiple extends Weapon {

	public CanonMultiple(float pX, float pY,TiledTextureRegion pTextureRegion,int tirsMax) {
		super(pX, pY,pTextureRegion,10);
		this.image=R.drawable.jumpercanonmultiple;
		this.id=4;
	}

	@Override
	public void lanceMissile(ArrayList<Projectile> projectiles) {
		for(int i=0; i<9; i++) {
			Projectile p = createProjectiles(HurryJumpActivity.textureRegionRocketMultiple);
			// For i from 0 to 8, the horizontal speed runs from -40 to 40 in steps of 10. The
			// matching rotation in degrees tilts each sprite the same way its rocket travels.
			p.getDirection().setX(i*10-40);
			p.getDirection().setY(-45);
			p.setRotationCenter(p.getWidth()/2, p.getHeight()/2);
			p.setRotation(i*10-40);
			synchronized(projectiles) {
				projectiles.add(p);
			}
		}
		// Each volley costs 5 heat against a limit of 10.
		nombreTirActuel += 5;
	}
}
