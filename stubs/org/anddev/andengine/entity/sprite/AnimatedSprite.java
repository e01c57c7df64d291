// Stand-in for the AndEngine GLES1 engine: a tiled sprite whose tiles follow a frame timeline on the engine clock (while attached to the updated tree).
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUSLY = -1;

	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mAnimationDuration;
	private long mAnimationProgress;
	private int mLoopsLeft;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	/** Every tile of the region in turn, looping. */
	public AnimatedSprite animate(final long pFrameDurationEach) {
		return animate(pFrameDurationEach, true);
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] durations = new long[getTextureRegion().getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		return animate(durations, 0, durations.length - 1, pLoop);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		if (pLastTileIndex - pFirstTileIndex < 1)
			throw new IllegalArgumentException("An animation needs at least two tiles");
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++)
			frames[i] = pFirstTileIndex + i;
		return animate(pFrameDurations, frames, pLoop ? LOOP_CONTINUOUSLY : 0);
	}

	/** pLoopCount: LOOP_CONTINUOUSLY, or how many times to play again after the first (0 = once, then it stops on the last frame). */
	public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		if (pFrameDurations.length != pFrames.length)
			throw new IllegalArgumentException("pFrameDurations and pFrames must have the same length");
		mFrameDurations = pFrameDurations.clone();
		mFrames = pFrames.clone();
		mAnimationDuration = 0;
		for (final long duration : mFrameDurations)
			mAnimationDuration += duration * 1000000L;
		mAnimationProgress = 0;
		mLoopsLeft = pLoopCount;
		mAnimationRunning = true;
		setCurrentTileIndex(mFrames[0]);
		return this;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning)
			return;
		mAnimationProgress += Math.round(pSecondsElapsed * 1e9);
		while (mAnimationProgress >= mAnimationDuration) {
			// A finite animation ends here on its last frame. AndEngine's animate calls can also
			// take a listener that is told when this happens; this stub offers none.
			if (mLoopsLeft == 0 || mAnimationDuration <= 0) {
				mAnimationRunning = false;
				setCurrentTileIndex(mFrames[mFrames.length - 1]);
				return;
			}
			if (mLoopsLeft != LOOP_CONTINUOUSLY)
				mLoopsLeft--;
			mAnimationProgress -= mAnimationDuration;
		}
		long frameEnd = 0;
		for (int i = 0; i < mFrames.length; i++) {
			frameEnd += mFrameDurations[i] * 1000000L;
			if (mAnimationProgress < frameEnd) {
				setCurrentTileIndex(mFrames[i]);
				return;
			}
		}
	}
}
