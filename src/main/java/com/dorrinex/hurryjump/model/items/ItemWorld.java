/*
 * Base for items placed in the level. Static counters shared by all instances track how many of
 * each kind are spawned for a difficulty. initializeStats must run before getNewCoin or any remove
 * that uses a counter, because the static fields start as null. Subclasses test for contact in
 * their Update, set isColliding, and then call this Update, which passes on to Item's
 * parameterless Update.
 */
package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Difficulty;
import com.dorrinex.hurryjump.model.planches.Planche;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class ItemWorld extends Item {
	// ===========================================================
	// Fields
	// ===========================================================
	protected static StatItem statCoins;

	protected static StatItem statEnemies;
	protected static StatItem statEnemiesMouvantX;
	protected static StatItem statEnemiesMouvantY;
	protected static StatItem statEnemiesBoss;
	protected static StatItem statEnemiesRocket;

	protected static StatItem statJetpackFaible;
	protected static StatItem statJetpackMoyen;
	protected static StatItem statJetpackFort;

	protected static StatItem statShieldFaible;
	protected static StatItem statShieldMoyen;	
	protected static StatItem statShieldFort;

	/**
	 * Set by subclasses when the jumper picks the item up, and read through isColliding.
	 */
	protected boolean isColliding = false;

	// ===========================================================
	// Constructors
	// ===========================================================
	public ItemWorld(final float pX, final float pY, final TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	public boolean isFarAway(final Planche dernierePlanche) {
		// True once the item's Y is equal to or greater than the last plank's Y.
		return this.getY() >= dernierePlanche.getY();
	}

	/**
	 * Replaces every counter, so calling it again starts a fresh count for the new difficulty.
	 */
	public static void initializeStats (Difficulty difficulty) {
		statCoins = new StatItem(0,difficulty.getNbCoins());
		statEnemies = new StatItem(0,difficulty.getNbEnemies());
		statEnemiesMouvantX = new StatItem(0,difficulty.getNbEnemiesMouvantX());
		statEnemiesMouvantY = new StatItem(0,difficulty.getNbEnemiesMouvantY());
		statEnemiesBoss= new StatItem(0, difficulty.getNbEnemiesBoss());
		statEnemiesRocket= new StatItem(0, difficulty.getNbEnemiesRocket());
		statJetpackFaible = new StatItem(0,difficulty.getNbJetpackFaible());
		statJetpackMoyen = new StatItem(0,difficulty.getNbJetpackMoyen());
		statJetpackFort = new StatItem(0,difficulty.getNbJetpackFort());
		statShieldFaible = new StatItem(0,difficulty.getNbShieldFaible());
		statShieldMoyen = new StatItem(0,difficulty.getNbShieldMoyen());
		statShieldFort = new StatItem(0,difficulty.getNbShieldFort());
	}
	/**
	 * Returns null when the counter reports no coin is needed, so callers must check for null. A
	 * new coin starts at X -500 with the given Y.
	 */
	public static Coin getNewCoin(final float positionY) {
		Coin coin = null;
		final float positionX = -500f;
		if (tryStatItem(statCoins)) {
			coin = new Coin(positionX, positionY);
		}
		return coin;
	}

	/**
	 * The spawn is recorded through added in the same call as the check, so a true result has
	 * already been counted.
	 */
	private static boolean tryStatItem(final StatItem statItem) {
		if (statItem.isNeeded()) {
			statItem.added();
			return true;
		}
		return false;
	}

	public void Update(final Jumper jumper) {
		super.Update();
	}

	public abstract void remove();

	/**
	 * @return the isColliding
	 */
	public boolean isColliding() {
		return this.isColliding;
	}

	/**
	 * @param bool the isColliding to set
	 */
	public void setColliding(boolean bool) {
		this.isColliding = bool;
	}

}
