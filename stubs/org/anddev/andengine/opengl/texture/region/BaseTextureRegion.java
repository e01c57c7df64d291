// Stand-in for the AndEngine GLES1 engine: a rectangle of a texture atlas.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Only the rectangle is kept here. AndEngine also builds a buffer of texture coordinates for each
 * region.
 */
public abstract class BaseTextureRegion {
	private final Texture mTexture;
	private final int mTexturePositionX;
	private final int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;

	public BaseTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public int getTexturePositionX() {
		return mTexturePositionX;
	}

	public int getTexturePositionY() {
		return mTexturePositionY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
