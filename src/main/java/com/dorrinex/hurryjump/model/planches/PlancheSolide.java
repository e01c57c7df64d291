/*
 * Solid plank: it gives a weaker jump of -18, uses tiles 18 to 20, and plays the same sound as a
 * broken plank on every landing.
 */
package com.dorrinex.hurryjump.model.planches;

import com.dorrinex.hurryjump.model.data.LoadSounds;

public class PlancheSolide extends Planche
{
	public PlancheSolide(float pX, float pY) {
		super(pX, pY);
		this.setImpulsion(18);
		this.setCurrentTileIndex(18);
	}
	
	@Override
	public void launchAnimation() {
		LoadSounds.ohno.play();
		this.animate(new long[]{75, 75, 75, 75}, new int[]{18, 19, 20, 18}, 0);
	}

	public void remove() {
		statPlancheSolide.removed();
	}	
}
