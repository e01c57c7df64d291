/*
 * Checks the level chain that NiveauHandler builds from string resources, and how a run's XP moves
 * a saved player along it. Each test writes a save with SlipsTest.save, starts the game, and then
 * reads levels from the world's NiveauHandler or reads the gameSave prefs that
 * Jumper.updateFinalScore writes. Expected values come from the same resources (level_N,
 * level_N_xp, level_N_credit), so the tests follow any change to those numbers.
 */
package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.dorrinex.hurryjump.handlers.DifficultyHandler;
import com.dorrinex.hurryjump.handlers.NiveauHandler;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Difficulty;
import com.dorrinex.hurryjump.model.data.Niveau;

import org.junit.Test;

/** The level chain as the game builds it, and the XP a run adds to it. */
public class LevelsTest extends GameHarness {

	/**
	 * Reads an integer string resource by name, so a level's XP or credit is found by building its
	 * name, e.g. "level_3_xp"; an unknown name makes the lookup fail.
	 */
	private int number(String name) {
		return Integer.parseInt(activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName())));
	}

	@Test
	public void levelsOneToFifteenAreLinkedAndIdsOutsideAreClamped() throws Exception {
		SlipsTest.save(99, 0, 0); // a save holding a level past the last
		start();
		NiveauHandler levels = world.getNiveauHandler();
		Niveau n = levels.getNiveau(1);
		// Walks the chain through getNextNiveau and also fetches each id directly, so for ids 1 to
		// 15 both paths must give the same object.
		for (int id = 1; id <= 15; id++, n = n.getNextNiveau()) {
			assertEquals(id, n.getId());
			assertSame(n, levels.getNiveau(id));
			assertEquals(activity.getString(activity.getResources().getIdentifier("level_" + id, "string", activity.getPackageName())), n.getNom());
			assertEquals(number("level_" + id + "_xp"), n.getExperienceRequise());
			// Level 1 is where a new save begins, so it grants no credit; each later level's
			// credit comes from its resource.
			assertEquals(id == 1 ? 0 : number("level_" + id + "_credit"), n.gainCredit());
			assertEquals("only level 15 is last", id == 15, n.isLast());
		}
		// Ids below 1 map to level 1 and ids above 15 to level 15 instead of giving no level.
		assertSame(levels.getNiveau(1), levels.getNiveau(0));
		assertSame(levels.getNiveau(1), levels.getNiveau(-4));
		assertSame(levels.getNiveau(15), levels.getNiveau(16));
		assertSame("the save's level 99 is read as the last", levels.getNiveau(15), Jumper.stats.getNiveau());
	}

	@Test
	public void xpOfRunsCreditsEachLevelReachedOnceAndStopsAtTheLast() throws Exception {
		SlipsTest.save(1, 0, 0);
		start();
		// A run ending on the top tier gives its fixed XP (350), whatever the height.
		Difficulty top = new DifficultyHandler(activity).getDifficulty(13);
		assertTrue(top.isLast());
		int xp = top.getGainXP();
		Jumper jumper = world.getJumper();
		SharedPreferences saved = prefs("gameSave");
		int before = Jumper.stats.getCredits(); // challenge rewards paid at the start

		jumper.updateFinalScore(top); // 350 XP from level 1: through 50, 100 and 160 to level 4
		assertEquals(4, saved.getInt("niveauId", 0));
		// XP left over past each threshold is kept: 350 - 50 - 100 - 160 = 40.
		assertEquals(xp - 50 - 100 - 160, saved.getInt("experienceTotale", -1));
		assertEquals(before + number("level_2_credit") + number("level_3_credit") + number("level_4_credit"), saved.getInt("credits", -1));
		assertTrue(jumper.isLvUp());

		// Expected final credits: what the save holds at level 4, plus the credit of each of
		// levels 5 to 15, each counted once.
		int credits = saved.getInt("credits", 0), total = 0;
		for (int id = 5; id <= 15; id++)
			credits += number("level_" + id + "_credit");
		// Sum of the thresholds of levels 1 to 14, the ones crossed on the way to 15.
		for (int id = 1; id < 15; id++)
			total += number("level_" + id + "_xp");
		int runs = 1;
		// Repeats runs until the save reaches level 15; the cap of 100 runs stops the test from
		// looping forever if it never does.
		while (saved.getInt("niveauId", 0) < 15 && runs < 100) {
			jumper.updateFinalScore(top);
			runs++;
		}
		assertEquals(15, saved.getInt("niveauId", 0));
		assertEquals("each level's credits once", credits, saved.getInt("credits", -1));
		// Saved XP is all XP earned (runs times the tier's XP) minus every threshold crossed.
		assertEquals(runs * xp - total, saved.getInt("experienceTotale", -1));

		jumper.updateFinalScore(top); // at the last level a run adds neither XP, level nor credits
		assertEquals(15, saved.getInt("niveauId", 0));
		assertEquals(runs * xp - total, saved.getInt("experienceTotale", -1));
		assertEquals(credits, saved.getInt("credits", -1));
		assertFalse(jumper.isLvUp());
	}
}
