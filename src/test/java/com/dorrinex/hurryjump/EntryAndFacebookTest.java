/*
 * Robolectric tests of how a player gets into the game. They cover Play on the splash, the
 * Facebook panel and pseudo dialog shown to a saved player without Facebook, connecting through
 * Yes, sharing a result, friends' height markers at a later start, and the splash's outside links.
 * Each test writes its save and any account or web-service data before play or start. ME is the
 * account handed to the Facebook side, and PLAYERS is the web service's player list.
 */
package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.dorrinex.afw.base.DorrinexBase;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.HudManager;
import com.dorrinex.hurryjump.screens.LaunchHUD;
import com.dorrinex.lib.facebook.DorrinexFacebook;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.anddev.andengine.entity.text.ChangeableText;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Entering from the splash, Facebook, sharing, friends' markers, splash links. */
public class EntryAndFacebookTest extends RunHarness {

	/**
	 * Single-quoted JSON; the friends array lists two of the fbuids found in PLAYERS.
	 */
	static final String ME = "{'id':'1000','name':'Jo Player','first_name':'Jo','picture':'http://x/p.png',"
			+ "'friends':[{'id':'1001','name':'Alice A','first_name':'Alice'},{'id':'1002','name':'Bob B','first_name':'Bob'}]}";
	/**
	 * Three players, but only the two whose fbuid is among ME's friends should get markers; the
	 * top scorer is not a friend.
	 */
	static final String PLAYERS = "{'players':[{'nom':'Bob B','fbuid':'1002','bestscore':150,'lv':2},"
			+ "{'nom':'Carl','fbuid':'2000','bestscore':900,'lv':7},{'nom':'Alice A','fbuid':'1001','bestscore':420,'lv':5}]}";

	@Test
	public void firstGamePlayOpensTheLaunchScreen() throws Exception {
		play();
		assertFalse("splash gone", shows(world.views.splashView.get_view()));
		// With no save, it is a first game, and the Facebook panel is skipped.
		assertFalse("no Facebook panel on a first game", shows(activity.facebook.get_view()));
		// GameHarness starts isInView at true, so false here means touches reach the launch
		// screen.
		assertFalse("launch screen usable", LaunchHUD.isInView);
		assertSame(world.getHudManager().launchHUD, hud());
	}

	@Test
	public void laterGameWithoutFacebookAsksForAPseudo() throws Exception {
		// Null pseudo over the default save: a returning player with no name, which brings up the
		// Facebook panel.
		savedGame("pseudo", null);
		play();
		assertFalse(shows(world.views.splashView.get_view()));
		assertTrue("Facebook panel", shows(activity.facebook.get_view()));
		assertTrue("launch screen not usable under the panel", LaunchHUD.isInView);

		// No opens the pseudo dialog instead of closing the panel at once.
		click(R.id.imageViewNo);
		pseudoDialog("");
		// An empty entry keeps the panel up, isInView true and no pseudo saved, so No must be
		// tapped again.
		assertTrue("an empty pseudo changes nothing", shows(activity.facebook.get_view()));
		assertTrue(LaunchHUD.isInView);
		assertNull(prefs("gameSave").getString("pseudo", null));

		click(R.id.imageViewNo);
		pseudoDialog("Zed");
		assertEquals("Zed", prefs("gameSave").getString("pseudo", null));
		assertFalse(shows(activity.facebook.get_view()));
		assertFalse(LaunchHUD.isInView);
		// The web service's data file is read directly to check that the pseudo reached it under
		// user.nom.
		String data = new String(Files.readAllBytes(new File(System.getProperty(DorrinexBase.DATA_PROPERTY)).toPath()), "UTF-8");
		assertEquals("the web service has the pseudo", "Zed", new JSONObject(data).getJSONObject("user").getString("nom"));
	}

	private void pseudoDialog(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Pseudo", shadowOf(dialog).getTitle().toString());
		EditText input = (EditText) shadowOf(dialog).getView();
		// The dialog comes prefilled with this default name before the test types over it.
		assertEquals("Blobby", input.getText().toString());
		input.setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void yesOnTheFacebookPanelConnectsTheAccount() throws Exception {
		savedGame("pseudo", null);
		facebookAccount(ME);
		play();
		assertTrue(shows(activity.facebook.get_view()));
		// Yes fetches ME's profile; it goes down FacebookListener's REQUETE_FB 0 path, which saves
		// the fields and closes the panel.
		click(R.id.imageViewYes);
		assertTrue(Jumper.stats.isFacebookConnected());
		SharedPreferences p = prefs("gameSave");
		assertEquals(1, p.getInt("facebookConnect", 0));
		assertEquals("1000", p.getString("fbuid", null));
		assertEquals("Jo Player", p.getString("pseudo", null));
		assertEquals("Jo", p.getString("prenom", null));
		// The picture here is a plain string, so picture() returns it unchanged.
		assertEquals("http://x/p.png", p.getString("urlImage", null));
		assertFalse("panel closed", shows(activity.facebook.get_view()));
		assertFalse(LaunchHUD.isInView);
	}

	/** Start a run from the launch screen, end it on an enemy and get to the ResultHUD. */
	private void runToTheResult() {
		HudManager hm = world.getHudManager();
		launch();
		endTheRunOnAnEnemy();
		// Up to three taps on the arrow pass BestScoreHUD or LevelUpHUD; the loop stops as soon as
		// the result screen shows.
		for (int t = 0; t < 3 && hud() != hm.resultHUD; t++)
			tap(420, 760); // BestScoreHUD / LevelUpHUD arrow (120x80, bottom right)
		assertSame(hm.resultHUD, hud());
	}

	@Test
	public void shareOnTheResultScreenPostsTheFilledTemplate() throws Exception {
		// The save holds a first name but keeps the default pseudo, and the expected message uses
		// the pseudo.
		savedGame("facebookConnect", 1, "fbuid", "1000", "prenom", "Z");
		facebookAccount(ME);
		play();
		runToTheResult();
		tap(235, 667); // ResultHUD share (270x95 at 100, 620)
		assertEquals("one post for one tap", 1, DorrinexFacebook.posts.size());
		Bundle post = DorrinexFacebook.posts.get(0);
		// textResultat is private, so it is read by reflection to get the exact height text the
		// message embeds.
		ChangeableText shown = ReflectionHelpers.getField(world.getHudManager().resultHUD, "textResultat"); // "<height> m"
		// The French template filled with the pseudo and the shown height text.
		assertEquals("Zed a sauté jusqu'à " + shown.getText() + " ! Qui fera mieux ?", post.getString("message"));
		assertEquals(activity.getString(R.string.share_description), post.getString("description"));
	}

	@Test
	public void friendsMarkersStandAtTheirBestHeightsAtTheNextStart() throws Exception {
		savedGame("facebookConnect", 1, "pseudo", "Jo Player", "fbuid", "1000", "prenom", "Jo");
		facebookAccount(ME);
		webService(PLAYERS);
		play();
		runToTheResult();
		// The replay's new start asks for the friends' ranks; the markers are checked only after a
		// second run and replay.
		tap(400, 760); // ResultHUD replay: a new start, which asks for the friends' ranks
		assertSame(world.getHudManager().launchHUD, hud());
		runToTheResult();
		tap(400, 760);
		// The friend with 420 stands at -2100 and the one with 150 at -750; both are -5 times the
		// bestscore.
		assertEquals(-2100, world.rectangleFriend.getY(), 0.01);
		assertEquals("Alice", world.positionFriend.getText());
		assertTrue(world.positionFriend.getY() < world.rectangleFriend.getY());
		assertEquals(-750, world.rectangleFriend2.getY(), 0.01);
		assertEquals("Bob", world.positionFriend2.getText());
		// The third marker stays at x -1000, since only two friends are ranked.
		assertEquals("no third friend", -1000, world.rectangleFriend3.getX(), 0.01);
	}

	@Test
	public void splashLinksOpenTheirPages() throws Exception {
		start();
		click(R.id.imageViewFacebook);
		assertView("http://social.example/pages/example-page");
		click(R.id.imageViewTwitter);
		assertView("http://microblog.example/examplegame");
		// The default locale is saved and restored in finally, so later tests do not inherit it.
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(Locale.FRENCH);
			click(R.id.imageViewDorrinex);
			// French and German add an l parameter with the language code; Japanese gets the
			// address without it.
			assertView("http://m.games.example/?l=fr");
			Locale.setDefault(Locale.GERMAN);
			click(R.id.imageViewDorrinex);
			assertView("http://m.games.example/?l=de");
			Locale.setDefault(Locale.JAPANESE);
			click(R.id.imageViewDorrinex);
			assertView("http://m.games.example");
		} finally {
			Locale.setDefault(before);
		}
	}

	private void assertView(String url) {
		// Each click should have started one VIEW intent, and getNextStartedActivity takes them in
		// order.
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}
}
