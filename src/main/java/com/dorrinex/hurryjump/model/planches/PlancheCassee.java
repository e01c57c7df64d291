/*
 * Broken plank: it gives no boost, and on contact it plays the break animation and two sounds,
 * ignoring further contact until the animation returns to tile 3.
 */
package com.dorrinex.hurryjump.model.planches;

import com.dorrinex.hurryjump.model.data.LoadSounds;

public class PlancheCassee extends Planche
{
	public PlancheCassee(float pX, float pY) {
		super(pX, pY);
		this.setImpulsion(0);
		this.setCurrentTileIndex(3);
	}
	
	@Override
	public void launchAnimation() {
		if(this.getCurrentTileIndex() == 3) {
			animate(new long[]{75, 1800, 100, 100}, new int[]{4,5,4, 3}, 0);
			LoadSounds.ohno.play();
			LoadSounds.planchecasse.play();
		}
		
	}
	
	public void remove() {
		statPlancheCassee.removed();
	}

}
