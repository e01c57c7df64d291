package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrinex.hurryjump.screens.LaunchHUD;
import com.dorrinex.hurryjump.screens.RechargeHUD;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class CoinsAndChallengesTest extends SavedGame {

	private void assertLifeAndCredits(int vie, int credits) {
		assertEquals(vie, stats().getVie());
		assertEquals(credits, stats().getCredits());
		assertEquals(vie, prefs("gameSave").getInt("vie", -1));
		assertEquals(credits, prefs("gameSave").getInt("credits", -1));
	}

	/** Out of life, the refill screen charges 150 once per tap for 70 life, refuses below 150, and the featured ad refills for free. */
	@Test
	public void refillLifeWithCreditsOrTheFeaturedAd() throws Exception {
		savedGame("vie", 10, "credits", 400);
		start();
		home();
		startPauseReplay();
		assertTrue(hud() instanceof RechargeHUD);
		assertLifeAndCredits(0, 400);
		tap(130, 760); // coin block: (65, 650), 130x146, below the "rebooste" one
		assertLifeAndCredits(70, 250);
		assertTrue(hud() instanceof RechargeHUD);
		tap(130, 620); // "rebooste": (20, 600), 220x80: pays and goes back to the launch screen
		assertSame(world.getHudManager().launchHUD, hud());
		assertLifeAndCredits(70, 100);

		for (int run = 0; run < 7; run++)
			startPauseReplay();
		assertTrue(hud() instanceof RechargeHUD);
		tap(130, 760); // 100 credits: refused
		assertLifeAndCredits(0, 100);
		assertTrue(hud() instanceof RechargeHUD);
		ShadowLog.clear();
		tap(360, 560); // free reload: (250, 470), 220x236
		assertLifeAndCredits(70, 100);
		assertEquals("one ad a tap", 1, ShadowLog.getLogsForTag("Tapjoy").stream().filter(l -> l.msg.startsWith("featured app")).count());
	}

	/** Packs are not paid by the billing stand-in; a paid answer credits the pack's label and no-ads drops its row and the banner; the free row opens the offers. */
	@Test
	public void coinPacksNoAdsAndFreeCoins() throws Exception {
		savedGame("credits", 100);
		start();
		home();
		ViewGroup ads = (ViewGroup) view(R.id.adLayout);
		tap(240, 400); // a run starts with the banner
		assertEquals(1, ads.getChildCount());
		tap(444, 36);
		tap(240, 760); // pause, replay: launch screen

		tap(431, 135); // LaunchHUD coins sprite: (386, 90), 90x90
		View panel = views().coinView.get_view();
		assertTrue(shows(panel) && LaunchHUD.isInView);
		click(R.id.imageViewPack1);
		click(R.id.imageViewNoPub);
		assertEquals(100, stats().getCredits());
		assertEquals(0, stats().getPub());
		View noAds = view(R.id.tableRowNoPub);
		ViewGroup table = (ViewGroup) view(R.id.tableLayoutCoins);
		assertSame(table, noAds.getParent());

		int pack = Integer.parseInt(((TextView) view(R.id.textViewPack1)).getText().toString().replaceAll("\\D", ""));
		views().coinView.getGameBillingListener().onPurchaseSucceeded("pack_1");
		idle();
		assertEquals(100 + pack, stats().getCredits());
		assertEquals(100 + pack, prefs("gameSave").getInt("credits", -1));
		views().coinView.getGameBillingListener().onPurchaseSucceeded("pack_nopub");
		idle();
		assertEquals(-1, table.indexOfChild(noAds));
		assertEquals(1, prefs("gameSave").getInt("nopub", -1));
		assertEquals(0, ads.getChildCount());

		ShadowLog.clear();
		click(R.id.imageViewPackFree);
		assertTrue(ShadowLog.getLogsForTag("TapjoyConnect").stream().anyMatch(l -> l.msg.equals("offer wall")));
		panel.findViewById(R.id.imageViewClose).performClick();
		idle();
		assertFalse(shows(panel) || LaunchHUD.isInView);
		tap(240, 400); // no banner any more
		assertEquals(0, ads.getChildCount());
	}

	private int progress(int id) {
		return ((ProgressBar) view(id)).getProgress();
	}

	/** Defi.checkDefi: best height 600, 6 kills, 35 bounces reach the first challenge of each; each pays once and keeps its flag after a restart. */
	@Test
	public void challengesReachedPayOnceAndKeepTheirFlag() throws Exception {
		savedGame("credits", 100, "hauteurMaxAtteinte", 600, "nbEnnemisTues", 6, "nbRebonds", 35, "nbPartiesJouees", 4);
		start();
		home();
		tap(244, 714); // LaunchHUD challenges sprite: (174, 644), 140x140
		assertTrue(shows(views().defiView.get_view()));
		assertEquals("3 / 25", ((TextView) view(R.id.textViewNombreDefis)).getText().toString());
		assertEquals(500, progress(R.id.progressBarHauteur1));
		assertEquals(600, progress(R.id.progressBarHauteur2));
		assertEquals(6, progress(R.id.progressBarEnnemis2));
		assertEquals(35, progress(R.id.progressBarRebond2));
		assertEquals(4, progress(R.id.progressBarPartie1));
		int paid = 100 + 20 + 20 + 20; // gain_defi_hauteur_01, _ennemi_01, _rebond_01
		assertEquals(paid, stats().getCredits());
		assertEquals(paid, prefs("gameSave").getInt("credits", -1));
		for (int d = 1; d <= 25; d++)
			assertEquals("defi" + d, d == 1 || d == 11 || d == 16 ? 1 : 0, prefs("gameSave").getInt("defi" + d, -1));

		restart();
		assertEquals("3 / 25", ((TextView) view(R.id.textViewNombreDefis)).getText().toString());
		assertEquals(paid, stats().getCredits());
		assertEquals(1, prefs("gameSave").getInt("defi11", -1));
		assertEquals(1, prefs("gameSave").getInt("defi16", -1));
	}
}
