// Stand-in for the AndEngine GLES1 engine: the largest surface with the given width:height ratio that fits the space offered.
package org.anddev.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}

	@Override
	public void onMeasure(final RenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int width = MeasureSpec.getSize(pWidthMeasureSpec);
		final int height = MeasureSpec.getSize(pHeightMeasureSpec);
		if (height == 0 || (float) width / height < mRatio)
			pRenderSurfaceView.setMeasuredDimensionProxy(width, Math.round(width / mRatio));
		else
			pRenderSurfaceView.setMeasuredDimensionProxy(Math.round(height * mRatio), height);
	}
}
