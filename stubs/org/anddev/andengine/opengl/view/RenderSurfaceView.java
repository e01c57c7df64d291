// Stand-in for the AndEngine GLES1 engine: the game's surface as a plain View (no GL); it sizes itself by the resolution policy and hands touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** No GL here: nothing to choose. */
	public void setEGLConfigChooser(final boolean pNeedDepth) {
	}

	public void setRenderer(final Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		if (mEngine == null)
			super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
		else
			mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
		setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
	}

	/** Every touch is taken, so the whole gesture (down, moves, up) comes here. */
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (mEngine != null)
			mEngine.onTouch(this, pMotionEvent);
		return true;
	}
}
