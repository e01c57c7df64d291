/*
 * The plain enemy, with default texture and behaviour, reported to statEnemies when removed.
 */
package com.dorrinex.hurryjump.model.enemies;

public class EnemyNormal extends Enemy {

	public EnemyNormal(float pX, float pY) {
		super(pX, pY);
	}

	@Override
	public void remove() {
		statEnemies.removed();
	}
}
