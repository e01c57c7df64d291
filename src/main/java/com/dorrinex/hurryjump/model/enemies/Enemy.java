package com.dorrinex.hurryjump.model.enemies;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.items.ItemWorld;
import com.dorrinex.hurryjump.model.planches.Force;
import com.dorrinex.hurryjump.model.weapons.Projectile;

import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Base for enemies. It resolves hits from projectiles, the shield and the jumper, then lets
 * DoodleSprite.Update() move the enemy.
 */
public abstract class Enemy extends ItemWorld {
	private int compteur = 0;
	protected int resistance = 1;
	private boolean isLocked = false;
	private boolean giveCoins = false;
	protected int realHeight = 50;
	protected int realWidth = 100;
	// taille de la case
	protected int caseSize = 150;
	
	public Enemy(float pX, float pY)
	{
		super(pX,pY,HurryJumpActivity.textureRegionEnemy);
		// Tile 16 is the first frame of animate(), which loops tiles 16 to 19.
		setCurrentTileIndex(16);
	}
	
	public Enemy(float pX,float pY,TiledTextureRegion pTextureRegion){
		super(pX,pY,pTextureRegion);
	}
	
	//getteurs
	
	public boolean isLocked() {
		return isLocked;
	}
	
	public boolean isGivingCoins() {
		return giveCoins;
	}
	
	
	//setteurs
	public void setGiveCoins(boolean bool) {
		giveCoins = bool;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Touching an enemy locks it as the target that Missile, Deluge and AtomicBomb search for
		// in exploser().
		isLocked=true;
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	public void animate(){
		this.animate(new long[]{100,100,100,100},16, 19, true);
	}
	
	public void Update(final Jumper jumper,List<Projectile> projectiles){
		
		if(projectiles != null){
			//synchronized est là pour éviter les problèmes de synchronisation car on
			//enleve des items d'une liste en méme temps que l'on y ajoute
				synchronized(projectiles){
				for(int i = projectiles.size()-1; i>=0;i--){
					final Projectile p = projectiles.get(i);
					
					if (collidesWith(p)==true){
						// The hitbox is centred in a caseSize cell: with 150, 100 and 50 it is
						// offset 25 in x and 50 in y.
						Rectangle r = new Rectangle(this.getX()+(this.caseSize-this.realWidth)/2,this.getY()+(this.caseSize-this.realHeight)/2,this.realWidth,this.realHeight);
						r.setVisible(false);
						Rectangle rProj = new Rectangle(p.getX()+10,p.getY()+15,20,65);
						rProj.setVisible(false);
						
						// Counted on sprite overlap alone, so a projectile that misses the smaller
						// hitboxes still counts toward resistance.
						compteur++;
						if(r.collidesWith(rProj)){
							p.setColliding(true);
							// Once resistance is reached (1 by default, 3 for the boss), the loop
							// stops and no other projectile is marked this frame.
							if (this.compteur>=this.resistance){
								this.isColliding=true;
								jumper.getStats().setNbEnnemisTues(jumper.getStats().getNbEnnemisTues()+1);
								break;
							}
						}
						//collision vaisseau et projectile
					}
				}
			}
		}
		if(collidesWith(jumper) && jumper.isCollidingEnemy()==false){
			// An active shield absorbs contact before invincibility is checked. Each hit lowers it
			// from Fort to Moyen to Faible, then switches it off.
			if (jumper.getShieldActuel()!=null && jumper.getShieldActuel().isActivated()){
				Rectangle r = new Rectangle(this.getX()+(caseSize-realWidth)/2,this.getY()+(caseSize-realHeight)/2,realWidth,realHeight);
				r.setVisible(false);
				Rectangle rShield = new Rectangle(jumper.getShieldActuel().getX(),jumper.getShieldActuel().getY(),130,130);
				rShield.setVisible(false);
				
				if(r.collidesWith(rShield)){
					this.isColliding=true;
					switch(jumper.getShieldActuel().getForce()){
					case Fort:
						jumper.getShieldActuel().setForce(Force.Moyen);
						break;
					case Moyen:
						jumper.getShieldActuel().setForce(Force.Faible);
						break;
					case Faible:
						jumper.getShieldActuel().setActivated(false);
						jumper.getShieldActuel().setVisible(false);
						break;
					}
					// Returning skips super.Update(), so the enemy does not move this frame.
					return;
				}
				
			}
			// Invincibility destroys the enemy on sprite overlap alone, without the hitbox test.
			if (jumper.isInvincible()){
				this.isColliding=true;
				return;
			}
			if (jumper.isInvincible()==false){
				Rectangle r = new Rectangle(this.getX()+(caseSize-realWidth)/2,this.getY()+(caseSize-realHeight)/2,realWidth,realHeight);
				r.setVisible(false);
				
				// The jumper hitbox is a 50 by 50 square offset 50 on both axes inside its sprite.
				Rectangle rJumper = new Rectangle(jumper.getX()+50,jumper.getY()+50,50,50);
				rJumper.setVisible(false);
				
				if(r.collidesWith(rJumper)){
					//on dit que l'ennemy est en collision avec le vaisseau
					this.isColliding=true;
					// This makes the outer test fail for every later enemy, so the death sequence
					// starts only once.
					jumper.setCollidingEnemy(true);
					//on stoppe toute animation du héro et l'on animation celle de la mort
					jumper.stopAnimation(14);
					jumper.animate(new long[]{75,75,75,75}, 14, 17, true);
					//TODO:voir si il nous faudra ajouter un Hud de mort
					//et une gameOver()
					jumper.setBulletTime(true);
					DoodleWorld.mainScene.detachChild(r);
					DoodleWorld.mainScene.detachChild(rJumper);
					return;
				}
			}
		}
		
		//ceci s'occupe des déplacements standard des ennemis
		//comme le mouvement vers le haut, avec la gravité
		super.Update();
	}
}
