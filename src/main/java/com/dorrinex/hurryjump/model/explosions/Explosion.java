/*
 * Base for launched weapons that home on an enemy. tirer needs a current weapon that is not
 * overheated. It calls the subclass's exploser to pick a target and launch, then sets overheat and
 * starts the HUD effect once the shot count reaches the weapon's maximum. Each frame the
 * seven-argument Update advances the launched sprite using the shared enemyLocked, isLaunched and
 * yDebut state.
 */
package com.dorrinex.hurryjump.model.explosions;

import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.enemies.Enemy;
import com.dorrinex.hurryjump.model.items.ItemJumper;
import com.dorrinex.hurryjump.screens.GameHUD;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class Explosion extends ItemJumper {
	protected Enemy enemyLocked;
	protected boolean isLaunched;
	protected float yDebut;

	public Explosion(TiledTextureRegion textureRegion) {
		// The sprite starts at x -500, left of x 0, until exploser moves it.
		super(-500, 0, textureRegion);
	}
	
	/**
	 * Copies the arguments into the inherited nom, description, prix and niveauRequis fields.
	 */
	public void createExplosion(String nom, String description, int prix, int level)
	{
		this.nom=nom;
		this.description=description;
		this.prix=prix;
		this.niveauRequis=level;
	}
	
	//On declare une meme methode Update ici mais les deux sont publics de manieres
	//Redefinies dans les classes filles
	
	public void Update(Jumper jumper,Camera camera, ArrayList<Enemy> enemiesNormaux, ArrayList<Enemy> enemiesMouvantX, ArrayList<Enemy> enemiesMouvantY, ArrayList<Enemy> enemiesBoss, ArrayList<Enemy> enemiesRocket){}
	
	/**
	 * Empty default. Subclasses override only the seven-argument form.
	 */
	public void Update(Jumper jumper, Camera camera){}

	public abstract void exploser(final ArrayList<Enemy> enemies,Jumper jumper);

	
	/**
	 * Overheat is checked again after exploser because exploser may raise the count; for example,
	 * AtomicBomb adds 20 per target.
	 */
	public void tirer(final ArrayList<Enemy> enemies,Jumper jumper, GameHUD gameHud)
	{
			if ((jumper.getArmeActuelle()!=null) && (!jumper.getArmeActuelle().isOverheat()))
			{
				exploser(enemies,jumper);
				
				//on verifie si la surchauffe doit etre active (aka (nombreTirTotal==tautAvantSurchauffe))
				if(jumper.getArmeActuelle().getNombreTirActuel() >= jumper.getArmeActuelle().getTirsMaxAvantSurchauffe()){
					jumper.getArmeActuelle().setOverheat(true);
					gameHud.effetSurchauffe.animate(75);
				}
			}
	}

	public boolean isLaunched() {
		return isLaunched;
	}

	public void setLaunched(boolean isLaunched) {
		this.isLaunched = isLaunched;
	}

	public float getyDebut() {
		return yDebut;
	}

	public void setyDebut(float yDebut) {
		this.yDebut = yDebut;
	}

}
