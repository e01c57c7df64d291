/*
 * Sprite for a fired shot that carries state flags: colliding, far away and unused. Update(Jumper)
 * either marks a free-flying shot as far away once it is far enough above the jumper, or, for a
 * charged shot, keeps it pinned above the jumper and marks it unused after 75 updates. Both paths
 * then run the base sprite update.
 */
package com.dorrinex.hurryjump.model.weapons;

import com.dorrinex.hurryjump.model.DoodleSprite;
import com.dorrinex.hurryjump.model.Jumper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Projectile extends DoodleSprite {
	private boolean isColliding=false;
	private boolean isFarAway=false;
	private boolean isUnused=false;
	private boolean projectileCharge;
	private int utilisation=0;
	
	public Projectile(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {		
		super(pX, pY, pTiledTextureRegion);
	}
	
	public void setCharge() {
		this.projectileCharge = true;
	}
	
	public boolean isCharge() {
		return this.projectileCharge;
	}
	
	@Override
	public void Update()
	{
		super.Update();
	}

	
	public void Update(Jumper jumper)
	{
		// Smaller Y is higher on screen, so a shot is far away once it is at least 800 units above
		// the jumper's Y.
		if(!projectileCharge) {
			if(this.getY()<=jumper.getY()-800)
			{
				isFarAway=true;
			}
		} else {
			// A charged shot is recentred above the jumper on every update, 45 units left of
			// centre and 370 above.
			this.setPosition(jumper.getX()+jumper.getWidth()/2-45,jumper.getY()-370);
			utilisation++;
			// The counter only grows, so after 75 updates the shot stays flagged unused.
			if(utilisation >= 75) {
				this.setUnused(true);
			}
		}
		super.Update();
	}

	
	

	public void setColliding(boolean isColliding) {
		this.isColliding = isColliding;
	}


	public boolean isColliding() {
		return isColliding;
	}


	public boolean isFarAway() {
		return isFarAway;
	}


	public boolean isUnused() {
		return isUnused;
	}


	public void setUnused(final boolean isUnused) {
		this.isUnused = isUnused;
	}

	
}
