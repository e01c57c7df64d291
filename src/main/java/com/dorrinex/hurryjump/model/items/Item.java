package com.dorrinex.hurryjump.model.items;

import com.dorrinex.hurryjump.model.DoodleSprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The common base of the items the jumper carries and the items met in the world.
 */
public abstract class Item extends DoodleSprite {

	protected int id;
	protected String nom;
	protected String description;
	protected int prix;
	protected int niveauRequis;
	/**
	 * R.drawable id of the shop image.
	 */
	protected int image;

	public Item(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPrix() {
		return prix;
	}

	public void setPrix(int prix) {
		this.prix = prix;
	}

	public int getNiveauRequis() {
		return niveauRequis;
	}

	public void setNiveauRequis(int niveauRequis) {
		this.niveauRequis = niveauRequis;
	}

	public int getDrawable() {
		return image;
	}
}
