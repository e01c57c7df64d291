/*
 * A parachute the jumper can use. It plays a sound, gives a small jump of -25, grants
 * invincibility and plays its animation without looping at 100 ms per frame. A background thread
 * keeps the held sprite on the jumper for about 1 s. It then ends invincibility, clears the
 * anti-fall flag and hides the sprite, and after about 2.5 s more lets the item be used again.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.screens.HudManager;

public class Parachute extends ItemJumper {
	// ===========================================================
	// Constructors
	// ===========================================================
	public Parachute(String titre, String description, int prix, int niveau) {
		super(0, 0, HurryJumpActivity.textureRegionParachute);
		this.nom = titre;
		this.description = description;
		this.prix = prix;
		this.niveauRequis = niveau;
		this.image = R.drawable.jumperparachute;
		this.id = 11;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================	
	@Override
	public void use(final Jumper jumper, final HudManager hudManager) {
		LoadSounds.parachute.play();
		jumper.jump(-25);
		jumper.setInvincible(true);
		super.use(jumper, hudManager);
		this.animate(100,false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				for(int i=0; i<10 ; i++){
					try {
						Thread.sleep(100);
						// The position is refreshed after each sleep, ten times, besides the base
						// Update each frame.
						jumper.getItemJumper().setPosition(jumper.getX(), jumper.getY());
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
				Parachute.this.utilisable = true;
			}
		}).start();
	}


	@Override
	public void Update(Jumper jumper) {
		super.Update(jumper);
	}

}
