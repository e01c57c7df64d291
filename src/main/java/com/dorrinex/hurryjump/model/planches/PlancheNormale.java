/*
 * The default plank: a jump of -22, tiles 0, 1, 2, 0 at 75 ms each with the bounce sound, and
 * remove() releases a normal-plank slot.
 */
package com.dorrinex.hurryjump.model.planches;

import com.dorrinex.hurryjump.model.data.LoadSounds;

public class PlancheNormale extends Planche {

	public PlancheNormale(float pX, float pY) {
		super(pX, pY);
		this.setImpulsion(22);
	}

	@Override
	public void launchAnimation() {
		this.animate(new long[] { 75, 75, 75, 75 }, new int[] { 0, 1, 2, 0 }, 0);
		LoadSounds.rebond.play();
	}
	
	public void remove() {
		statPlancheNormale.removed();
	}

}
