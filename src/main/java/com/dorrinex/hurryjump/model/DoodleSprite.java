/*
 * An animated sprite that carries a Direction used as a per-call velocity: each Update() adds the
 * direction's x and y to the current position, and isBelowCamera tests whether y has reached a
 * given camera line, equality included.
 */
package com.dorrinex.hurryjump.model;

import com.dorrinex.hurryjump.util.Direction;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class DoodleSprite extends AnimatedSprite {

	protected Direction direction = new Direction();
	
	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public DoodleSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	public void Update(){
		setPosition(this.getX()+ direction.getX(),this.getY()+direction.getY());
	}

	public boolean isBelowCamera(float yCamera) {
		return this.getY()>=yCamera;
	}
}
