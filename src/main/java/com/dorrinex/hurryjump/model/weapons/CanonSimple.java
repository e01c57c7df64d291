/*
 * Basic weapon that fires one rocket straight up per shot and adds 1 heat.
 */
package com.dorrinex.hurryjump.model.weapons;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CanonSimple extends Weapon {	
	public CanonSimple(float pX, float pY,TiledTextureRegion pTextureRegion, int tirsMax) {
		super(pX, pY,pTextureRegion,10);
		this.id = 1;
		this.image=R.drawable.jumpercanonsimple;
	}
	
	@Override
	public void lanceMissile(ArrayList<Projectile> projectiles) {
		Projectile p = createProjectiles(HurryJumpActivity.textureRegionRocketSimple);
		synchronized(projectiles) {
			projectiles.add(p);
		}
		// Setting the direction after adding still applies because the list holds the same object.
		p.getDirection().setY(-45);
		// At 1 heat per shot, about ten quick shots reach the limit of 10.
		nombreTirActuel += 1;
	}
}
