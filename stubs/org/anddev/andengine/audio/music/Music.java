// Stand-in for the AndEngine GLES1 engine: a music track that plays nothing and keeps its state (playing, volume, looping).
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	Music(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
