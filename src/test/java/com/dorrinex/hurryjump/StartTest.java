/*
 * Boots the game and follows its opening: the maker logo shows alone, then the splash shows a
 * spinner and a progress bar while loading. Once start() returns, the three link images are up,
 * both loading indicators are gone and the camera shows the launch HUD.
 */
package com.dorrinex.hurryjump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameHarness {

	@Test
	public void logoThenSplashThenMenuWithTheWorldBuilt() throws Exception {
		boot();
		Start.step();
		assertTrue("maker logo first", shows(activity.dorrinex));
		assertFalse(shows(view(R.id.splashPlay)));
		while (shows(activity.dorrinex))
			Start.step();
		assertTrue("splash spinner while loading", shows(activity.loading));
		assertTrue(shows(view(R.id.progressBarSplash)));
		start();
		assertFalse(shows(activity.dorrinex));
		assertTrue(shows(view(R.id.imageViewFacebook)) && shows(view(R.id.imageViewDorrinex)) && shows(view(R.id.imageViewTwitter)));
		assertFalse(shows(activity.loading));
		assertFalse(shows(view(R.id.progressBarSplash)));
		assertSame(world.getHudManager().launchHUD, hud());
	}
}
