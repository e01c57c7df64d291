// Stand-in for the AndEngine GLES1 engine: a music track that plays nothing and keeps whether it is playing.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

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
	}

	public void setVolume(final float pVolume) {
	}
}
