/*
 * Spring sprite for the launch: the constructor places it at (198, 507) and starts the jumper's
 * looping four-frame idle animation. start() plays frames 0 to 6 once, and launch() plays the
 * release frames, lifts the jumper 50 units and gives it speed -35 with acceleration 1.
 */
package com.dorrinex.hurryjump.model;

import com.dorrinex.hurryjump.HurryJumpActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Ressort extends AnimatedSprite {

	private DoodleWorld doodleWorld;
	private boolean isDragged;
	private JumperStart jumperStart;

	public Ressort(DoodleWorld doodleWorld, JumperStart jumperStart) {
		super(198f, 507f, HurryJumpActivity.textureRegionLancement);
		this.doodleWorld = doodleWorld;
		this.jumperStart = jumperStart;
		jumperStart.animate((new long[] { 1000, 100, 40, 100 }), 0, 3, true);
		this.setCurrentTileIndex(0);
	}

	public void start() {
		this.animate((new long[] { 150, 150, 150, 150, 150, 150, 150 }), 0, 6,
				false);
	}

	public void launch() {
		this.animate((new long[] { 50, 50, 50, 500 }), new int[] { 5, 4, 7, 10 },
				0);
		jumperStart.setPosition(jumperStart.getX(), jumperStart.getY() - 50f);
		jumperStart.direction.setY(-35f);
		jumperStart.coeffChute = 1f;
		jumperStart.stopAnimation(4);
	}

}
