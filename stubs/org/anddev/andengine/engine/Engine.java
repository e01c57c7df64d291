// Stand-in for the AndEngine GLES1 engine: steps the game on the main looper (no render or update thread) and dispatches touches.
package org.anddev.andengine.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * While started, one step of STEP_MILLISECONDS of engine time runs every STEP_MILLISECONDS on the main looper, so the game
 * advances exactly as the looper's clock does. A step runs the queued runnables (last queued first), the update handlers
 * (last registered first), the camera's HUD and then the scene.
 */
public class Engine implements View.OnTouchListener {
	public static final long STEP_MILLISECONDS = 10;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<Runnable> mRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			onUpdate(STEP_MILLISECONDS / 1000f);
			if (mRunning)
				mHandler.postDelayed(this, STEP_MILLISECONDS);
		}
	};
	private volatile Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
		TextureRegionFactory.setAssetBasePath("");
		FontFactory.setAssetBasePath("");
		SoundFactory.setAssetBasePath("");
		MusicFactory.setAssetBasePath("");
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		if (mSoundManager == null)
			throw new IllegalStateException("Sound is not enabled in the EngineOptions");
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (mMusicManager == null)
			throw new IllegalStateException("Music is not enabled in the EngineOptions");
		return mMusicManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** Runs pRunnable at the start of the next step. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (mRunnables) {
			mRunnables.add(pRunnable);
		}
	}

	/** Must be called on the main thread, like stop(). */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.removeCallbacks(mStep);
			mHandler.postDelayed(mStep, STEP_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mStep);
	}

	/** One step of pSecondsElapsed engine seconds. */
	public void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (mRunnables) {
			runnables = mRunnables.toArray(new Runnable[0]);
			mRunnables.clear();
		}
		for (int i = runnables.length - 1; i >= 0; i--)
			runnables[i].run();
		final Object[] handlers = mUpdateHandlers.toArray();
		for (int i = handlers.length - 1; i >= 0; i--)
			((IUpdateHandler) handlers[i]).onUpdate(pSecondsElapsed);
		mCamera.onUpdate(pSecondsElapsed);
		final Scene scene = mScene;
		if (scene != null)
			scene.onUpdate(pSecondsElapsed);
	}

	/** A touch on the render surface while running, scaled from the view's size to the camera's. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (!mRunning)
			return false;
		final float scaleX = pView.getWidth() > 0 ? mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? mCamera.getHeight() / pView.getHeight() : 1;
		onTouchEvent(TouchEvent.obtain(pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY, pMotionEvent.getActionMasked(),
				pMotionEvent.getPointerId(0), pMotionEvent));
		return true;
	}

	/**
	 * pScreenTouchEvent is in camera coordinates (0..width, 0..height). The camera's HUD gets it as is; if the HUD does not
	 * handle it, the scene gets it moved by the camera's position.
	 */
	public boolean onTouchEvent(final TouchEvent pScreenTouchEvent) {
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pScreenTouchEvent))
			return true;
		final Scene scene = mScene;
		return scene != null && scene.onSceneTouchEvent(TouchEvent.obtain(pScreenTouchEvent.getX() + mCamera.getMinX(),
				pScreenTouchEvent.getY() + mCamera.getMinY(), pScreenTouchEvent.getAction(), pScreenTouchEvent.getPointerID(),
				pScreenTouchEvent.getMotionEvent()));
	}
}
