// Stand-in for the AndEngine GLES1 engine: position, visibility, rotation, colour and children of an entity; draws nothing.
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Entity implements IEntity {
	private final float mInitialX;
	private final float mInitialY;
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private IEntity mParent;
	// other threads of the game attach and detach while the engine steps
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		mInitialX = mX = pX;
		mInitialY = mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		setColor(pRed, pGreen, pBlue);
	}

	public IEntity getParent() {
		return mParent;
	}

	public void setParent(final IEntity pEntity) {
		mParent = pEntity;
	}

	// as in the engine: no check, an entity can be attached twice
	public void attachChild(final IEntity pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = mChildren.remove(pEntity);
		if (removed && pEntity.getParent() == this)
			pEntity.setParent(null);
		return removed;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChild(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public IEntity getFirstChild() {
		final Object[] children = mChildren.toArray();
		return children.length == 0 ? null : (IEntity) children[0];
	}

	public IEntity getLastChild() {
		final Object[] children = mChildren.toArray();
		return children.length == 0 ? null : (IEntity) children[children.length - 1];
	}

	/** Parents' offsets are added; rotation is ignored (all the game's parents sit at 0,0 unrotated). */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		if (mParent != null)
			return mParent.convertLocalToSceneCoordinates(mX + pX, mY + pY);
		return new float[] { mX + pX, mY + pY };
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] origin = convertLocalToSceneCoordinates(0, 0);
		return new float[] { pX - origin[0], pY - origin[1] };
	}

	/** Invisible entities are updated too; only attached ones are reached. */
	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntity child : mChildren)
			child.onUpdate(pSecondsElapsed);
	}

	/** Back to the constructor's position, visible, no rotation, white; the children too. */
	public void reset() {
		mX = mInitialX;
		mY = mInitialY;
		mVisible = true;
		mRotation = 0;
		mRed = mGreen = mBlue = 1;
		for (final IEntity child : mChildren)
			child.reset();
	}
}
