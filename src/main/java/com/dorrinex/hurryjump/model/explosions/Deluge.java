/*
 * exploser locks onto a visible, locked enemy from the list and places this sprite centred on it
 * at 500 more in y, rising 35 per update. While launched, Update waits for contact with that
 * enemy. On contact it marks the enemy colliding, flags it to give coins, hides itself, stops, and
 * adds 5 to the weapon's shot count.
 */
package com.dorrinex.hurryjump.model.explosions;

import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.enemies.Enemy;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Deluge extends Explosion {

	public Deluge(TiledTextureRegion textureRegion) {
		super(textureRegion);
		image=R.drawable.jumpermissile2;
		animate(75);
		this.direction.setY(-35);
		id=6;
	}

	public void Update(Jumper jumper,Camera camera, ArrayList<Enemy> enemiesNormaux, ArrayList<Enemy> enemiesMouvantX, ArrayList<Enemy> enemiesMouvantY, ArrayList<Enemy> enemiesBoss, ArrayList<Enemy> enemiesRocket){
		if(isLaunched){
			
			// enemyLocked must be non-null whenever isLaunched is true; exploser sets both
			// together.
			if (enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
				this.setVisible(false);
				isLaunched=false;
				jumper.getArmeActuelle().setNombreTirActuel((int) jumper.getArmeActuelle().getNombreTirActuel()+5);
				enemyLocked.setGiveCoins(true);
			}
		
			super.Update();
		}
	}

	@Override
	public void exploser(ArrayList<Enemy> enemies, Jumper jumper)
	{
		if(enemies != null){
			//synchronized est là pour éviter les problèmes de synchronisation car on
			//enleve des items d'une liste en méme temps que l'on y ajoute
			synchronized(enemies){
				// Each matching enemy overwrites enemyLocked and the position, so with several
				// locked enemies the last one in list order becomes the target.
				for (Enemy enemy : enemies) {
					if (enemy.isVisible() && enemy.isLocked()){
						enemyLocked=enemy;
						isLaunched=true;
						this.setVisible(true);
 						this.setPosition(enemyLocked.getX()+enemyLocked.getWidth()/2-this.getWidth()/2, enemyLocked.getY()+500);						
 						// This reads the count before this shot's cost, since the +5 is only added
 						// on impact in Update.
 						if(jumper.getArmeActuelle().nombreTirActuel >= jumper.getArmeActuelle().tirsMaxAvantSurchauffe){
							jumper.getArmeActuelle().overheat=true;
							jumper.getArmeActuelle().gameHud.effetSurchauffe.animate(75);
						}
					}
				}
			}
		}
		
	}

}
