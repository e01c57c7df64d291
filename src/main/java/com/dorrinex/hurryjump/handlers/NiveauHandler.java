package com.dorrinex.hurryjump.handlers;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.data.Niveau;

import java.util.ArrayList;

/**
 * Holds the player levels, built from string resources and linked in order. A level's credits are
 * given on reaching it, so the first level has none.
 */
public class NiveauHandler {

	private static final int[] NOMS = { R.string.level_1, R.string.level_2,
			R.string.level_3, R.string.level_4, R.string.level_5,
			R.string.level_6, R.string.level_7, R.string.level_8,
			R.string.level_9, R.string.level_10, R.string.level_11,
			R.string.level_12, R.string.level_13, R.string.level_14,
			R.string.level_15 };
	private static final int[] XP = { R.string.level_1_xp,
			R.string.level_2_xp, R.string.level_3_xp, R.string.level_4_xp,
			R.string.level_5_xp, R.string.level_6_xp, R.string.level_7_xp,
			R.string.level_8_xp, R.string.level_9_xp, R.string.level_10_xp,
			R.string.level_11_xp, R.string.level_12_xp, R.string.level_13_xp,
			R.string.level_14_xp, R.string.level_15_xp };
	private static final int[] CREDITS = { 0, R.string.level_2_credit,
			R.string.level_3_credit, R.string.level_4_credit,
			R.string.level_5_credit, R.string.level_6_credit,
			R.string.level_7_credit, R.string.level_8_credit,
			R.string.level_9_credit, R.string.level_10_credit,
			R.string.level_11_credit, R.string.level_12_credit,
			R.string.level_13_credit, R.string.level_14_credit,
			R.string.level_15_credit };

	private ArrayList<Niveau> niveaux;

	/**
	 * Builds all levels at once. If any xp or credit resource is not a plain integer,
	 * Integer.parseInt throws and construction fails.
	 */
	public NiveauHandler(HurryJumpActivity context) {
		niveaux = new ArrayList<Niveau>();
		for (int i = 0; i < NOMS.length; i++) {
			int gain = i == 0 ? 0 : Integer.parseInt(context.getString(CREDITS[i]));
			Niveau niveau = new Niveau(i + 1, context.getString(NOMS[i]),
					Integer.parseInt(context.getString(XP[i])), gain);
			if (i > 0)
				niveaux.get(i - 1).nextNiveau(niveau);
			niveaux.add(niveau);
		}
	}

	/**
	 * Returns the level with this id; an id below the first gives the first, past the last gives
	 * the last.
	 */
	public Niveau getNiveau(int id) {
		return niveaux.get(Math.max(0, Math.min(id, niveaux.size()) - 1));
	}
}
