// Stand-in for the qwerjk pixel-perfect add-on to AndEngine: a tiled region without a pixel mask (collisions are by box).
package com.qwerjk.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {
	public PixelPerfectTiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
			final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pTileColumns, pTileRows);
	}
}
