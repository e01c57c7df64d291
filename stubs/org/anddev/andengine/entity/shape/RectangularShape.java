// Stand-in for the AndEngine GLES1 engine: a box with a size; touches and collisions test axis-aligned boxes in scene coordinates.
package org.anddev.andengine.entity.shape;

public abstract class RectangularShape extends Shape {
	private float mBaseWidth;
	private float mBaseHeight;
	private float mWidth;
	private float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mBaseWidth = mWidth = pWidth;
		mBaseHeight = mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getBaseWidth() {
		return mBaseWidth;
	}

	public float getBaseHeight() {
		return mBaseHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** Makes the current size the one reset() restores. */
	public void setBaseSize() {
		mBaseWidth = mWidth;
		mBaseHeight = mHeight;
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Overlap of the two boxes in scene coordinates; visibility and rotation are not looked at. */
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = convertLocalToSceneCoordinates(0, 0);
		final float[] b = pOtherShape.convertLocalToSceneCoordinates(0, 0);
		return a[0] < b[0] + pOtherShape.getWidth() && b[0] < a[0] + mWidth
				&& a[1] < b[1] + pOtherShape.getHeight() && b[1] < a[1] + mHeight;
	}

	@Override
	public void reset() {
		super.reset();
		mWidth = mBaseWidth;
		mHeight = mBaseHeight;
	}
}
