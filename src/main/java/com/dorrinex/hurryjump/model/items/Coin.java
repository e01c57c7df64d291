/*
 * A coin pickup in the world. When its sprite overlaps the jumper and a tighter hitbox check also
 * passes, it adds a coin to the jumper's stats and flags itself as colliding.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.Jumper;

import org.anddev.andengine.entity.primitive.Rectangle;

public class Coin extends ItemWorld {
	
	protected int realHeight = 40;
	protected int realWidth = 40;
	
	public Coin(float pX, float pY) {
		super(pX, pY, HurryJumpActivity.textureRegionCoins);
	}

	@Override
	public void Update(final Jumper jumper) {
		// The sprite overlap is a cheap first pass. The pickup is decided by a 40x40 box on the
		// coin against a 50x50 box offset 50 into the jumper's sprite.
		if(collidesWith(jumper)) {
			Rectangle r = new Rectangle(this.getX(), this.getY(), realWidth, realHeight);
			r.setVisible(false);
			Rectangle rJumper = new Rectangle(jumper.getX()+50, jumper.getY()+50, 50, 50);
			rJumper.setVisible(false);
			if(r.collidesWith(rJumper)){
				Jumper.stats.addCoins();
				this.isColliding = true;
			}
		}
		super.Update(jumper);
	}
	
	@Override
	public void remove() {
		statCoins.removed();
	}
}
