/*
 * Plank that moves along y between 100 above and 100 below its starting y, at 2, 4 or 6 per update
 * according to its Force, starting toward larger y.
 */
package com.dorrinex.hurryjump.model.planches;

import com.dorrinex.hurryjump.model.Jumper;

public class PlancheMouvanteY extends Planche {
	private int deplacementHaut = 0;
	private float borneHaut;
	private float borneBas;
	private Force force;

	public PlancheMouvanteY(float pX, float pY, Force force) {
		super(pX, pY);
		// The bounds are fixed at creation: with pY 1000 the plank turns at 900 and 1100.
		borneHaut = pY - 100;
		borneBas = pY + 100;
		this.force = force;
		this.setCurrentTileIndex(0);
		this.setImpulsion(22);
		switch (this.force) {
		case Faible:
			direction.setY(2);
			break;
		case Moyen:
			direction.setY(4);
			break;
		case Fort:
			direction.setY(6);
			break;
		}
	}

	@Override
	public void launchAnimation() {
		this.animate(new long[] { 75, 75, 75, 75 }, new int[] { 0, 1, 2, 0 }, 0);
	}

	public void remove() {
		
		switch (this.force) {
		case Faible:
			statPlancheMouvanteYLente.removed();
			break;
		case Moyen:
			statPlancheMouvanteYMoyenne.removed();
			break;
		case Fort:
			statPlancheMouvanteYRapide.removed();
			break;
		}
		
	}
	
	@Override
	public void Update(final Jumper jumper) {		
		// The turn happens once the plank reaches or passes a bound; the move in super.Update can
		// carry it up to one step past that bound.
		if ( this.getY() <= borneHaut ) {
			direction.setY(-direction.getY());
		}
		else if ( this.getY() >= borneBas ) {
			direction.setY(-direction.getY());
		}
		super.Update(jumper);
	}
}
