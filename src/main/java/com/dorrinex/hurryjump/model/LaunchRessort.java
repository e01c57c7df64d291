/*
 * Builds the launch setup: initialize() creates the ramp sprite, the jumper and a Ressort bound to
 * that jumper, then attaches them to the scene with the jumper last. The getters return null until
 * initialize() has run.
 */
package com.dorrinex.hurryjump.model;

import com.dorrinex.hurryjump.HurryJumpActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class LaunchRessort {

	private Ressort ressort;
	private Sprite rampeSprite;
	private JumperStart jumperStart;
	private Scene mainScene;
	private DoodleWorld doodleWorld;

	public Ressort getRessort() {
		return ressort;
	}

	public Sprite getRampe() {
		return rampeSprite;
	}

	public JumperStart getJumperStart() {
		return jumperStart;
	}

	public LaunchRessort(Scene main, DoodleWorld doodle) {

		mainScene = main;
		doodleWorld = doodle;
	}

	public void initialize() {
		rampeSprite = new Sprite(0f, 432f,
				HurryJumpActivity.textureRegionRampe);
		jumperStart = new JumperStart(193f, 530f,
				HurryJumpActivity.textureRegionJumperStart);

		// The jumper must exist before this line, because the Ressort constructor starts the
		// jumper's animation.
		ressort = new Ressort(doodleWorld, jumperStart);

		mainScene.attachChild(rampeSprite);
		mainScene.attachChild(ressort);
		mainScene.attachChild(jumperStart);

	}

}
