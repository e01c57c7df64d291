/*
 * An item that launches the jumper with a jump of -75 and grants invincibility while the held
 * sprite spins. Update keeps the sprite 80 units above the jumper's Y each frame. A background
 * thread ends invincibility and hides the sprite after about 1 s, and allows reuse after about 2.5
 * s more.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.HudManager;

public class Graviton extends ItemJumper {
	// ===========================================================
	// Constructors
	// ===========================================================
	public Graviton(String titre, String description, int prix, int niveau) {
		super(0, 0, HurryJumpActivity.textureRegionAntiGrav);
		this.nom = titre;
		this.description = description;
		this.prix = prix;
		this.niveauRequis = niveau;
		this.image = R.drawable.jumpergraviton;
		this.setRotationCenter(this.getWidth() / 2f, this.getHeight() / 2f);
		this.id = 14;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void Update(Jumper jumper) {
		// This overrides ItemJumper.Update without calling it, so only this offset position
		// applies.
		this.setPosition(jumper.getX(), jumper.getY()-80);
	}
	
	@Override
	public void use(final Jumper jumper, final HudManager hudManager) {
		jumper.jump(-75);
		jumper.setInvincible(true);
		// The base call marks the item unusable. The thread below is what sets it back.
		super.use(jumper, hudManager);
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				for(int i=0; i<10 ; i++) {
					try {	
						// The rotation comes before each sleep, so the 10 steps turn the sprite
						// 250 degrees in total.
						jumper.getItemJumper().setRotation(jumper.getItemJumper().getRotation()-25);
						Thread.sleep(100);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				jumper.setInvincible(false);
				jumper.setUsingAntiChute(false);
				jumper.getItemJumper().setVisible(false);
				for(int i=0; i<25 ; i++) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Graviton.this.utilisable = true;
			}
		}).start();
	}

}
