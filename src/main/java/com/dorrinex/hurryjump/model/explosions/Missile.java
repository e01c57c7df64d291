/*
 * exploser locks onto a visible, locked enemy and places this sprite centred on it at 500 more in
 * y, moving up 35 per update. While launched, Update watches for contact with the locked enemy. On
 * contact it marks that enemy colliding, hides the missile, clears isLaunched and adds 5 to the
 * weapon's shot count.
 */
package com.dorrinex.hurryjump.model.explosions;

import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.enemies.Enemy;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Missile extends Explosion {
	
	public Missile(TiledTextureRegion textureRegion) {
		super(textureRegion);
		animate(100);
		this.direction.setY(-35);
		image=R.drawable.jumpermissile1;
		id=5;
	}

	public void Update(Jumper jumper,Camera camera, ArrayList<Enemy> enemiesNormaux, ArrayList<Enemy> enemiesMouvantX, ArrayList<Enemy> enemiesMouvantY, ArrayList<Enemy> enemiesBoss, ArrayList<Enemy> enemiesRocket){
		if(isLaunched){
			
			// This relies on exploser having set enemyLocked before isLaunched became true.
			if (enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
				this.setVisible(false);
				isLaunched=false;
				jumper.getArmeActuelle().setNombreTirActuel((int) jumper.getArmeActuelle().getNombreTirActuel()+5);
			}
		
			super.Update();
		}
	}

	@Override
	public void exploser(ArrayList<Enemy> enemies,Jumper jumper)
	{
		if(enemies != null){
			//synchronized est là pour éviter les problèmes de synchronisation car on
			//enleve des items d'une liste en méme temps que l'on y ajoute
			synchronized(enemies){
				for (Enemy enemy : enemies) {
					if (enemy.isVisible() && enemy.isLocked()){
						enemyLocked=enemy;
						isLaunched=true;
						this.setVisible(true);
 						this.setPosition(enemyLocked.getX()+enemyLocked.getWidth()/2-this.getWidth()/2, enemyLocked.getY()+500);						
						// The check sees the count before this shot's +5, which is added only on
						// impact.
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
