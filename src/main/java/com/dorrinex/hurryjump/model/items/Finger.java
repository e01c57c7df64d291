/*
 * An item that, when used, holds the jumper in place for a short time and then lets play resume.
 * use starts a background thread. The thread spins the jumper's held item sprite, restores falling
 * and resumes the game if the jumper is still dragged, and after a further wait makes the item
 * usable again.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.screens.HudManager;

public class Finger extends ItemJumper {
	// ===========================================================
	// Constructors
	// ===========================================================
	public Finger(String titre, String description, int prix, int niveau) {
		super(0, 0, HurryJumpActivity.textureRegionSlowTime);
		
		this.nom = titre;
		this.description = description;
		this.prix = prix;
		this.niveauRequis = niveau;
		this.setRotationCenter(this.getWidth() / 2f, this.getHeight() / 2f);
		this.image = R.drawable.jumperfinger;
		this.id = 12;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void use(final Jumper jumper, final HudManager hudManager) {
		// Invincibility is set before the base use call, which marks the item unusable until the
		// thread below resets it.
		jumper.setInvincible(true);
		super.use(jumper, hudManager);
		// A zero fall coefficient and a zero vertical direction stop the jumper. The Y where the
		// pause began is recorded.
		jumper.setCoeffChute(0);
		jumper.getDirection().setY(0);
		jumper.setyDebutPause(jumper.getY());
				
		LoadSounds.timelapse.play();
		new Thread(new Runnable() {			
			@Override
			public void run() {
				// 15 steps of 100 ms turn the sprite by 25 degrees each, 375 degrees over about
				// 1.5 s.
				for(int i=0; i<15 ; i++) {
					try {
						Thread.sleep(100);
						jumper.getItemJumper().setRotation(jumper.getItemJumper().getRotation()-25);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Only a jumper that is still dragged gets the fall coefficient 0.8 back and the
				// game state switched to resume.
				if(jumper.isDragged()) {
					jumper.setCoeffChute(0.8f);
					jumper.setInvincible(false);
					jumper.getItemJumper().setVisible(false);
					jumper.setDragged(false);
					hudManager.changeGameState(DoodleWorld.ChangeGameState.resume);

				}
				
				// A further 25 x 100 ms, about 2.5 s, passes before the item can be reused.
				for(int i=0; i<25 ; i++) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Finger.this.utilisable = true;
			}
		}).start();
	}
}
