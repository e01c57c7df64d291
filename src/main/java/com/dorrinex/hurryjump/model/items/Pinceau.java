/*
 * Pinceau is a usable item: use() makes the jumper invincible and marks it as painting, shows this
 * sprite 300 units further along y from the jumper, and plays its appearance frames. A background
 * thread then waits about 3.3 s (10 × 330 ms), restores the jumper's fall coefficient and flags,
 * hides the jumper's current item, and after 2.5 s more (25 × 100 ms) sets utilisable back to
 * true. While the sprite is shown, Update bounces a falling jumper that lands on it harder than a
 * plank does.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.screens.HudManager;

public class Pinceau extends ItemJumper {

	public Pinceau(String titre, String description, int prix, int niveau) {
		super(0, 0, HurryJumpActivity.textureRegionAntiGrav);

		nom = titre;
		this.description = description;
		this.prix = prix;
		niveauRequis = niveau;
		image = R.drawable.jumperpinceau;
		this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
	}

	@Override
	public void Update(final Jumper jumper) {
		// The landing test is the same one Planche uses, but the jump value of -40 is stronger
		// than a normal plank's -22 (its getImpulsion() of 22 negated).
		if (jumper.isFalling() && !jumper.isCollidingEnemy()
				&& collisionHorizontal(jumper) && this.collidesWith(jumper)
				&& this.collisionVertical(jumper)) {
			jumper.setCoeffChute(0.8f);
			jumper.jump(-40);
			rebondAnimation();
		}

	}

	public void apparitionAnimation() {
		// 18 frame durations for tiles 0 through 17, played without looping, so the sprite stops
		// on tile 17, where rebondAnimation starts.
		animate(new long[] { 25, 25, 25, 35, 35, 35, 35, 35, 35, 35, 35, 35,
				35, 35, 35, 35, 35, 35 }, 0, 17, false);
	}

	public void rebondAnimation() {
		animate(new long[] { 75, 75, 75, 75 }, new int[] {17, 18, 19, 20}, 0);
	}

	private boolean collisionVertical(Jumper jumper) {
		// The jumper's y plus 80 must lie within 10 of this sprite's y: with this y = 500, jumper
		// y from 410 to 430 passes.
		return (Math.abs((jumper.getY() + 80) - this.getY()) <= 10);
	}

	private boolean collisionHorizontal(Jumper jumper) {
		// Uses two points inside the jumper: with x = 100 and width 60, the right probe is 140 and
		// the left probe is 115, so an item spanning 130 to 210 overlaps.
		return (jumper.getX() + (jumper.getWidth() / 1.5) >= this.getX() && jumper
				.getX() + (jumper.getWidth() / 4) <= (this.getX() + this
				.getWidth()));
	}

	public void use(final Jumper jumper, HudManager hudManager) {
		jumper.setInvincible(true);
		// super.use runs after invincibility is set and before the painting flag, so those flags
		// are already in place by the time the sprite appears.
		LoadSounds.timelapse.play();
		super.use(jumper, hudManager);
		jumper.setPainting(true);
		this.setVisible(true);		
		this.setPosition(jumper.getX(), jumper.getY() + 300);

		apparitionAnimation();

		// Sleeping in ten short steps keeps the total delay near 3.3 s; an interrupt only prints
		// its trace and the loop goes on, so the timing still completes.
		Thread thread = new Thread(new Runnable() {
			public void run() {

				for (int i = 0; i < 10; i++) {
					try {
						Thread.sleep(330);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				jumper.setCoeffChute(0.8f);
				jumper.setInvincible(false);
				jumper.setUsingAntiChute(false);
				// Acts on the jumper's current item, not on this instance, and resets it to tile 0
				// for its next appearance.
				jumper.getItemJumper().setVisible(false);
				jumper.getItemJumper().setCurrentTileIndex(0);
				jumper.setPainting(false);
				for (int i = 0; i < 25; i++) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Becomes usable again only after the extra 2.5 s wait has ended.
				utilisable = true;

			}
		});
		thread.start();
	}
}
