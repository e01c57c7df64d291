package com.dorrinex.hurryjump.model.explosions;

import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.enemies.Enemy;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Bomb that sweeps up and down the camera view and destroys every enemy it touches in the five
 * lists. A rotating base is shown near the bottom of the screen.
 */
public class AtomicBomb extends Explosion {
	public SocleAtomicBomb socle=new SocleAtomicBomb();

	public AtomicBomb(TiledTextureRegion textureRegion) {
		super(textureRegion);
		image=R.drawable.jumpermissile3;
		socle.animate(100);
		this.direction.setY(-20);
		this.socle.setVisible(false);
		id=7;
	}

	public void Update(Jumper jumper,Camera camera, ArrayList<Enemy> enemiesNormaux, ArrayList<Enemy> enemiesMouvantX, ArrayList<Enemy> enemiesMouvantY, ArrayList<Enemy> enemiesBoss, ArrayList<Enemy> enemiesRocket)
	{
		if(isLaunched){
			// Ends 3000 units above the jumper's y recorded at launch.
			if (this.getY() < this.yDebut-3000){
				isLaunched=false;
				this.setVisible(false);
				this.socle.setVisible(false);
			}
		//si on depasse le plafond de la camera ou le sol on inverse le deplacement
			if (this.getY()<camera.getMinY()){
				// Bounces between the camera top and bottom at speed 20.
				direction.setY(20);
			}
			
			if ((this.getY() + this.getHeight()) > camera.getMaxY()){
				direction.setY(-20);
			}
		//on positionne le socle au beau milieu horizontal de la camera
			socle.setPosition(camera.getMaxX()/2-socle.getWidth()/2, camera.getMaxY()-socle.getHeight()/2-100);
		//on lui fait la rotation
			socle.setRotationCenter(socle.getWidth()/2, socle.getHeight()/2);
		// Rotates the base by 2 degrees each frame.
		socle.setRotation(socle.getRotation()-2);
		
		// enemyLocked serves only as the loop variable here and ends on the last enemy checked.
		for(Enemy e : enemiesNormaux){
			enemyLocked = e;
			if(enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
			}
		}
		
		for(Enemy e : enemiesNormaux){
			enemyLocked = e;
			if(enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
			}
		}
		
		for(Enemy e : enemiesMouvantX){
			enemyLocked = e;
			if(enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
			}
		}
		
		for(Enemy e : enemiesMouvantY){
			enemyLocked = e;
			if(enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
			}
		}
		
		for(Enemy e : enemiesBoss){
			enemyLocked = e;
			if(enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
			}
		}
		
		for(Enemy e : enemiesRocket){
			enemyLocked = e;
			if(enemyLocked.collidesWith(this)){
				enemyLocked.setColliding(true);
			}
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
						// Every visible locked enemy relaunches the bomb, so the last one in the
						// list sets yDebut and the start position.
						yDebut=jumper.getY();
						enemyLocked=enemy;
						isLaunched=true;
						socle.setVisible(true);
						this.setVisible(true);
 						// Starts at x -10, 500 below the target, and flies upward.
 						this.setPosition(-10, enemyLocked.getY()+500);						
						//vu qu'il n'y a pas de limite on ne verifie pas la surchauffe avant de tirer
 						jumper.getArmeActuelle().setNombreTirActuel((int) jumper.getArmeActuelle().getNombreTirActuel()+20);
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
