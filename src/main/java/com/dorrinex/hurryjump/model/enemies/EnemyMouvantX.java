/*
 * An ordinary enemy that moves horizontally 3 units per update. It flips direction at the x 0 and
 * x 480 bounds, then hands off to Enemy.Update for hits and movement.
 */
package com.dorrinex.hurryjump.model.enemies;

import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.weapons.Projectile;

import java.util.List;

public class EnemyMouvantX extends Enemy {

	public EnemyMouvantX(float pX,float pY){
		super(pX,pY);
		this.direction.setX(3);
	}
	
	@Override
	public void Update(final Jumper jumper,List<Projectile> projectiles){
		if(this.getX() <= 0){
			this.direction.setX(-this.direction.getX());
		}
		else if(this.getX()+this.getWidth() >= 480){
			this.direction.setX(-this.direction.getX());
		}
		super.Update(jumper,projectiles);
	}

	@Override
	public void remove() {
		statEnemiesMouvantX.removed();
	}
	
}
