/*
 * A jetpack pickup in the world. On contact, confirmed by a narrower hitbox check, it launches the
 * jumper with the impulse of the jumper's current jetpack. It also plays a sound, grants
 * invincibility and flags itself as colliding.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;

import org.anddev.andengine.entity.primitive.Rectangle;

public class ItemJetpack extends ItemWorld {

	protected int realHeight = 70;
	protected int realWidth = 70;

	public ItemJetpack(float pX, float pY) {
		super(pX, pY, HurryJumpActivity.textureRegionItemJetpack);
	}

	@Override
	public void Update(final Jumper jumper) {
		if(collidesWith(jumper)) {
			Rectangle r = new Rectangle(this.getX(), this.getY(), realWidth, realHeight);
			r.setVisible(false);
			Rectangle rJumper = new Rectangle(jumper.getX()+50, jumper.getY()+50, 50, 50);
			rJumper.setVisible(false);
			if(r.collidesWith(rJumper)){
				// getImpulsion returns the negated strength, so a strength of 60 reaches jump as
				// -60.
				jumper.jump(jumper.getJetpackActuel().getImpulsion());
				LoadSounds.itemspecial.play();
				jumper.setInvincible(true);
				this.isColliding = true;
			}
		}
		super.Update(jumper);
	}

	@Override
	public void remove() {
	}

}
