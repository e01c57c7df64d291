/*
 * An animated sprite using the atomic missile texture region. Its Update is empty, so AtomicBomb
 * positions, rotates and shows it.
 */
package com.dorrinex.hurryjump.model.explosions;

import com.dorrinex.hurryjump.HurryJumpActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class SocleAtomicBomb extends AnimatedSprite {

	public SocleAtomicBomb() {
		super(0,0,HurryJumpActivity.textureRegionMissileAtomic);
	}
	public void Update(){}

}
