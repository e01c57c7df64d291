/*
 * Declares 24 int constants numbered 0 to 23 in declaration order, with no gaps and no repeats.
 * Because they live in an interface they are implicitly public, static and final, so any
 * implementing class can use the names unqualified.
 */
package com.dorrinex.hurryjump.model.data.textures;

public interface Pack1 {
	/**
	 * The values follow declaration order exactly, so inserting a name partway down means
	 * renumbering every later constant to keep the sequence gap-free and unique.
	 */
	public static final int BACKGROUND_COINZ__ID = 0;
	public static final int BACKGROUND_PERSO_ID = 1;
	public static final int BOUTON_ANTICHUTE_FLECHE_ID = 2;
	public static final int ENNEMI_ID = 3;
	public static final int FLECHE_HAUTEUR_ID = 4;
	public static final int JAUGEXP_ID = 5;
	public static final int JAUGESURCHAUFFE_ID = 6;
	public static final int LASER_CANON_1_ID = 7;
	public static final int LASER_CANON_2_ID = 8;
	public static final int LASER_CANON_4_ID = 9;
	public static final int LIFEDOWN_ID = 10;
	public static final int LIFEUP_ID = 11;
	public static final int MENU_ID = 12;
	public static final int NIVEAUUP_ID = 13;
	public static final int PAUSE_ID = 14;
	public static final int PAUSEPUB_ID = 15;
	public static final int REBOOSTE_BOUTON_ID = 16;
	public static final int SLOW_TIME_ID = 17;
	public static final int STAND_ID = 18;
	public static final int SURCHAUFFE_ID = 19;
	public static final int TUTO_ID = 20;
	public static final int VIE_ID = 21;
	public static final int XPDOWN_ID = 22;
	public static final int XPUP_ID = 23;
}
