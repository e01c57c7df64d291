// Stand-in for the AndEngine GLES1 engine: a one-layer scene fixed to the camera; it gets touches in screen coordinates once a camera has it.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class HUD extends Scene {
	private Camera mCamera;

	public HUD() {
		super(1);
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setCamera(final Camera pCamera) {
		mCamera = pCamera;
	}

	/** pSceneTouchEvent is in camera (screen) coordinates. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		return mCamera != null && super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
