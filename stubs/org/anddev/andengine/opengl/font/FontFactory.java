// Stand-in for the AndEngine GLES1 engine: makes fonts from font files in the app's assets (the file must exist; it is not parsed).
package org.anddev.andengine.opengl.font;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			in.read();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found " + path, e);
		}
		return new Font(pSize);
	}
}
