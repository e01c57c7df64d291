/*
 * Bundles one tier's counts of boards, enemies, coins, jetpacks and shields, together with its
 * height range from debut to hauteur. The getEcart methods turn a count into a spacing by
 * spreading that range over that many items. Tiers link one way through
 * nextDifficulty(Difficulty), and isLast() marks the end of a walk along the chain. Every field
 * except EcartPlanche starts at zero and is filled through setters after construction, so the
 * spacings are only meaningful once hauteur, debut and the counts are set.
 */
package com.dorrinex.hurryjump.model.data;

import com.dorrinex.hurryjump.model.planches.Force;

/**
 * Parameters of one difficulty tier. Tiers form a chain through nextDifficulty.
 */
public class Difficulty {

	private int id;
	private int nbSolide;
	private int nbCassees;
	private int nbSuperFaible;
	private int nbSuperMoyen;
	private int nbSuperFort;
	private int hauteur;
	private int nombrePlanchesSecours;
	private int gainXP;
	private int gainCredit;
	/**
	 * Default gap of 100 between boards; it is the only field with a non-zero starting value, and
	 * setEcartPlanche replaces it.
	 */
	private int EcartPlanche = 100;	
	/**
	 * Stays null until nextDifficulty(Difficulty) is called, and while it is null this tier counts
	 * as the last one.
	 */
	private Difficulty nextDifficulty;
	private int nbCoins;
	private int nbPlancheMouvanteXLente;
	private int nbPlancheMouvanteXMoyenne;
	private int nbPlancheMouvanteXRapide;
	private int nbPlancheMouvanteYLente;
	private int nbPlancheMouvanteYMoyenne;
	private int nbPlancheMouvanteYRapide;
	private int nbEnemies;
	private int nbEnemiesMouvantX;
	private int nbEnemiesMouvantY;
	private int nbEnemiesBoss;
	private int nbEnemiesRocket;
	private int nbJetpackFaible;
	private int nbJetpackMoyen;
	private int nbJetpackFort;
	/**
	 * Lower end of the height range; every spacing below starts from hauteur minus debut.
	 */
	private int debut;
	private int nbShieldFaible;
	private int nbShieldMoyen;
	private int nbShieldFort;
	
	public int getNbShieldFaible() {
		return nbShieldFaible;
	}
	public void setNbShieldFaible(int nbShieldFaible) {
		this.nbShieldFaible = nbShieldFaible;
	}
	public int getNbShieldMoyen() {
		return nbShieldMoyen;
	}
	public void setNbShieldMoyen(int nbShieldMoyen) {
		this.nbShieldMoyen = nbShieldMoyen;
	}
	public int getNbShieldFort() {
		return nbShieldFort;
	}
	public void setNbShieldFort(int nbShieldFort) {
		this.nbShieldFort = nbShieldFort;
	}
	public boolean isLast(){
		// True only when no next tier has been set.
		return this.nextDifficulty == null;
	}
	/**
	 * The getter and the setter share the name nextDifficulty and differ only by their argument.
	 */
	public Difficulty nextDifficulty(){
		return nextDifficulty;
	}
	public void nextDifficulty(Difficulty diff){
		nextDifficulty = diff;
	}
	public int getNbSolide() {
		return nbSolide;
	}
	public void setNbSolide(int nbSolide) {
		this.nbSolide = nbSolide;
	}
	public int getNbCassees() {
		return nbCassees;
	}
	public void setNbCassees(int nbCassees) {
		this.nbCassees = nbCassees;
	}
	public int getNbSuperFaible() {
		return nbSuperFaible;
	}
	public void setNbSuperFaible(int nbSuperFaible) {
		this.nbSuperFaible = nbSuperFaible;
	}
	public int getNbSuperMoyen() {
		return nbSuperMoyen;
	}
	public void setNbSuperMoyen(int nbSuperMoyen) {
		this.nbSuperMoyen = nbSuperMoyen;
	}
	public int getNbSuperFort() {
		return nbSuperFort;
	}
	public void setNbSuperFort(int nbSuperFort) {
		this.nbSuperFort = nbSuperFort;
	}
	public int getHauteur() {
		return hauteur;
	}
	public void setHauteur(int hauteur) {
		this.hauteur = hauteur;
	}
	public int getNombrePlanchesSecours() {
		return nombrePlanchesSecours;
	}
	public void setNombrePlanchesSecours(int nombrePlanchesSecours) {
		this.nombrePlanchesSecours = nombrePlanchesSecours;
	}
	public int getGainXP() {
		return gainXP;
	}
	public void setGainXP(int gainXP) {
		this.gainXP = gainXP;
	}
	public int getGainCredit() {
		return gainCredit;
	}
	public void setGainCredit(int gainCredit) {
		this.gainCredit = gainCredit;
	}
	public int getEcartPlanche() {
		return EcartPlanche;
	}
	public void setEcartPlanche(int ecart) {
		EcartPlanche = ecart;
	}
	/**
	 * Being protected, this setter is reachable only from the package and subclasses; other
	 * callers fix the id through the constructor.
	 */
	protected void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	
	public Difficulty(int id) {
		this.id = id;
	}
	public int getNbCoins() {
		return nbCoins;
	}
	public void setNbCoins(int nbCoins) {
		this.nbCoins = nbCoins;
	}
	public int getNbPlancheMouvanteXLente() {
		return nbPlancheMouvanteXLente;
	}
	public void setNbPlancheMouvanteXLente(int nbPlancheMouvanteXLente) {
		this.nbPlancheMouvanteXLente = nbPlancheMouvanteXLente;
	}
	public int getNbPlancheMouvanteXMoyenne() {
		return nbPlancheMouvanteXMoyenne;
	}
	public void setNbPlancheMouvanteXMoyenne(int nbPlancheMouvanteXMoyenne) {
		this.nbPlancheMouvanteXMoyenne = nbPlancheMouvanteXMoyenne;
	}
	public int getNbPlancheMouvanteXRapide() {
		return nbPlancheMouvanteXRapide;
	}
	public void setNbPlancheMouvanteXRapide(int nbPlancheMouvanteXRapide) {
		this.nbPlancheMouvanteXRapide = nbPlancheMouvanteXRapide;
	}
	public int getNbPlancheMouvanteYLente() {
		return nbPlancheMouvanteYLente;
	}
	public void setNbPlancheMouvanteYLente(int nbPlancheMouvanteYLente) {
		this.nbPlancheMouvanteYLente = nbPlancheMouvanteYLente;
	}
	public int getNbPlancheMouvanteYMoyenne() {
		return nbPlancheMouvanteYMoyenne;
	}
	public void setNbPlancheMouvanteYMoyenne(int nbPlancheMouvanteYMoyenne) {
		this.nbPlancheMouvanteYMoyenne = nbPlancheMouvanteYMoyenne;
	}
	public int getNbPlancheMouvanteYRapide() {
		return nbPlancheMouvanteYRapide;
	}
	public void setNbPlancheMouvanteYRapide(int nbPlancheMouvanteYRapide) {
		this.nbPlancheMouvanteYRapide = nbPlancheMouvanteYRapide;
	}
	public int getNbJetpackFaible() {
		return nbJetpackFaible;
	}
	public void setNbJetpackFaible(int nbJetpackFaible) {
		this.nbJetpackFaible = nbJetpackFaible;
	}
	public int getNbJetpackMoyen() {
		return nbJetpackMoyen;
	}
	public void setNbJetpackMoyen(int nbJetpackMoyen) {
		this.nbJetpackMoyen = nbJetpackMoyen;
	}
	public int getNbJetpackFort() {
		return nbJetpackFort;
	}
	public void setNbJetpackFort(int nbJetpackFort) {
		this.nbJetpackFort = nbJetpackFort;
	}
	
	/**
	 * Coin spacing is the range times 5, divided by the count: hauteur 300, debut 100 and 20 coins
	 * give 200*5/20 = 50. The numerator is a float, so a zero count yields Infinity, or NaN when
	 * the range is also zero, instead of throwing.
	 */
	public float getEcartCoins(){
		return ((float)(this.getHauteur()-this.getDebut())*5)/this.getNbCoins();
	}
	
	/**
	 * The plain, X-moving, Y-moving and boss enemy spacings all use this range-times-5 over count
	 * formula, with the same zero-count result.
	 */
	public float getEcartEnemies(){
		return ((float)(this.getHauteur()-this.getDebut())*5)/this.getNbEnemies();
	}
	
	public float getEcartEnemiesMouvantX(){
		return ((float)(this.getHauteur()-this.getDebut())*5)/this.getNbEnemiesMouvantX();
	}
	
	public float getEcartEnemiesMouvantY(){
		return ((float)(this.getHauteur()-this.getDebut())*5)/this.getNbEnemiesMouvantY();
	}
	
	public float getEcartEnemiesBoss(){
		return ((float)(this.getHauteur()-this.getDebut())*5)/this.getNbEnemiesBoss();
	}
	
	/**
	 * Rocket spacing leaves out the factor of 5: hauteur 300, debut 100 and 4 rockets give 200/4 =
	 * 50, where the other formulas would give 250.
	 */
	public float getEcartEnemiesRocket(){
		return (float)(this.getHauteur()-this.getDebut())/this.getNbEnemiesRocket();
	}
	
	/**
	 * Chooses the shield count that matches the given Force and divides the scaled range by it. A
	 * null bonusForce throws NullPointerException at the switch.
	 */
	public float getEcartShields(Force bonusForce){
		
		float ecart =0;
		switch(bonusForce){
		case Faible :
			ecart =(((float)(this.getHauteur()-this.getDebut())*5)/this.getNbShieldFaible());
			break;
		case Moyen :
			ecart = (((float)(this.getHauteur()-this.getDebut())*5)/this.getNbShieldMoyen());
			break;
		case Fort :
			ecart =(((float)(this.getHauteur()-this.getDebut())*5)/this.getNbShieldFort()); 
			break;
		}

		return ecart;
	}
	
	/**
	 * Same selection for jetpacks: with Moyen, hauteur 500, debut 0 and 10 medium jetpacks, the
	 * spacing is 500*5/10 = 250.
	 */
	public float getEcartJetpacks(Force bonusForce){
		
		float ecart =0;
		switch(bonusForce){
		case Faible :
			ecart =(((float)(this.getHauteur()-this.getDebut())*5)/this.getNbJetpackFaible());
			break;
		case Moyen :
			ecart = (((float)(this.getHauteur()-this.getDebut())*5)/this.getNbJetpackMoyen());
			break;
		case Fort :
			ecart =(((float)(this.getHauteur()-this.getDebut())*5)/this.getNbJetpackFort()); 
			break;
		}

		return ecart;
	}
	public int getNbEnemies() {
		return nbEnemies;
	}
	public void setNbEnemies(int nbEnemies) {
		this.nbEnemies = nbEnemies;
	}
	public int getNbEnemiesMouvantX() {
		return nbEnemiesMouvantX;
	}
	public void setNbEnemiesMouvantX(int nbEnemiesMouvantX) {
		this.nbEnemiesMouvantX = nbEnemiesMouvantX;
	}
	public int getNbEnemiesMouvantY() {
		return nbEnemiesMouvantY;
	}
	public void setNbEnemiesMouvantY(int nbEnemiesMouvantY) {
		this.nbEnemiesMouvantY = nbEnemiesMouvantY;
	}
	public int getNbEnemiesBoss() {
		return nbEnemiesBoss;
	}
	public void setNbEnemiesBoss(int nbEnemiesBoss) {
		this.nbEnemiesBoss = nbEnemiesBoss;
	}
	public int getNbEnemiesRocket() {
		return nbEnemiesRocket;
	}
	public void setNbEnemiesRocket(int nbEnemiesRocket) {
		this.nbEnemiesRocket = nbEnemiesRocket;
	}
	public int getDebut() {
		return debut;
	}
	public void setDebut(int debut) {
		this.debut = debut;
	}
}
