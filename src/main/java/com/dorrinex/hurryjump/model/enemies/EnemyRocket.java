/*
 * An enemy that loops tiles 0 to 2 until the jumper is at least 400 units lower in y. It then
 * plays the attack tiles, launches with vertical speed -35 plus 0.5 per update, and shows the main
 * tiles. Once its speed turns positive it plays the falling tiles 9 to 15 once. The hasAttacked
 * and isFallingAnimationRunning flags keep each stage from repeating. Enemy.Update still resolves
 * hits and applies movement.
 */
package com.dorrinex.hurryjump.model.enemies;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.weapons.Projectile;

import java.util.List;

public class EnemyRocket extends Enemy {
	private boolean isAttackingAnimationRunning;
	private boolean isAttacking;
	private boolean isFallingAnimationRunning;
	private boolean hasAttacked;
	protected int realHeight = 100;
	protected int realWidth = 50;
	
	private float coeffChute;
	private float impulsion;
	
	public EnemyRocket(float pX,float pY){
		super(pX,pY,HurryJumpActivity.textureRegionEnemyRocket);
		setCurrentTileIndex(0);
		
		this.coeffChute = 0;
		this.impulsion = 0;
		
		animate();
	}
	
	
	public void animate() {
		waitingAnimation();
	}
	
	@Override
	public void Update(final Jumper jumper, List<Projectile> projectiles) {
		if(this.isCloseToJumper(jumper) && hasAttacked==false) {
			attackingAnimation();
			hasAttacked = true;
		}
	
		if(this.isAttacking) {
			this.impulsion = -35;
			this.direction.setY(this.impulsion);
			this.coeffChute = 0.5f;
			mainAnimation();
			this.isAttacking = false;
		}
		
		// Applied every update, including the launch frame. The speed goes -34.5, -34, ... and
		// first becomes positive on the 71st update, which triggers the falling animation.
		this.direction.setY(this.direction.getY()+ this.coeffChute);
		
		if(this.isFalling() && this.isFallingAnimationRunning == false) {
			fallingAnimation();
		}
		
		super.Update(jumper,projectiles);
	}
	
	private boolean isCloseToJumper(Jumper jumper) {
		// For example, a rocket at y 1000 triggers once the jumper's y is 600 or less.
		return jumper.getY() <= this.getY()-400;
	}

	private void waitingAnimation() {
		this.animate(new long[]{100,100,100}, 0, 2, true);
	}
	
	private void attackingAnimation() {
		this.animate(new long[]{100,100,100}, 3, 5, false);
		this.isAttackingAnimationRunning = true;
		this.isAttacking = true;
	}

	private void mainAnimation() {
		this.animate(new long[]{100,100,100}, 6, 8, false);
	}

	private void fallingAnimation() {
		this.animate(new long[]{100,100,100,100,100,100,100}, 9, 15, false);
		this.isFallingAnimationRunning = true;
	}
	
	public boolean isFalling() {
		return this.direction.getY() > 0;
	}
	
	@Override
	public void remove() {
		statEnemiesRocket.removed();
	}
}
