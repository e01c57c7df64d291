// Stand-in for the AndEngine GLES1 engine: a region cut into columns x rows tiles; the current tile lives here, shared by its sprites.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends BaseTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private volatile int mCurrentTileIndex;

	public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight,
			final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	public int getTileWidth() {
		return getWidth() / mTileColumns;
	}

	public int getTileHeight() {
		return getHeight() / mTileRows;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** An index outside the tiles is ignored. */
	public void setCurrentTileIndex(final int pTileIndex) {
		if (pTileIndex >= 0 && pTileIndex < getTileCount())
			mCurrentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion clone() {
		final TiledTextureRegion copy = new TiledTextureRegion(getTexture(), getTexturePositionX(), getTexturePositionY(), getWidth(), getHeight(),
				mTileColumns, mTileRows);
		copy.mCurrentTileIndex = mCurrentTileIndex;
		return copy;
	}
}
