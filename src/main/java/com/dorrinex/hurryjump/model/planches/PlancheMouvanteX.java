/*
 * Plank that moves horizontally at 2, 4 or 6 per update according to its Force and turns around at
 * the edges 0 and 480.
 */
package com.dorrinex.hurryjump.model.planches;

import com.dorrinex.hurryjump.model.Jumper;

public class PlancheMouvanteX extends Planche {
	private Force force;

	public PlancheMouvanteX(float pX, float pY, Force force) {
		super(pX, pY);

		this.force = force;
		this.setCurrentTileIndex(0);

		this.setImpulsion(22);

		switch (this.force) {
		case Faible:
			direction.setX(2);
			break;
		case Moyen:
			direction.setX(4);
			break;
		case Fort:
			direction.setX(6);
			break;
		}
	}

	@Override
	public void launchAnimation() {
		this.animate(new long[] { 75, 75, 75, 75 }, new int[] { 0, 1, 2, 0 }, 0);
	}

	public void Update(final Jumper jumper) {
		// The direction is checked before super.Update moves the plank; on the first update x is
		// still -500, so the direction flips and the plank starts moving left from its random x.
		if (this.getX() <= 0) {
			direction.setX(-direction.getX());

		} else if (this.getX() + this.getWidth() >= 480) {
			direction.setX(-direction.getX());
		}

		super.Update(jumper);
	}
	
	public void remove() {
		
		switch (this.force) {
		case Faible:
			statPlancheMouvanteXLente.removed();
			break;
		case Moyen:
			statPlancheMouvanteXMoyenne.removed();
			break;
		case Fort:
			statPlancheMouvanteXRapide.removed();
			break;
		}
		
	}

}
