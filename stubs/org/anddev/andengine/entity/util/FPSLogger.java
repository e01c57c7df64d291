// Stand-in for the AndEngine GLES1 engine: counts engine steps and logs the rate every 5 s of engine time.
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSeconds += pSecondsElapsed;
		mFrames++;
		if (mSeconds >= 5) {
			Log.d("AndEngine", "FPS: " + mFrames / mSeconds);
			reset();
		}
	}

	@Override
	public void reset() {
		mSeconds = 0;
		mFrames = 0;
	}
}
