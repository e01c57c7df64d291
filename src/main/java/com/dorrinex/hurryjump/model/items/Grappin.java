/*
 * A grappling item. use places the held item sprite 400 units above the jumper, makes the jumper
 * jump and grants invincibility. Update then moves the hook 5 units per frame along Y at the
 * jumper's X until it touches the jumper, and from then on pins it 100 units above with tile 1. A
 * background thread ends the effect after about 1 s and allows reuse about 2.5 s later.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.screens.HudManager;

public class Grappin extends ItemJumper {
	// ===========================================================
	// Fields
	// ===========================================================
	public boolean collidingJumper ;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public Grappin(String titre, String description, int prix, int niveau) {
		super(0, 0, HurryJumpActivity.textureRegionGrappin);
		this.nom = titre;
		this.description = description;
		this.prix = prix;
		this.niveauRequis = niveau;
		this.image = R.drawable.jumpergrappin;
		this.setRotationCenter(this.getWidth() / 2f, this.getHeight() / 2f);
		this.collidingJumper = false;
		this.id = 13;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void Update(Jumper jumper) {
		// The flag latches: once it is true, later frames without contact keep the hook pinned.
		if(this.collidesWith(jumper)) {
			this.collidingJumper = true;
		}
		if(!this.collidingJumper) {
			this.setPosition(jumper.getX(), this.getY()+5);
		} else {
			this.setPosition(jumper.getX(), jumper.getY()-100);
			this.setCurrentTileIndex(1);
		}
		
	}
	
	@Override
	public void use(final Jumper jumper, final HudManager hudManager) {
		LoadSounds.grappin.play();
		jumper.getItemJumper().setPosition(jumper.getX(), jumper.getY()-400);
		// Half of Graviton's -75 and twice Parachute's -25.
		jumper.jump(-50);
		jumper.setInvincible(true);
		super.use(jumper, hudManager);
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				// About 1 s of effect (10 x 100 ms). After it, invincibility and the anti-fall
				// flag are cleared, and the hook is hidden and reset to tile 0.
				for(int i=0; i<10 ; i++) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				jumper.setInvincible(false);
				jumper.setUsingAntiChute(false);
				jumper.getItemJumper().setVisible(false);
				jumper.getItemJumper().setCurrentTileIndex(0);
				collidingJumper = false;
				// A further 2.5 s passes before the item can be used again.
				for(int i=0; i<25 ; i++) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Grappin.this.utilisable = true;
			}
		}).start();
	}

}
