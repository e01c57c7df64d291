/*
 * A shield pickup that hides itself while the jumper's current shield is active. Otherwise, on
 * contact confirmed by a narrower hitbox, it plays a sound, grants invincibility, activates the
 * shield and flags itself as colliding.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;

import org.anddev.andengine.entity.primitive.Rectangle;

public class ItemShield extends ItemWorld {

	protected int realHeight = 70;
	protected int realWidth = 70;

	public ItemShield(final float pX, final float pY) {
		super(pX, pY, HurryJumpActivity.textureRegionItemShield);
	}

	@Override
	public void Update(final Jumper jumper) {
		// Visibility is set again every frame, so the pickup reappears once the shield is no
		// longer activated.
		if(jumper.getShieldActuel().isActivated()) {
			this.setVisible(false);
		} else {
			this.setVisible(true);
			if(collidesWith(jumper)) {
				final Rectangle r = new Rectangle(this.getX(), this.getY(), realWidth, realHeight);
				r.setVisible(false);
				final Rectangle rJumper = new Rectangle(jumper.getX()+50, jumper.getY()+50, 50, 50);
				rJumper.setVisible(false);
				if(r.collidesWith(rJumper)){
					LoadSounds.itemspecial.play();
					jumper.setInvincible(true);
					this.isColliding = true;
					jumper.getShieldActuel().setActivated(true);
				}
			}
		}
		super.Update(jumper);
	}

	@Override
	public void remove() {
	}

}
