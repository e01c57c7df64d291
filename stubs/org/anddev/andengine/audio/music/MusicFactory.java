// Stand-in for the AndEngine GLES1 engine: makes music tracks by asset name; no sound device here, so no file is read.
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final Music music = new Music(sAssetBasePath + pAssetPath);
		pMusicManager.add(music);
		return music;
	}
}
