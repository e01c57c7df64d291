/*
 * Drives the shop as a returning player with exactly 100 saved credits: from the launch screen it
 * opens the cannon category, buys the simple cannon, then unequips and re-equips it. It then
 * checks that the V cannon's level gate and the first jetpack's credit gate refuse. Each step is
 * checked where its effect lands: the button label, the toast, the jumper's gear, both preference
 * files and the web-service store.
 */
package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends SavedGame {

	/**
	 * The buy/equip button's text shows its current state: buy, remove, equip, a required level or
	 * a coin prompt.
	 */
	private String label() {
		return ((TextView) view(R.id.textViewAcheterEquiper)).getText().toString();
	}

	/**
	 * getItems posts its answer to the main looper, so iids fills only while idle() runs; the ids
	 * come back in the store's insertion order.
	 */
	private List<Integer> itemsOnTheServer() {
		final List<Integer> iids = new ArrayList<Integer>();
		HurryJumpActivity.dorrinexBase.getItems(json -> {
			JSONArray a = json.optJSONArray("results");
			for (int i = 0; i < a.length(); i++)
				iids.add(a.optJSONObject(i).optInt("iid"));
		});
		idle();
		return iids;
	}

	/** The shop gates: level and credits exactly at the simple cannon's needs (level 1, 100) buy it; equip toggles; V cannon (level 5) and jetpack (150) refused. */
	@Test
	public void buyEquipUnequipAndTheLevelAndCreditGates() throws Exception {
		// Written before start() so the new activity begins from these saved credits.
		savedGame("credits", 100);
		start();
		home();
		View shop = views().shopView, details = views().categorieDetailView;
		// The launch HUD takes this tap only after home() has closed the menus in front of it.
		tap(85, 714); // LaunchHUD shop sprite: (15, 644), 140x140
		assertTrue(shows(shop));
		// A click would not do here: the category images react to touch events, so press() sends
		// down and up.
		press(shop.findViewById(R.id.imageViewCanon));
		assertFalse(shows(shop));
		assertTrue(shows(details) && shows(view(R.id.scrollViewArme)) && !shows(view(R.id.scrollViewJets)));
		String simple = activity.getString(R.string.shop_canon_01_name);
		assertEquals(simple, ((TextView) view(R.id.textViewNomEquipement)).getText().toString());
		click(R.id.canonSimple);
		assertTrue(shows(view(R.id.canonSimpleSelection)));
		assertEquals(activity.getString(R.string.shop_buy), label());

		// Traced: 100 credits minus the cannon's 100 leaves 0, both in memory and in gameSave;
		// gameMagasin records 2 for bought and equipped, and item id 1 reaches the store.
		click(R.id.imageViewAcheterEquiper); // buy
		assertEquals(0, stats().getCredits());
		assertEquals(0, prefs("gameSave").getInt("credits", -1));
		assertEquals(2, prefs("gameMagasin").getInt(simple, 0));
		assertEquals(simple, world.getJumper().getArmeActuelle().getNom());
		assertTrue(shows(view(R.id.canonSimpleChecked)));
		// One cannon owned out of the category's four.
		assertEquals("1/4", ((TextView) shop.findViewById(R.id.textViewNombreItemsCategorieCanon)).getText().toString());
		assertEquals(activity.getString(R.string.shop_remove), label());
		assertEquals(List.of(1), itemsOnTheServer());

		// The same button toggles: unequipping keeps the cannon owned (1), so equipping again at
		// no cost brings it back to 2.
		click(R.id.imageViewAcheterEquiper); // unequip
		assertNull(world.getJumper().getArmeActuelle());
		assertEquals(1, prefs("gameMagasin").getInt(simple, 0));
		assertEquals(activity.getString(R.string.shop_equip), label());
		click(R.id.imageViewAcheterEquiper); // equip again, for free
		assertEquals(2, prefs("gameMagasin").getInt(simple, 0));
		assertEquals(0, stats().getCredits());

		// The level gate: the label shows the required level instead of buy, and the refusal
		// leaves the equipped cannon and the one-item bought list as they were.
		click(R.id.canonV); // level 5 needed
		assertEquals(activity.getString(R.string.default_level) + "5", label());
		click(R.id.imageViewAcheterEquiper);
		assertEquals("Vous n'avez pas le niveau requis", ShadowToast.getTextOfLatestToast());
		assertEquals(simple, world.getJumper().getArmeActuelle().getNom());
		assertEquals(1, world.getJumper().getArmesAchetees().size());

		click(R.id.imageViewRetour);
		assertTrue(shows(shop));
		// 150 needed against 0 held: the label turns to a coin prompt, and the tap opens the coin
		// view instead of buying.
		press(shop.findViewById(R.id.imageViewJetpack)); // first jetpack: level 1, 150 credits
		assertEquals("+ de coins", label());
		click(R.id.imageViewAcheterEquiper);
		assertEquals("Vous n'avez pas assez d'argent", ShadowToast.getTextOfLatestToast());
		assertFalse(shows(details));
		assertTrue(shows(views().coinView.get_view()));
		assertNull(world.getJumper().getJetpackActuel());
		assertEquals(0, stats().getCredits());
		// The store still lists only item 1, so neither refused purchase was sent.
		press(shop.findViewById(R.id.imageViewCanon)); // the shop page is hidden: ignored
		assertFalse(shows(details));
		assertEquals(List.of(1), itemsOnTheServer());
	}
}
