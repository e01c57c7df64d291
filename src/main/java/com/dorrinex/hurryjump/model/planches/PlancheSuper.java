/*
 * Super jump board whose Force value picks a jump impulse and which of three shared counters it
 * reports to when removed. It idles on a looping animation, restarts that loop during Update
 * whenever the one-shot launch animation has ended, and plays two sounds on launch.
 */
package com.dorrinex.hurryjump.model.planches;

import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;

public class PlancheSuper extends Planche {
	private Force force;
	
	public PlancheSuper(float pX,float pY,Force force) {
		super(pX, pY);
		this.force = force;
		
		// Shows the first idle frame right away, then loops frames 6 to 14; the nine 75 ms
		// durations match those nine frames.
		setCurrentTileIndex(6);
		animate(new long[]{75l,75l,75l,75l,75l,75l,75l,75l,75l},6,14,true);
		
		// Each of the three Force values currently gets the same impulse of 60.
		switch (this.force) {
		case Faible:
			setImpulsion(60f);
			break;
		case Moyen:
			setImpulsion(60f);
			break;
		case Fort:
			setImpulsion(60f);
			break;
		}
	}
		
	@Override
	public void Update(Jumper jumper) {
		// After launchAnimation's single pass stops, the idle loop is started again so the board
		// never stays frozen on its last frame.
		if(!isAnimationRunning())
		{
			animate(new long[]{75l,75l,75l,75l,75l,75l,75l,75l,75l},6,14,true);
		}
		super.Update(jumper);
	
	}

	@Override
	public void launchAnimation() {
		LoadSounds.persobooste.play();
		LoadSounds.bumper.play();
		// Frames 15, 16, 17 then 6 play once, with loop count 0, and end on the idle frame.
		animate(new long[]{75l,75l,75l,75l},new int[]{15,16,17,6},0);
	}
	
	@Override
	public void remove() {
		// Decrements only the counter matching this board's Force.
		switch (force) {
		case Faible:
			statPlancheSuperFaible.removed();
			break;
		case Moyen:
			statPlancheSuperMoyenne.removed();
			break;
		case Fort:
			statPlancheSuperForte.removed();
			break;
		}
	}

}
