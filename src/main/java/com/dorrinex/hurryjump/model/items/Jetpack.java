/*
 * A jetpack the jumper wears. A Force strength sets its impulse, shop id and image. It tracks
 * purchase and equip state with its own fields, and buy deducts credits locally before reporting
 * to the remote service. animate plays the launch frames for the chosen strength. Update loops the
 * matching flame frames whenever no animation is running and keeps the sprite on the jumper.
 */
package com.dorrinex.hurryjump.model.items;

import android.util.Log;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.planches.Force;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.json.JSONObject;

public class Jetpack extends ItemWorld {
	// ===========================================================
	// Fields
	// ===========================================================
	Force force;

	private float impulsion;
	private boolean isEquiped;
	private boolean isBought;


	// ===========================================================
	// Constructors
	// ===========================================================
	public Jetpack(final float pX, final float pY, final TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public Force getForce() {
		return force;
	}

	public void setForce(final Force force) {
		this.force = force;
		// Each strength sets an impulse, an id and an image: Faible 45, Moyen 60, Fort 75.
		switch (this.force) {
		case Faible :
			this.setImpulsion(45);
			this.id = 8;
			this.image = R.drawable.jumperjetpack1;
			break;
		case Moyen :
			this.setImpulsion(60);
			this.id = 9;
			this.image = R.drawable.jumperjetpack2;
			break;
		case Fort :
			this.setImpulsion(75);
			this.id = 10;
			this.image = R.drawable.jumperjetpack3;
			break;
		}
	}

	public void animate() {
		LoadSounds.jetpack.play();
		// Each strength uses its own block of tiles, 8 apart: 0-4, 8-12 and 16-20. Each frame
		// lasts 100 ms except the last, which lasts 50 ms.
		switch (this.force) {
		case Faible :
			this.animate(new long[] { 100, 100, 100, 100, 50 }, new int[] { 0, 1, 2, 3, 4 }, 0);
			break;
		case Moyen :
			this.animate(new long[] { 100, 100, 100, 100, 50 }, new int[] { 8, 9, 10, 11, 12 }, 0);
			break;
		case Fort :
			this.animate(new long[] { 100, 100, 100, 100, 50 }, new int[] { 16, 17, 18, 19, 20 }, 0);
			break;
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	public void equip() {
		// Only a bought jetpack ends up equipped.
		this.setEquiped(this.isBought);
	}

	public void unequip() {
		this.setEquiped(false);
	}

	public void getFromWebService() {	
		this.isBought = true;
	}

	public void buy() {
		// Credits drop and are saved before the remote calls. isBought is set at the end, without
		// waiting for them.
		Jumper.stats.addCredits(-this.prix);
		Jumper.stats.saveStats();
		Log.v("Dorrinex", "AddItem " + id);
		HurryJumpActivity.dorrinexBase.setItem(this.id, new ICallback() {
			@Override
			public void callback(final JSONObject json) {
				// Runs only after setItem calls back. It sends the credit total read at that
				// moment, as a string.
				HurryJumpActivity.dorrinexBase.updateUser("credits", "" + Jumper.stats.getCredits(), new ICallback() {
					@Override
					public void callback(final JSONObject json) {
					}
				});   
			}
		});
		this.isBought = true;

	}

	public void buyForFree() {
		this.isBought = true;
	}

	public boolean isEquiped() {
		return this.isEquiped;
	}

	public void setEquiped(final boolean isEquiped) {
		this.isEquiped = isEquiped;
	}

	public boolean isBought() {
		return this.isBought;
	}

	@Override
	public void Update(final Jumper jumper) {
		// Once no animation is running, three frames starting at the launch's last frame (4-6,
		// 12-14 or 20-22) loop at 75 ms each.
		if(!this.isAnimationRunning()) {
			switch (this.force) {
			case Faible :
				this.animate(new long[] { 75, 75, 75 },4,6, true);
				break;
			case Moyen :
				this.animate(new long[] { 75, 75, 75 },12,14, true);
				break;
			case Fort :
				this.animate(new long[] { 75, 75, 75 },20,22, true);
				break;
			}
		}
		// The sprite is moved to the jumper's coordinates every frame, before the base Update.
		this.setPosition(jumper.getX(), jumper.getY());
		super.Update(jumper);
	}

	@Override
	public void remove() {

	}

	// ===========================================================
	// Methods
	// ===========================================================
	public float getImpulsion() {
		// Returned negated, so Fort's 75 comes back as -75, the value ItemJetpack passes to jump.
		return -impulsion;
	}

	public void setImpulsion(float impulsion) {
		this.impulsion = impulsion;
	}

}
