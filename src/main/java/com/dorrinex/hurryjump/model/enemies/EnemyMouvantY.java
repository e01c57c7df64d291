/*
 * An ordinary enemy that moves vertically 3 units per update. It flips direction at bounds 100
 * units on either side of its spawn y, then defers to Enemy.Update.
 */
package com.dorrinex.hurryjump.model.enemies;

import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.weapons.Projectile;

import java.util.List;

public class EnemyMouvantY extends Enemy {
	
	private float borneHaut;
	private float borneBas;
	
	public EnemyMouvantY(float pX,float pY) {
		super(pX,pY);
		this.direction.setY(3);
		// The bounds are fixed once from pY; for example, spawned at y 500 it turns around at 400
		// and at 600.
		this.borneHaut = pY-100;
		this.borneBas = pY+100;
	}
	
	@Override
	public void Update(final Jumper jumper,List<Projectile> projectiles){
		if(this.getY() <= this.borneHaut){
			this.direction.setY(-this.direction.getY());
		}
		else if(this.getY() >= this.borneBas){
			this.direction.setY(-this.direction.getY());
		}
		super.Update(jumper,projectiles);
	}
	

	@Override
	public void remove() {
		statEnemiesMouvantY.removed();
	}

}
