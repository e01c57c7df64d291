// Stand-in for the AndEngine GLES1 engine: makes regions sized from the PNG images in the app's assets; nothing is decoded or uploaded.
package org.anddev.andengine.opengl.texture.region;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion extractFromTexture(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight) {
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
	}

	/**
	 * The image is only measured, never decoded or added to the texture. AndEngine adds it to the
	 * texture's sources so its pixels are loaded with the texture.
	 */
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY) {
		final int[] size = readImageSize(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** A missing or unreadable image, or one that does not fit in the atlas at that place, throws as on a device. */
	private static int[] readImageSize(final Texture pTexture, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size;
		try {
			size = readPngSize(pContext, path);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading image asset: " + path, e);
		}
		if (size[0] <= 0 || size[1] <= 0)
			throw new IllegalArgumentException("Not an image: " + path);
		if (pX < 0 || pY < 0 || pX + size[0] > pTexture.getWidth() || pY + size[1] > pTexture.getHeight())
			throw new IllegalArgumentException("Image " + path + " (" + size[0] + "x" + size[1] + ") at " + pX + "," + pY
					+ " does not fit in the " + pTexture.getWidth() + "x" + pTexture.getHeight() + " texture");
		return size;
	}

	/** Width and height from the PNG header (IHDR); other formats go through BitmapFactory's bounds. */
	private static int[] readPngSize(final Context pContext, final String pPath) throws IOException {
		final byte[] header = new byte[24];
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pPath))) {
			in.readFully(header);
		}
		if ((header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G' && header[12] == 'I' && header[13] == 'H')
			return new int[] { readInt(header, 16), readInt(header, 20) };
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pPath)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		return new int[] { options.outWidth, options.outHeight };
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return (pBytes[pOffset] & 0xFF) << 24 | (pBytes[pOffset + 1] & 0xFF) << 16 | (pBytes[pOffset + 2] & 0xFF) << 8 | (pBytes[pOffset + 3] & 0xFF);
	}
}
