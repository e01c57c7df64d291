package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorrinex.hurryjump.model.weapons.CanonV;

import org.junit.Test;

public class ProgressTest extends SavedGame {

	private void assertKept(int vie) {
		assertEquals(300, stats().getCredits());
		assertEquals(3, stats().getNiveau().getId());
		assertEquals(40, stats().getExperienceTotale());
		assertEquals(4, stats().getNbPartiesJouees());
		assertEquals(vie, stats().getVie());
		assertTrue(world.getJumper().getArmesAchetees().get(0) instanceof CanonV);
		assertEquals("restored once", "1/4", ((TextView) views().shopView.findViewById(R.id.textViewNombreItemsCategorieCanon)).getText().toString());
		assertEquals(1, prefs("gameMagasin").getInt(activity.getString(R.string.shop_canon_03_name), 0));
	}

	/** A new device restores the player and the V cannon (iid 2) from the web service, and a new activity reads them back from the prefs alone. */
	@Test
	public void restoredFromTheWebServiceThenKeptByTheNextStart() throws Exception {
		webService("{\"user\":{\"credits\":300,\"lv\":3,\"xp\":40,\"partiesTotal\":4},\"items\":[2]}");
		start();
		assertTrue(stats().firstGame());
		assertKept(70);
		assertEquals(300, prefs("gameSave").getInt("credits", -1));
		assertEquals(3, prefs("gameSave").getInt("niveauId", -1));
		click(R.id.splashPlay); // first game: straight to the launch screen
		tap(240, 400); // a run costs 10 life, saved at once
		assertEquals(60, prefs("gameSave").getInt("vie", -1));

		webService("{\"user\":{\"credits\":5,\"lv\":1},\"items\":[4]}"); // no longer asked
		restart();
		assertFalse(stats().firstGame());
		assertKept(60);
	}
}
