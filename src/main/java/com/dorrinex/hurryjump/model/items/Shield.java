/*
 * Shield is a world item that follows the jumper each Update, starting off-screen at x -500. Its
 * Force chooses the tile, the shop drawable and the item id (15, 16 or 17). It keeps bought,
 * equipped and activated flags; equip only takes effect once bought. buy deducts the price, saves
 * the stats, registers the item remotely and then sends the new credit total.
 */
package com.dorrinex.hurryjump.model.items;

import android.util.Log;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.planches.Force;

import org.json.JSONObject;

public class Shield extends ItemWorld {
	Force force;
	private boolean isEquiped;
	private boolean isBought;
	private boolean isActivated;

	public Shield() {
		super(-500, 0, HurryJumpActivity.textureRegionShield);
	}

	/**
	 * Must be called before buy, because buy sends the id that is set here.
	 */
	public void setForce(Force force) {
		this.force = force;
		switch (this.force) {
		case Faible:
			this.setCurrentTileIndex(0);
			id = 15;
			image = R.drawable.jumpershield1;
			break;
		case Moyen:
			this.setCurrentTileIndex(1);
			image = R.drawable.jumpershield2;
			id = 16;
			break;
		case Fort:
			this.setCurrentTileIndex(2);
			image = R.drawable.jumpershield3;
			id = 17;
			break;
		}
	}

	/**
	 * Sets only the displayed tile; the id and the drawable stay as setForce left them.
	 */
	public void setTileIndex(Force force) {
		switch (force) {
		case Faible:
			this.setCurrentTileIndex(0);
			break;
		case Moyen:
			this.setCurrentTileIndex(1);
			break;
		case Fort:
			this.setCurrentTileIndex(2);
			break;
		}
	}

	public void equip() {
		// Copies isBought, so equipping a shield that was not bought leaves it unequipped.
		this.setEquiped(this.isBought);
	}

	public void unequip() {
		this.setEquiped(false);
	}

	/**
	 * Marks the shield as owned without charging credits, the same as buyForFree.
	 */
	public void getFromWebService() {
		isBought = true;
	}

	public void buy() {
		Jumper.stats.addCredits(-prix);
		Jumper.stats.saveStats();
		Log.v("Dorrinex", "AddItem " + id);
		// The credit update is sent only from the setItem callback, so it always follows the item
		// registration.
		HurryJumpActivity.dorrinexBase.setItem(id, new ICallback() {
			
			@Override
			public void callback(JSONObject jsonObject) {
				HurryJumpActivity.dorrinexBase.updateUser("credits", Jumper.stats.getCredits()
						+ "", new ICallback() {
					
					@Override
					public void callback(JSONObject jsonObject) {
						
					}
				});
					
				
			}
		});

		// Set right after the request is issued, without depending on either callback.
		isBought = true;
	}

	public void buyForFree() {
		isBought = true;
	}

	public boolean isEquiped() {
		return isEquiped;
	}

	public void setEquiped(boolean isEquiped) {
		this.isEquiped = isEquiped;
	}

	public boolean isBought() {
		return isBought;
	}

	@Override
	public void Update(Jumper jumper) {
		this.setPosition(jumper.getX(), jumper.getY());

	}

	@Override
	public void remove() {

	}

	public Force getForce() {
		return force;
	}

	public boolean isActivated() {
		return isActivated;
	}

	public void setActivated(boolean isActivated) {
		this.isActivated = isActivated;
	}
}
