// Stand-in for the qwerjk pixel-perfect add-on to AndEngine: an animated sprite that here collides by its box like any other.
package com.qwerjk.andengine.entity.sprite;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

public class PixelPerfectAnimatedSprite extends AnimatedSprite {
	public PixelPerfectAnimatedSprite(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
}
