/*
 * Same movement model as DoodleSprite, but on a pixel-perfect animated sprite: a Direction serves
 * as a per-call velocity that Update() adds to the position, and isBelowCamera tests whether y has
 * reached a given camera line.
 */
package com.dorrinex.hurryjump.model;

import com.dorrinex.hurryjump.util.Direction;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

public class PixelPerfectModel extends PixelPerfectAnimatedSprite {

	protected Direction direction = new Direction();
	
	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public PixelPerfectModel(float pX, float pY, PixelPerfectTiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	public void Update(){
		setPosition(this.getX()+ direction.getX(),this.getY()+direction.getY());
	}

	public boolean isBelowCamera(float yCamera) {
		return this.getY()>=yCamera;
	}
}
