/*
 * Tests the ranking screen opened from the launch HUD: the general table of all players from the
 * web-service reply, and the friends table built from the Facebook account's friends. Both replies
 * are stubbed through webService and facebookAccount before play(). openRankings taps the rankings
 * button, and rows, general and friends flatten a table into the text a player reads, so each
 * assertion compares a whole table as one string.
 */
package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorrinex.hurryjump.Views.ClassementView;
import com.dorrinex.hurryjump.Views.ViewsManager;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rankings, and the parsing of the ranking replies (ClassementView.gotData / gotDataFriends). */
public class RankingTest extends GameHarness {

	/** The rows on show in a ranking table, each as the name, score and level the player sees in it. */
	static String rows(TableLayout table, List<TableRow> rows, List<TextView> names, List<TextView> scores, List<TextView> levels) {
		// Children are read in table order, which is the order on screen; each is mapped back to
		// its index in the row list to find its name, score and level views.
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < table.getChildCount(); i++) {
			int r = rows.indexOf(table.getChildAt(i));
			StringBuilder s = new StringBuilder();
			// Hidden views are skipped, so a row with nothing on show, such as the invitation row,
			// gives an empty string, as in "0 m lv 1 | ".
			for (TextView t : new TextView[] {names.get(r), scores.get(r), levels.get(r)})
				if (shows(t))
					s.append(s.length() > 0 ? " " : "").append(t.getText());
			shown.add(s.toString());
		}
		// Rows are joined with " | ", the separator used in the expected strings.
		return TextUtils.join(" | ", shown);
	}

	static String general(ClassementView cv) {
		return rows(cv.tableLayout, cv.listeGeneralRows, cv.listeGeneralNoms, cv.listeGeneralScores, cv.listeGeneralLevels);
	}

	static String friends(ClassementView cv) {
		return rows(cv.tableLayoutFriends, cv.listeFriendsRows, cv.listeFriendsNoms, cv.listeFriendsScores, cv.listeFriendsLevels);
	}

	private ClassementView openRankings() {
		assertFalse(LaunchHUD.isInView);
		tap(402, 714); // LaunchHUD rankings button (140x140 at 332, 644)
		ClassementView cv = ViewsManager.classementView;
		assertTrue(shows(cv.get_view()));
		return cv;
	}

	@Test
	public void rankingsListPlayersByBestScoreAndFriendsOnceConnected() throws Exception {
		webService(EntryAndFacebookTest.PLAYERS);
		facebookAccount(EntryAndFacebookTest.ME);
		play(); // a first game: not connected to Facebook
		ClassementView cv = openRankings();
		// Ordered by best score, highest first.
		assertEquals("Carl 900 m lv 7 | Alice A 420 m lv 5 | Bob B 150 m lv 2", general(cv));

		click(R.id.imageViewClassementAmiOff);
		assertTrue(shows(cv.ScrollAmis));
		assertEquals("not connected: the player alone, then the invitation", "0 m lv 1 | ", friends(cv));
		assertTrue(shows(view(R.id.textFriendsCreditsEarn)));

		click(R.id.textFriendsCreditsEarn); // connect from the friends tab
		assertTrue(Jumper.stats.isFacebookConnected());
		assertEquals(2, ClassementView.friendsRanked.size());
		// After connecting, only the two ranked friends are listed; the player's own row seen
		// before connecting is gone.
		assertEquals("every ranked friend, and no invitation", "Alice A 420 m lv 5 | Bob B 150 m lv 2", friends(cv));
		assertFalse(shows(view(R.id.textFriendsAdd)) || shows(view(R.id.textFriendsCreditsEarn)));
	}

	/**
	 * Full tables (20 rows asked, 20 shown), names missing in either reply, and friends matched by their
	 * exact Facebook id ("100" is part of "1001".."1009"), each once though the reply lists "100" twice.
	 */
	@Test
	public void fullTablesAnonymousNamesAndExactFriendIds() throws Exception {
		// Written with single quotes so that no escaping is needed.
		StringBuilder players = new StringBuilder("{'players':[");
		StringBuilder account = new StringBuilder("{'id':'1000','name':'Me','friends':[");
		// Five players who are not friends (fbuid 2001..2005), with scores 1001..1005, top the
		// general table.
		for (int j = 1; j <= 5; j++)
			players.append("{'nom':'N").append(j).append("','fbuid':'200").append(j).append("','bestscore':").append(1000 + j).append(",'lv':9},");
		for (int k = 0; k < 20; k++) {
			String id = k == 0 ? "100" : "" + (1000 + k);
			// k = 19 has no 'nom' key and k = 18 has a null one; both show as Anonymous in the
			// general table.
			String nom = k == 19 ? "" /* no name */ : k == 18 ? "'nom':null," : "'nom':'F" + k + "',";
			players.append("{").append(nom).append("'fbuid':'").append(id).append("','bestscore':").append(k == 0 ? 5 : 100 + 10 * k).append(",'lv':2},");
			// Friend 17 has no 'name' in the account, so the friends table shows it as Anonymous,
			// while the general table still shows its 'nom' F17.
			account.append("{'id':'").append(id).append(k == 17 ? "'" : "','name':'Friend " + k + "'").append(",'first_name':'G").append(k).append("'},");
		}
		// A second entry for fbuid "100"; it must not add a row.
		players.append("{'nom':'F0','fbuid':'100','bestscore':5,'lv':2}");
		// Drops the comma after the last friend before the array is closed.
		account.setLength(account.length() - 1);
		webService(players.append("]}").toString());
		facebookAccount(account.append("]}").toString());
		// A save already connected to Facebook as id 1000, so the friends table fills without a
		// connect step.
		savedGame("facebookConnect", 1, "pseudo", "Me", "fbuid", "1000", "prenom", "M");
		play();
		ClassementView cv = openRankings();
		StringBuilder general = new StringBuilder();
		// The general table holds 20 rows: N5..N1 (1005 down to 1001), then F19..F5 by score from
		// 290 down to 150; F4..F0 fall outside it.
		for (int j = 5; j >= 1; j--)
			general.append("N").append(j).append(" ").append(1000 + j).append(" m lv 9 | ");
		for (int k = 19; k >= 5; k--)
			general.append(k >= 18 ? "Anonymous" : "F" + k).append(" ").append(100 + 10 * k).append(" m lv 2 | ");
		// Strips the last " | ".
		assertEquals(general.substring(0, general.length() - 3), general(cv));

		click(R.id.imageViewClassementAmiOff);
		StringBuilder ranked = new StringBuilder();
		// Friends 19 down to 1 by score (290 down to 110), named from the account's 'name', then
		// friend 0 with its score of 5, shown only once.
		for (int k = 19; k >= 1; k--)
			ranked.append(k == 17 ? "Anonymous" : "Friend " + k).append(" ").append(100 + 10 * k).append(" m lv 2 | ");
		assertEquals(ranked + "Friend 0 5 m lv 2", friends(cv));
		assertEquals(20, ClassementView.friendsRanked.size());
	}
}
