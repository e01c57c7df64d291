/*
 * End-of-run tests built on RunHarness. Each test starts runs from the launch screen, ends them on
 * an enemy, then checks which screen follows, the values in gameSave and what the web service
 * holds. The first test covers a fresh player whose first height becomes the record. The second
 * covers a returning player one level away from level 2: LevelUpHUD comes before ResultHUD, and a
 * later run ends straight on the result.
 */
package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.dorrinex.hurryjump.model.DoodleWorld.ChangeGameState;
import com.dorrinex.hurryjump.model.data.Stats;
import com.dorrinex.hurryjump.screens.HudManager;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class EndOfRunTest extends RunHarness {

	@Test
	public void aFirstRunEndsOnItsNewBestThenTheResultSavedAndSent() throws Exception {
		play();
		launch();
		collectACoin();
		endTheRunOnAnEnemy();
		HudManager huds = world.getHudManager();
		Stats stats = jumper().getStats();
		SharedPreferences save = prefs("gameSave");
		// Expected values are read back from the save rather than fixed, since a run's height and
		// xp come from the seeded layout.
		int best = save.getInt("hauteurMaxAtteinte", 0), xp = save.getInt("experienceTotale", 0), credits = save.getInt("credits", 0);
		assertSame("a first run beats the empty record", huds.bestScoreHUD, hud());
		assertTrue(best > 0);
		assertTrue(texts(hud()).contains(String.valueOf(best)));
		assertEquals(1, save.getInt("nbPartiesJouees", 0));
		assertEquals(1, save.getInt("niveauId", 0));
		// One run must not reach level 2: xp is positive but below level 1's requirement, so the
		// arrow leads straight to the result.
		assertTrue(xp > 0 && xp < stats.getNiveau().getExperienceRequise());
		assertTrue(stats.getCoins() >= 1);
		assertTrue("the coins are credited", credits >= stats.getCoins());

		tap(470, 790); // the arrow, bottom right; no level-up pending
		assertSame(huds.resultHUD, hud());
		List<String> shown = texts(hud());
		assertTrue(shown.contains(stats.getHauteurActuelle() + " m"));
		assertTrue(shown.contains("+ " + stats.getCoins()));
		// level_miss has %X% replaced by the xp still missing; a requirement of 50 with 12 xp
		// shows 38.
		assertTrue(shown.contains(activity.getString(R.string.level_miss).replace("%X%", "" + (stats.getNiveau().getExperienceRequise() - xp))));

		JSONObject user = user();
		assertEquals(credits, user.getInt("credits"));
		assertEquals(xp, user.getInt("xp"));
		assertEquals(1, user.getInt("lv"));
		assertEquals(1, user.getInt("partiesTotal"));
		JSONObject first = ranking().getJSONObject(0);
		assertEquals(best, first.getInt("bestscore"));
		assertEquals(1, first.getInt("lv"));
	}

	@Test
	public void aLevelUpComesBeforeTheResultThenALaterRunEndsOnTheResult() throws Exception {
		// Level 1 with 45 xp, a best of 100000 and 500 credits: a run earning 5 xp or more levels
		// up, and the high best keeps BestScoreHUD away.
		returningPlayer(1, 45, 100000, 500);
		play();
		click(R.id.imageViewNo); // the Facebook panel shown to a returning player
		assertFalse(LaunchHUD.isInView);
		launch();
		endTheRunOnAnEnemy();
		HudManager huds = world.getHudManager();
		Stats stats = jumper().getStats();
		SharedPreferences save = prefs("gameSave");
		// Expected credits are the 500 saved, plus level 2's credit from its resource, plus the
		// coins collected in this run.
		int bonus = Integer.parseInt(activity.getString(R.string.level_2_credit)), credits = 500 + bonus + stats.getCoins();
		assertSame("no new record, a new level", huds.levelUpHUD, hud());
		assertTrue(texts(hud()).containsAll(List.of("2", activity.getString(R.string.level_2), "+ " + bonus)));
		assertEquals(2, save.getInt("niveauId", 0));
		assertEquals(credits, save.getInt("credits", 0));
		// The xp left over carries into level 2: 45 plus the run's xp minus the 50 the test takes
		// as level 1's requirement, so a run of 20 leaves 15.
		assertEquals(45 + stats.getExperience() - 50, save.getInt("experienceTotale", 0));
		assertEquals(100000, save.getInt("hauteurMaxAtteinte", 0));

		tap(470, 790); // the arrow
		assertSame(huds.resultHUD, hud());
		// The same spot is the result screen's replay, which returns to the start state on the
		// launch HUD.
		tap(470, 790); // replay
		assertEquals(ChangeGameState.start, state());
		assertSame(huds.launchHUD, hud());
		// The launch HUD shows the new level, the credits including the bonus, and the best kept
		// from the save.
		assertTrue(texts(hud()).containsAll(List.of("2", "" + credits, "100000")));

		launch();
		endTheRunOnAnEnemy();
		assertSame(huds.resultHUD, hud());
		assertEquals(2, save.getInt("nbPartiesJouees", 0));
		assertEquals(2, save.getInt("niveauId", 0));
		JSONObject user = user();
		assertEquals(2, user.getInt("lv"));
		assertEquals(save.getInt("credits", 0), user.getInt("credits"));
		assertEquals(save.getInt("experienceTotale", 0), user.getInt("xp"));
		assertEquals(2, user.getInt("partiesTotal"));
		// Neither run beat 100000, so the ranking keeps the saved best.
		assertEquals(100000, ranking().getJSONObject(0).getInt("bestscore"));
	}

	/** A saved player with no Facebook, every challenge already won. */
	private static void returningPlayer(int level, int xp, int best, int credits) {
		// The pseudo is written over the default one, and all 25 challenges are marked won, so no
		// challenge pays credits into the expected sums.
		savedGame("niveauId", level, "experienceTotale", xp, "hauteurMaxAtteinte", best, "credits", credits, "pseudo", "Jo");
		for (int i = 1; i <= 25; i++)
			prefs("gameSave").edit().putInt("defi" + i, 1).commit();
	}

	/** The player's fields as the web service keeps them. */
	private static JSONObject user() throws Exception {
		// The one-element array lets the lambda store the answer. Idling before and after lets
		// queued main-looper work, including this callback, run.
		JSONObject[] answer = new JSONObject[1];
		idle();
		HurryJumpActivity.dorrinexBase.getUser(r -> answer[0] = r);
		idle();
		return answer[0].getJSONObject("results");
	}

	/** The web service's general ranking, best first. */
	private static JSONArray ranking() throws Exception {
		JSONObject[] answer = new JSONObject[1];
		idle();
		// Page 1 with up to 20 entries; the tests read only the first.
		HurryJumpActivity.dorrinexBase.getGeneralRanking(1, 20, r -> answer[0] = r);
		idle();
		return answer[0].getJSONArray("results");
	}
}
