/*
 * Base for items the jumper carries, holding purchase, equip and usability state. Subclasses call
 * use here to mark themselves unusable, then set utilisable back when their effect ends. buy takes
 * the price from local credits, saves stats and reports the item to the remote service, which then
 * receives the new credit total. Update keeps the sprite on the jumper's position.
 */
package com.dorrinex.hurryjump.model.items;

import android.util.Log;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.HudManager;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.json.JSONObject;

public class ItemJumper extends Item {
	// ===========================================================
	// Fields
	// ===========================================================
	
	private boolean isEquiped;
	private boolean isBought;
	/**
	 * True when the item can be triggered. It stays false from a use call until the subclass
	 * resets it.
	 */
	protected boolean utilisable;
	
	/**
	 * @param utilisable the utilisable to set
	 */
	public void setUtilisable(boolean utilisable) {
		this.utilisable = utilisable;
	}

	// ===========================================================
	// Constructors
	// ===========================================================
	public ItemJumper(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.setEquiped(false);
		this.isBought = false;
		this.utilisable = true;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public boolean isUtilisable() {
		return this.utilisable;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	public void use(Jumper jumper, HudManager hudManager) {
		this.utilisable = false;
	}

	public void equip() {
		// Only a bought item ends up equipped. An unbought one is set to unequipped.
		this.setEquiped(this.isBought);
	}

	public void unequip() {
		this.setEquiped(false);
	}
	
	/**
	 * Marks the item as owned with no credit change.
	 */
	public void getFromWebService() {	
		this.isBought = true;
	}

	public void buy() {
		Log.v("Dorrinex", "AddItem " + id);
		// Credits are deducted and saved before the remote calls, so the local total does not wait
		// on the network.
		Jumper.stats.addCredits(-this.prix);
		Jumper.stats.saveStats();
		HurryJumpActivity.dorrinexBase.setItem(this.id, new ICallback() {
			@Override
			public void callback(final JSONObject json) {
				// Runs only after setItem calls back. It sends the credit total as read at that
				// moment, as a string.
				HurryJumpActivity.dorrinexBase.updateUser("credits", "" + Jumper.stats.getCredits(), new ICallback() {
					@Override
					public void callback(final JSONObject json) {
					}
				});   
			}
		});
		// isBought is set at once, without waiting for either callback.
		this.isBought = true;
	}
	
	/**
	 * Marks the item as owned with no credit change and no remote call.
	 */
	public void buyForFree() {
		Log.v("Dorrinex", "AddItem " + id);
		this.isBought = true;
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
	
	public void Update(Jumper jumper) {
		this.setPosition(jumper.getX(), jumper.getY());
	}
}
