// Stand-in for the AndEngine GLES1 engine: a sound effect that plays nothing and keeps whether it is playing.
package org.anddev.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;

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
	}
}
