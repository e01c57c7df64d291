/*
 * Builds the game's ordered list of difficulty tiers and hands them out by index. Each tier is a
 * Difficulty holding a height range, XP and credit rewards, and counts of platforms, items and
 * enemies. Both constructors first fill fourteen built-in tiers from numeric string resources of
 * the activity. The two-argument constructor also keeps an XML stream that parse() reads with SAX,
 * with this object as its own content handler. startElement, characters and endElement share
 * readIt, buffer and difficulty to build one tier per Difficulty element and append it after the
 * built-in ones. getDifficulty passes the following tier to the returned tier before returning it.
 */
package com.dorrinex.hurryjump.handlers;

import android.util.Log;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.data.Difficulty;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Extends DefaultHandler so the SAX reader can call back into the three overridden methods; every
 * other SAX event falls to DefaultHandler's empty default.
 */
public class DifficultyHandler extends DefaultHandler {
	/*
	 * Gestion de la lecture des niveaux de difficulté
	 */
	private InputStream inputStream;
	/**
	 * Ordered tier list that getDifficulty reads by position. Built-in tiers sit at indexes 0 to
	 * 13, where the index equals the id given to the Difficulty constructor. Parsed tiers are
	 * appended from index 14 on, in document order, whatever their id attribute says.
	 */
	private ArrayList<Difficulty> difficulties;
	/**
	 * Set by startElement when a value element opens and cleared only by the next startElement,
	 * not by endElement. So text after a value's closing tag still reaches buffer until the next
	 * element starts.
	 */
	private boolean readIt;
	/**
	 * Collects the text of the current value element across characters calls. It is replaced at
	 * each value start and set to null when a Difficulty element closes, which makes characters
	 * drop text.
	 */
	private StringBuffer buffer;
	/**
	 * Tier being filled by the parser. After its closing tag it still points to that same object,
	 * which is already in the list.
	 */
	private Difficulty difficulty;
	/**
	 * Source of the string resources, read only by createDifficulties.
	 */
	private HurryJumpActivity _context;

	/**
	 * Builds only the resource-based tiers. inputStream stays unset, so only the two-argument
	 * constructor gives parse something to read.
	 */
	public DifficultyHandler(HurryJumpActivity context) {
		this._context = context;
		difficulties = new ArrayList<Difficulty>();
		// Must run after _context is assigned, because createDifficulties reads every value
		// through it. A resource that is not a plain decimal integer makes Integer.parseInt throw
		// NumberFormatException out of this constructor.
		createDifficulties();
	}

	/***
	 * gestion des paliers de difficulté de base
	 * */
	public void tweakBase(Difficulty difficulty, int debut, int hauteur,
			int gainXp, int gainCredit) {
		// Writes the four base values straight onto the given tier and returns nothing. debut is
		// listed before hauteur in the parameters but applied last. createDifficulties passes the
		// previous tier's h_max resource as debut and the tier's own h_max as hauteur. So
		// consecutive tiers share a boundary: tier 1 starts at palier1_h_max, where tier 0 ends.
		difficulty.setHauteur(hauteur);
		difficulty.setGainXP(gainXp);
		difficulty.setGainCredit(gainCredit);
		difficulty.setDebut(debut);
	}

	/****
	 * gestion des planches et planches mouvantes en fonction du palier de
	 * difficulté
	 **/
	public void tweakPlanche(Difficulty difficulty, int nbSolide,
			int nbCassees, int superFaible, int superMoyen, int superFort,
			int mouvanteXlente, int mouvanteYlent, int mouvanteXmoyen,
			int mouvantYmoyen, int mouvantXrapide, int mouvantYrapide,
			int ecartPlanche) {
		// Copies the twelve values one-to-one onto the tier. The three super parameters are
		// independent here, although createDifficulties passes the same superplanches resource for
		// all three. ecartPlanche is the only value callers pass as a literal instead of a
		// resource.
		difficulty.setNbSolide(nbSolide);
		difficulty.setNbCassees(nbCassees);
		difficulty.setNbSuperFaible(superFaible);
		difficulty.setNbSuperMoyen(superMoyen);
		difficulty.setNbSuperFort(superFort);
		difficulty.setNbPlancheMouvanteXLente(mouvanteXlente);
		difficulty.setNbPlancheMouvanteYLente(mouvanteYlent);
		difficulty.setNbPlancheMouvanteXMoyenne(mouvanteXmoyen);
		difficulty.setNbPlancheMouvanteYMoyenne(mouvantYmoyen);
		difficulty.setNbPlancheMouvanteXRapide(mouvantXrapide);
		difficulty.setNbPlancheMouvanteYRapide(mouvantYrapide);
		difficulty.setEcartPlanche(ecartPlanche);
	}

	/***
	 * Gestion des ennemis en fonction du palier de difficulté
	 */
	public void tweakEnemies(Difficulty difficulty, int nbEnemies,
			int nbEnemiesX, int nbEnemiesY, int nbBoss, int nbRockets) {
		// Copies five enemy counts onto the tier. createDifficulties passes the literal 0 as
		// nbEnemiesY for every tier, so built-in tiers never get Y-moving enemies.
		difficulty.setNbEnemies(nbEnemies);
		difficulty.setNbEnemiesMouvantX(nbEnemiesX);
		difficulty.setNbEnemiesMouvantY(nbEnemiesY);
		difficulty.setNbEnemiesBoss(nbBoss);
		difficulty.setNbEnemiesRocket(nbRockets);
	}

	/***
	 * Gestion des items en fonction du palier de difficulté
	 * 
	 */
	public void tweakItems(Difficulty difficulty, int nbCoins, int nbJetFaible,
			int nbJetMoyen, int nbJetFort, int nbShieldFaible,
			int nbShieldMoyen, int nbShieldFort) {
		// Copies seven item counts onto the tier. This is the only place shield counts are set,
		// since endElement has no branch for any shield element.
		difficulty.setNbCoins(nbCoins);
		difficulty.setNbJetpackFaible(nbJetFaible);
		difficulty.setNbJetpackMoyen(nbJetMoyen);
		difficulty.setNbJetpackFort(nbJetFort);
		difficulty.setNbShieldFaible(nbShieldFaible);
		difficulty.setNbShieldMoyen(nbShieldMoyen);
		difficulty.setNbShieldFort(nbShieldFort);
	}

	/***
	 * Création des paliers de difficulté
	 */
	public void createDifficulties() {
		// Builds tiers with ids 0 to 13 in ascending order and appends each one right after its
		// four tweak calls, so list index equals id. Resource names are numbered one above the id:
		// id 0 reads palier1_*, id 13 reads palier14_*. Both constructors call this. A second call
		// would append another fourteen tiers after the existing ones.
		Difficulty d;
		d = new Difficulty(0);
		// Tier 0 is the only tier whose starting height comes from an h_min resource. Every later
		// tier reuses the previous tier's h_max as its start.
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier1_h_min)),
				Integer.parseInt(_context.getString(R.string.palier1_h_max)),
				Integer.parseInt(_context.getString(R.string.palier1_xp)),
				Integer.parseInt(_context.getString(R.string.palier1_credits)));
		// The last argument is the literal platform gap (ecartPlanche). Tier 0 gets 50, tiers 1 to
		// 8 get 95, and tiers 9 to 13 rise by 10 each: 105, 115, 125, 135, 145.
		tweakPlanche(
				d,
				Integer.parseInt(_context.getString(R.string.palier1_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier1_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier1_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier1_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier1_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier1_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier1_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier1_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier1_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier1_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier1_planches_yrapides)), 50);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier1_coins)), 
				Integer.parseInt(_context.getString(R.string.palier1_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier1_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier1_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier1_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier1_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier1_shield_fort)));
		// The fourth argument is the literal 0, so no resource is read for Y-moving enemies in any
		// tier.
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier1_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier1_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier1_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier1_enemis_rocket)));
		// The tier is added by reference. Later changes, such as the nextDifficulty call in
		// getDifficulty, modify this listed object itself.
		difficulties.add(d);

		d = new Difficulty(1);
		// Starts tier 1 at palier1_h_max, the same resource that ends tier 0. This chaining
		// repeats for every following tier.
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier1_h_max)),
				Integer.parseInt(_context.getString(R.string.palier2_h_max)),
				Integer.parseInt(_context.getString(R.string.palier2_xp)),
				Integer.parseInt(_context.getString(R.string.palier2_credits)));
		// Gap 95 here and in tiers 2 to 8; only tier 0 uses a smaller gap.
		tweakPlanche(
				d,
				Integer.parseInt(_context.getString(R.string.palier2_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier2_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier2_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier2_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier2_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier2_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier2_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier2_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier2_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier2_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier2_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier2_coins)),
				Integer.parseInt(_context.getString(R.string.palier2_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier2_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier2_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier2_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier2_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier2_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier2_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier2_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier2_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier2_enemis_rocket)));
		difficulties.add(d);

		// Same four-step pattern as above: base, platforms, items, enemies, then append at index
		// 2.
		d = new Difficulty(2);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier2_h_max)),
				Integer.parseInt(_context.getString(R.string.palier3_h_max)),
				Integer.parseInt(_context.getString(R.string.palier3_xp)),
				Integer.parseInt(_context.getString(R.string.palier3_credits)));
		tweakPlanche(d,
				Integer.parseInt(_context.getString(R.string.palier3_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier3_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier3_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier3_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier3_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier3_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier3_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier3_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier3_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier3_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier3_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier3_coins)),
				Integer.parseInt(_context.getString(R.string.palier3_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier3_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier3_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier3_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier3_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier3_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier3_enemis_simples)), 
				Integer.parseInt(_context.getString(R.string.palier3_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier3_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier3_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(3);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier3_h_max)),
				Integer.parseInt(_context.getString(R.string.palier4_h_max)),
				Integer.parseInt(_context.getString(R.string.palier4_xp)),
				Integer.parseInt(_context.getString(R.string.palier4_credits)));
		tweakPlanche(d,
				Integer.parseInt(_context.getString(R.string.palier4_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier4_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier4_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier4_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier4_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier4_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier4_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier4_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier4_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier4_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier4_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier4_coins)),
				Integer.parseInt(_context.getString(R.string.palier4_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier4_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier4_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier4_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier4_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier4_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier4_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier4_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier4_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier4_enemis_rocket)));
		difficulties.add(d);

		// Tier 4 starts at palier4_h_max and ends at palier5_h_max, following the one-off naming
		// offset.
		d = new Difficulty(4);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier4_h_max)),
				Integer.parseInt(_context.getString(R.string.palier5_h_max)),
				Integer.parseInt(_context.getString(R.string.palier5_xp)),
				Integer.parseInt(_context.getString(R.string.palier5_credits)));
		tweakPlanche(d,
				Integer.parseInt(_context.getString(R.string.palier5_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier5_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier5_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier5_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier5_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier5_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier5_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier5_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier5_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier5_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier5_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier5_coins)),
				Integer.parseInt(_context.getString(R.string.palier5_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier5_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier5_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier5_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier5_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier5_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier5_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier5_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier5_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier5_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(5);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier5_h_max)),
				Integer.parseInt(_context.getString(R.string.palier6_h_max)),
				Integer.parseInt(_context.getString(R.string.palier6_xp)),
				Integer.parseInt(_context.getString(R.string.palier6_credits)));
		tweakPlanche(d,
				Integer.parseInt(_context.getString(R.string.palier6_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier6_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier6_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier6_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier6_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier6_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier6_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier6_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier6_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier6_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier6_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier6_coins)),
				Integer.parseInt(_context.getString(R.string.palier6_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier6_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier6_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier6_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier6_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier6_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier6_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier6_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier6_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier6_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(6);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier6_h_max)),
				Integer.parseInt(_context.getString(R.string.palier7_h_max)),
				Integer.parseInt(_context.getString(R.string.palier7_xp)),
				Integer.parseInt(_context.getString(R.string.palier7_credits)));
		tweakPlanche(d,
				Integer.parseInt(_context.getString(R.string.palier7_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier7_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier7_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier7_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier7_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier7_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier7_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier7_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier7_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier7_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier7_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier7_coins)),
				Integer.parseInt(_context.getString(R.string.palier7_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier7_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier7_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier7_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier7_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier7_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier7_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier7_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier7_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier7_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(7);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier7_h_max)),
				Integer.parseInt(_context.getString(R.string.palier8_h_max)),
				Integer.parseInt(_context.getString(R.string.palier8_xp)),
				Integer.parseInt(_context.getString(R.string.palier8_credits)));
		tweakPlanche(d,
				Integer.parseInt(_context.getString(R.string.palier8_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier8_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier8_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier8_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier8_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier8_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier8_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier8_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier8_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier8_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier8_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier8_coins)),
				Integer.parseInt(_context.getString(R.string.palier8_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier8_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier8_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier8_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier8_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier8_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier8_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier8_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier8_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier8_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(8);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier8_h_max)),
				Integer.parseInt(_context.getString(R.string.palier9_h_max)),
				Integer.parseInt(_context.getString(R.string.palier9_xp)),
				Integer.parseInt(_context.getString(R.string.palier9_credits)));
		tweakPlanche(d,
				Integer.parseInt(_context.getString(R.string.palier9_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier9_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier9_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier9_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier9_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier9_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier9_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier9_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier9_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier9_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier9_planches_yrapides)), 95);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier9_coins)),
				Integer.parseInt(_context.getString(R.string.palier9_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier9_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier9_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier9_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier9_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier9_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier9_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier9_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier9_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier9_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(9);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier9_h_max)),
				Integer.parseInt(_context.getString(R.string.palier10_h_max)),
				Integer.parseInt(_context.getString(R.string.palier10_xp)),
				Integer.parseInt(_context.getString(R.string.palier10_credits)));
		// From tier 9 on, the literal gap grows by 10 per tier, starting here at 105.
		tweakPlanche(
				d,
				Integer.parseInt(_context.getString(R.string.palier10_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier10_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier10_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier10_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier10_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier10_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier10_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier10_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier10_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier10_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier10_planches_yrapides)), 105);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier10_coins)),
				Integer.parseInt(_context.getString(R.string.palier10_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier10_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier10_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier10_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier10_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier10_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier10_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier10_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier10_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier10_enemis_rocket)));
		difficulties.add(d);

		// Tier 10 is built with gap 115 and appended at index 10.
		d = new Difficulty(10);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier10_h_max)),
				Integer.parseInt(_context.getString(R.string.palier11_h_max)),
				Integer.parseInt(_context.getString(R.string.palier11_xp)),
				Integer.parseInt(_context.getString(R.string.palier11_credits)));
		tweakPlanche(
				d,
				Integer.parseInt(_context.getString(R.string.palier11_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier11_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier11_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier11_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier11_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier11_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier11_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier11_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier11_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier11_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier11_planches_yrapides)), 115);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier11_coins)),
				Integer.parseInt(_context.getString(R.string.palier11_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier11_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier11_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier11_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier11_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier11_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier11_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier11_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier11_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier11_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(11);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier11_h_max)),
				Integer.parseInt(_context.getString(R.string.palier12_h_max)),
				Integer.parseInt(_context.getString(R.string.palier12_xp)),
				Integer.parseInt(_context.getString(R.string.palier12_credits)));
		tweakPlanche(
				d,
				Integer.parseInt(_context.getString(R.string.palier12_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier12_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier12_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier12_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier12_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier12_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier12_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier12_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier12_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier12_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier12_planches_yrapides)), 125);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier12_coins)),
				Integer.parseInt(_context.getString(R.string.palier12_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier12_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier12_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier12_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier12_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier12_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier12_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier12_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier12_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier12_enemis_rocket)));
		difficulties.add(d);

		// Tier 12 gets gap 135; the final tier below gets 145.
		d = new Difficulty(12);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier12_h_max)),
				Integer.parseInt(_context.getString(R.string.palier13_h_max)),
				Integer.parseInt(_context.getString(R.string.palier13_xp)),
				Integer.parseInt(_context.getString(R.string.palier13_credits)));
		tweakPlanche(
				d,
				Integer.parseInt(_context.getString(R.string.palier13_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier13_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier13_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier13_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier13_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier13_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier13_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier13_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier13_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier13_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier13_planches_yrapides)), 135);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier13_coins)),
				Integer.parseInt(_context.getString(R.string.palier13_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier13_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier13_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier13_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier13_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier13_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier13_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier13_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier13_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier13_enemis_rocket)));
		difficulties.add(d);

		d = new Difficulty(13);
		tweakBase(d,
				Integer.parseInt(_context.getString(R.string.palier13_h_max)),
				Integer.parseInt(_context.getString(R.string.palier14_h_max)),
				Integer.parseInt(_context.getString(R.string.palier14_xp)),
				Integer.parseInt(_context.getString(R.string.palier14_credits)));
		tweakPlanche(
				d,
				Integer.parseInt(_context.getString(R.string.palier14_planches_solides)),
				Integer.parseInt(_context.getString(R.string.palier14_planches_cassees)),
				Integer.parseInt(_context.getString(R.string.palier14_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier14_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier14_superplanches)),
				Integer.parseInt(_context.getString(R.string.palier14_planches_xlentes)),
				Integer.parseInt(_context.getString(R.string.palier14_planches_ylentes)),
				Integer.parseInt(_context.getString(R.string.palier14_planches_xmoyennes)),
				Integer.parseInt(_context.getString(R.string.palier14_planches_ymoyennes)),
				Integer.parseInt(_context.getString(R.string.palier14_planches_xrapides)),
				Integer.parseInt(_context.getString(R.string.palier14_planches_yrapides)), 145);
		tweakItems(d, 
				Integer.parseInt(_context.getString(R.string.palier14_coins)),
				Integer.parseInt(_context.getString(R.string.palier14_jetpack_faible)), 
				Integer.parseInt(_context.getString(R.string.palier14_jetpack_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier14_jetpack_fort)), 
				Integer.parseInt(_context.getString(R.string.palier14_shield_faible)), 
				Integer.parseInt(_context.getString(R.string.palier14_shield_moyen)), 
				Integer.parseInt(_context.getString(R.string.palier14_shield_fort)));
		tweakEnemies(d, 
				Integer.parseInt(_context.getString(R.string.palier14_enemis_simples)),
				Integer.parseInt(_context.getString(R.string.palier14_enemis_mouvantsX)), 
				0, 
				Integer.parseInt(_context.getString(R.string.palier14_enemis_boss)), 
				Integer.parseInt(_context.getString(R.string.palier14_enemis_rocket)));
		// After this add the list holds fourteen entries. Index 13 is the tier that getDifficulty
		// returns for any index at or past the end when nothing was parsed.
		difficulties.add(d);
	}

	/* Fonctions de lecture du fichier de difficultés */
	public DifficultyHandler(HurryJumpActivity context, InputStream inputStream) {
		// Fills the same built-in tiers as the one-argument constructor and then keeps the stream.
		// Reading does not start here; parse() must be called afterwards.
		this._context = context;
		difficulties = new ArrayList<Difficulty>();
		createDifficulties();
		// The only place inputStream is assigned; parse wraps it in an InputSource.
		this.inputStream = inputStream;
	}

	/**
	 * Parses the stored stream synchronously, so every callback runs on the calling thread before
	 * this returns. Any exception is caught and only logged, so the caller gets no signal of
	 * failure. Tiers whose closing Difficulty tag was already reached stay in the list, while a
	 * tier cut off mid-element is never added.
	 */
	public void parse() {
		try {
			// Récupère une fabrique de documents
			SAXParserFactory fabrique = SAXParserFactory.newInstance();
			// Demande la création d'un parseur SAX
			SAXParser parseur = fabrique.newSAXParser();

			// Lecture du contenu XML
			XMLReader xr = parseur.getXMLReader();
			// Pas de résolution des entités externes
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Indiquer le gestionnaire de contenu
			// (ici l'instance de cette classe)
			xr.setContentHandler(this);
			// Registering this object first is required: without a content handler the reader
			// would parse but build no tiers.
			xr.parse(new InputSource(inputStream));

		} catch (Exception e) {
			// Logs with tag "ERREUR" at verbose level. The exception can come from the parser
			// itself or from a callback, such as a NumberFormatException in startElement or
			// endElement.
			Log.v("ERREUR", e.getMessage());
		}
	}

	// élément ouvrant
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Matching uses qName, the raw tag name, case-sensitively. The id attribute is required:
		// when it is missing, getValue returns null and Integer.parseInt(null) throws
		// NumberFormatException, which ends the whole parse through parse's catch.
		if (qName.equals("Difficulty")) {
			int idDiff = Integer.parseInt(attributes.getValue("id"));
			difficulty = new Difficulty(idDiff);
			buffer = new StringBuffer();
		}
		// An element is a value element if its name is one of four exact names or contains "Nb"
		// anywhere, such as NbCoins or NbShieldFort. Any other name, including Difficulty itself,
		// turns reading off.
		if (qName.equals("Hauteur") || qName.equals("NombrePlanchesSecours")
				|| qName.equals("GainXP") || qName.equals("GainCredit")
				|| qName.contains("Nb")) {
			readIt = true;
			// A fresh buffer per value element drops whitespace gathered since the previous
			// value's closing tag, because readIt stayed true in between.
			buffer = new StringBuffer();
		} else {
			// A start tag nested inside a value element also lands here and stops reading, so
			// value elements must contain plain text only.
			readIt = false;
		}
	}

	// élément fermant
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Runs before the readIt check. Since "Difficulty" matches none of the branches below, the
		// second block does nothing for this tag even when readIt is still true.
		if (qName.equals("Difficulty")) {
			difficulties.add(difficulty);
			// Nulling the buffer makes characters drop any text that follows the closing tag while
			// readIt is still true from the tier's last value element.
			buffer = null;
		}
		// Each branch parses the whole buffered text with Integer.parseInt, which accepts no
		// surrounding spaces. "<NbCoins>12</NbCoins>" sets 12, while "<NbCoins> 12 </NbCoins>" or
		// an empty element throws NumberFormatException and aborts the parse. Values go to the
		// current difficulty, so value elements must sit inside a Difficulty element, since
		// difficulty is null before the first one.
		if (readIt) {
			// Names are matched exactly. A flagged name with no branch here, such as any NbShield
			// element, is buffered and then dropped. debut and ecartPlanche are never set from
			// XML.
			if (qName.equals("Hauteur")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setHauteur(nombre);
			} else if (qName.equals("NombrePlanchesSecours")) {
				int nombre = Integer.parseInt(buffer.toString());
				// NombrePlanchesSecours is set only on this path; none of the tweak methods touch
				// it.
				difficulty.setNombrePlanchesSecours(nombre);
			} else if (qName.equals("GainXP")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setGainXP(nombre);
			} else if (qName.equals("GainCredit")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setGainCredit(nombre);
			} else if (qName.equals("NbSolide")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbSolide(nombre);
			} else if (qName.equals("NbCassees")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbCassees(nombre);
			} else if (qName.equals("NbSuperFaible")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbSuperFaible(nombre);
			} else if (qName.equals("NbSuperMoyen")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbSuperMoyen(nombre);
			} else if (qName.equals("NbSuperFort")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbSuperFort(nombre);
			} else if (qName.equals("NbMouvanteXLente")) {
				int nombre = Integer.parseInt(buffer.toString());
				// XML names use NbMouvante... while the setters use NbPlancheMouvante...; the X/Y
				// and speed suffixes map one-to-one.
				difficulty.setNbPlancheMouvanteXLente(nombre);
			} else if (qName.equals("NbMouvanteXMoyenne")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbPlancheMouvanteXMoyenne(nombre);
			} else if (qName.equals("NbMouvanteXRapide")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbPlancheMouvanteXRapide(nombre);
			} else if (qName.equals("NbMouvanteYLente")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbPlancheMouvanteYLente(nombre);
			} else if (qName.equals("NbMouvanteYMoyenne")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbPlancheMouvanteYMoyenne(nombre);
			} else if (qName.equals("NbMouvanteYRapide")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbPlancheMouvanteYRapide(nombre);
			} else if (qName.equals("NbJetpackFaible")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbJetpackFaible(nombre);
			} else if (qName.equals("NbJetpackMoyen")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbJetpackMoyen(nombre);
			} else if (qName.equals("NbJetpackFort")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbJetpackFort(nombre);
			} else if (qName.equals("NbCoins")) {
				int nombre = Integer.parseInt(buffer.toString());
				// Parsed tiers get coin counts only from XML; the resource path fills the same
				// field through tweakItems.
				difficulty.setNbCoins(nombre);
			} else if (qName.equals("NbEnemies")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbEnemies(nombre);
			} else if (qName.equals("NbEnemiesMouvantX")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbEnemiesMouvantX(nombre);
			} else if (qName.equals("NbEnemiesMouvantY")) {
				int nombre = Integer.parseInt(buffer.toString());
				// Y-moving enemies can be set from XML, whereas every built-in tier gets 0 for
				// this count.
				difficulty.setNbEnemiesMouvantY(nombre);
			} else if (qName.equals("NbEnemiesBoss")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbEnemiesBoss(nombre);
			} else if (qName.equals("NbEnemiesRocket")) {
				int nombre = Integer.parseInt(buffer.toString());
				difficulty.setNbEnemiesRocket(nombre);
			}
		}
	}

	// les caractères hors balises
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX may deliver one element's text in several chunks, so each chunk is appended rather
		// than assigned.
		if (readIt) {
			String lecture = new String(ch, start, length);
			// The null check covers text after a closing Difficulty tag, where buffer is null but
			// readIt may still be true.
			if (this.buffer != null)
				this.buffer.append(lecture);
		}
	}

	/**
	 * Returns the shared instance stored in the list, not a copy. nextDifficulty therefore
	 * modifies the listed tier for every later caller.
	 */
	public Difficulty getDifficulty(int i) {
		Difficulty difficulty = null;
		// An index at or past the end returns the last tier unchanged, without calling
		// nextDifficulty, so it keeps whatever it was given before. With fourteen tiers, i = 20
		// returns index 13.
		if (difficulties.size() <= i)
			difficulty = difficulties.get(difficulties.size() - 1);
		else {
			// A negative index also reaches this line, and get throws IndexOutOfBoundsException
			// outside the try, so the exception reaches the caller.
			difficulty = difficulties.get(i);
			// For the last index, get(i + 1) throws IndexOutOfBoundsException, and the catch
			// passes null instead. With fourteen tiers, i = 5 passes tier 6, while i = 13 passes
			// null. An exception thrown by nextDifficulty itself also lands in the catch and
			// triggers a second call with null.
			try {
				difficulty.nextDifficulty(difficulties.get(i + 1));
			} catch (Exception e) {
				difficulty.nextDifficulty(null);
			}
		}
		// The returned tier is the same object for a given index on every call.
		return difficulty;

	}

}
