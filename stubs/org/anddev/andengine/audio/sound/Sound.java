// Stand-in for the AndEngine GLES1 engine: a sound effect that plays nothing and keeps its state (playing, volume).
package org.anddev.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private boolean mPlaying;
	private float mVolume = 1;

	Sound(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
