/*
 * A tougher enemy with its own texture. It starts on tile 20, loops tiles 20 to 24, and needs
 * Enemy's hit counter to reach 3 before being killed.
 */
package com.dorrinex.hurryjump.model.enemies;

import com.dorrinex.hurryjump.HurryJumpActivity;

public class EnemyBoss extends Enemy {
	
	public EnemyBoss(float pX,float pY){
		super(pX,pY,HurryJumpActivity.textureRegionEnemyBoss);
		setCurrentTileIndex(20);
		resistance = 3;
	}
		
	@Override
	public void animate(){
		this.animate(new long[]{100,100,100,100,100},20, 24, true);
	}

	@Override
	public void remove() {
		statEnemiesBoss.removed();
	}

}
