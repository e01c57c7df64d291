/*
 * Plays whole runs through RunHarness by tapping the screen, tilting the device and stepping game
 * time, then checks what the player sees and what is saved: steering, bounces, coins, shooting,
 * the missile, pause and mute, the quit dialog, the ad banner and the difficulty tiers. Two tests
 * go to the rules directly instead: plankLanding calls Planche.Update on planks that are not
 * placed in a run, and difficultyTiers builds its own DifficultyHandler, including one read from
 * an XML stream. Each test begins with play() or start() and depends on static state such as
 * DoodleWorld.mainScene and LoadSounds.isMuted.
 */
package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinex.hurryjump.handlers.DifficultyHandler;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.DoodleWorld.ChangeGameState;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Difficulty;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.enemies.Enemy;
import com.dorrinex.hurryjump.model.explosions.Explosion;
import com.dorrinex.hurryjump.model.explosions.Missile;
import com.dorrinex.hurryjump.model.items.Coin;
import com.dorrinex.hurryjump.model.planches.Planche;
import com.dorrinex.hurryjump.model.planches.PlancheCassee;
import com.dorrinex.hurryjump.model.planches.PlancheMouvanteY;
import com.dorrinex.hurryjump.model.planches.PlancheNormale;
import com.dorrinex.hurryjump.model.weapons.CanonExplosion;
import com.dorrinex.hurryjump.model.weapons.Weapon;
import com.dorrinex.hurryjump.screens.GameHUD;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class RunTest extends RunHarness {

	@Test
	public void aRunSteersBouncesCollectsShootsAndEndsOnAnEnemy() throws Exception {
		// the simple cannon bought and equipped (as the shop stores it)
		prefs("gameMagasin").edit().putInt(RuntimeEnvironment.getApplication().getString(R.string.shop_canon_01_name), 2).commit();
		// The shop pref is written before play() so that the game finds it when it loads.
		play();
		launch();
		assertEquals("a start costs 10 life, saved at once", 60, prefs("gameSave").getInt("vie", 0));
		Jumper j = jumper();

		// tilt right then left
		float x = j.getX();
		// A negative x reading moves the jumper right and a positive one moves it left; 240 ms
		// must carry it more than 30 px.
		tilt(-2);
		run(240);
		assertTrue(j.getX() > x + 30);
		x = j.getX();
		tilt(2);
		run(240);
		assertTrue(j.getX() < x - 30);
		// A zero reading stops the steering, so later placements are not pushed sideways.
		tilt(0);

		// falling onto a plank above the best height so far bounces higher, and the HUD shows it
		runUntil("the jumper falls", j::isFalling, 3000);
		Planche plank = null;
		// Takes the first plank at least 100 px above the best height so far (a smaller y is
		// higher), and skips broken planks, which give way instead of bouncing.
		for (Planche p : world.getPlanches())
			if (plank == null && !(p instanceof PlancheCassee) && p.getY() < j.getYMax() - 100)
				plank = p;
		int bounces = j.getStats().getNbRebonds();
		// Undoes one step of motion so that after the next step the feet sit 1 px past the plank's
		// top, as land() does with dy = 1.
		j.setPosition(plank.getX(), plank.getY() - 80 - j.getDirection().getY() - j.getCoeffChute() + 1);
		run(30);
		assertEquals(bounces + 1, j.getStats().getNbRebonds());
		assertFalse(j.isFalling());
		int shown = shownHeight();
		run(240);
		// Bouncing from above the best height raises the height on the HUD, which must then equal
		// the stats' current height.
		assertTrue(shownHeight() > shown);
		assertEquals(shownHeight(), j.getStats().getHauteurActuelle());

		int coins = j.getStats().getCoins();
		Coin coin = collectACoin();
		assertEquals(coins + 1, j.getStats().getCoins());
		assertNull("picked up", coin.getParent());

		// a tap fires the cannon and heats it; overheated, it does not fire
		Weapon cannon = j.getArmeActuelle();
		assertTrue(gameHUD().fondSurchauffe.isVisible());
		int shots = world.getProjectiles().size();
		// Each tap adds one projectile and one unit to the cannon's shot count.
		tap(60, 700);
		assertEquals(shots + 1, world.getProjectiles().size());
		assertEquals(1, cannon.getNombreTirActuel(), 0.001);
		run(30);
		// After a frame, the heat bar has grown from zero.
		assertTrue(gameHUD().surchauffeActuelle.getHeight() > 0);
		// Ten more shots are enough to overheat; the test needs only that the limit lies within
		// eleven.
		for (int i = 0; i < 10; i++)
			tap(60, 700);
		assertTrue(cannon.isOverheat());
		shots = world.getProjectiles().size();
		tap(60, 700);
		assertEquals(shots, world.getProjectiles().size());

		hitAnEnemy();
		assertEquals(ChangeGameState.fail, state());
	}

	/** Cannon and Missile bought, the cannon taken off: the Missile goes into the run with its CanonExplosion and hits a touched enemy. */
	@Test
	public void aMissileKeptWithoutTheCannonHitsATouchedEnemy() throws Exception {
		// A save with 500 credits at level 2, from which both purchases go through.
		savedGame("credits", 500, "niveauId", 2);
		play();
		click(R.id.imageViewNo);
		View shop = world.views.shopView;
		tap(85, 714); // LaunchHUD shop sprite
		// Each pass opens a category, picks the item, presses buy/equip and goes back; the third
		// press, on the cannon already bought, takes it off.
		for (int[] ids : new int[][] {{R.id.imageViewCanon, R.id.canonSimple}, {R.id.imageViewRocket, R.id.missileSimple},
				{R.id.imageViewCanon, R.id.canonSimple}}) { // buy, buy, then "Retirer"
			SavedGame.press(shop.findViewById(ids[0]));
			click(ids[1]);
			click(R.id.imageViewAcheterEquiper);
			click(R.id.imageViewRetour);
		}
		// The missile stays equipped after the cannon is removed.
		assertTrue(jumper().getExplosionActuel() instanceof Missile);
		shop.findViewById(R.id.imageViewClose).performClick();
		// Lets the UI work queued by the close click run before the launch tap.
		idle();

		tap(240, 400);
		// Two tutorials pause the run in turn, one per weapon, and the play sprite resumes each
		// one.
		for (int help : new int[] {R.string.help_2, R.string.help_3}) { // each weapon's tutorial
			runUntil("the tutorial", () -> state() == ChangeGameState.pause, 10000);
			assertTrue(texts(gameHUD()).contains(activity.getString(help)));
			tapOn(gameHUD().playSprite);
		}
		Explosion missile = jumper().getExplosionActuel();
		// The run gives the jumper a CanonExplosion to fire the missile, though no cannon is
		// equipped.
		assertTrue(jumper().getArmeActuelle() instanceof CanonExplosion);
		assertSame("attached", DoodleWorld.mainScene, missile.getParent());
		Enemy e = anEnemy();
		// Places the enemy at the left edge, 100 px below the camera's top, so a tap at screen y
		// 100 + half its height lands on its centre.
		e.setPosition(0, activity.getEngine().getCamera().getMinY() + 100);
		tap(e.getWidth() / 2, 100 + e.getHeight() / 2);
		assertTrue(e.isLocked() && missile.isLaunched());
		// Once the missile hits, the enemy is gone from both enemy lists, within 2 s.
		runUntil("the Missile hits the touched enemy", () -> !world.getEnemiesNormaux().contains(e) && !world.getEnemiesRocket().contains(e), 2000);
	}

	@Test
	public void pauseMuteResumeTheQuitDialogAndReplay() throws Exception {
		play();
		launch();
		GameHUD g = gameHUD();
		tapPause();
		assertEquals(ChangeGameState.pause, state());
		assertTrue(g.playSprite.isVisible() && g.replaySprite.isVisible() && g.muteSprite.isVisible());
		float y = jumper().getY();
		run(500);
		// Paused, the jumper must not move over 500 ms, to the exact float.
		assertEquals("the world holds still", y, jumper().getY(), 0);

		tapOn(g.muteSprite);
		assertTrue(LoadSounds.isMuted);
		// Tile 1 is the mute sprite's muted image.
		assertEquals(1, g.muteSprite.getCurrentTileIndex());
		tapOn(g.playSprite);
		assertEquals(ChangeGameState.play, state());
		assertSame(g, hud());
		assertFalse(g.playSprite.isVisible() || g.replaySprite.isVisible() || g.muteSprite.isVisible());
		assertFalse("muted, the music stays off", LoadSounds.inGameMusic.isPlaying());
		run(100);
		// Once resumed, the world moves again.
		assertNotEquals(y, jumper().getY());
		tapOn(g.playSprite); // hidden in play, it does nothing
		assertEquals(ChangeGameState.play, state());

		tapPause();
		tapOn(g.muteSprite);
		assertFalse(LoadSounds.isMuted);
		tapOn(g.playSprite);
		// Unmuting during the pause restarts the in-game music on resume.
		assertTrue(LoadSounds.inGameMusic.isPlaying());

		// Back asks whether to quit; No goes on from a pause
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The Back key shows a quit dialog, which is fetched through Robolectric's shadow.
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(quit.isShowing());
		assertEquals(activity.getString(R.string.really_quit), shadowOf(quit).getMessage().toString());
		// performClick returns true only when a click listener ran.
		assertTrue(quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		idle();
		assertFalse(quit.isShowing());
		assertFalse(activity.isFinishing());
		// Closing the dialog leaves the run paused, so play is pressed to go on.
		assertEquals(ChangeGameState.pause, state());
		tapOn(g.playSprite);
		assertEquals(ChangeGameState.play, state());

		// replay from the pause menu: the launch screen, then a new run
		tapPause();
		tapOn(g.replaySprite);
		// Replay returns to the start state, with the launch HUD in view.
		assertEquals(ChangeGameState.start, state());
		assertSame(world.getHudManager().launchHUD, hud());
		run(100);
		// After 100 ms the planks are cleared and the jumper is detached from the scene.
		assertTrue("the run is cleared", world.getPlanches().isEmpty() && jumper().getParent() == null);
		launch();
		// The second start costs another 10 life: 60 after the first start, 50 now.
		assertEquals(50, prefs("gameSave").getInt("vie", 0));
	}

	@Test
	public void theBannerShowsInPlayOnlyAndStopsWhenTheRunFails() throws Exception {
		play();
		// The banner container is a static field of the activity.
		View banner = HurryJumpActivity._adL;
		assertFalse(shows(banner));
		launch();
		assertTrue(shows(banner));
		// One child: the ad view placed in the container during play.
		assertEquals("the ad server's banner", 1, ((ViewGroup) banner).getChildCount());
		tapPause();
		assertFalse(shows(banner));
		tapOn(gameHUD().playSprite);
		assertTrue(shows(banner));
		hitAnEnemy();
		idle();
		assertFalse(shows(banner));
		// The failed run also removed the ad view from the container.
		assertEquals(0, ((ViewGroup) banner).getChildCount());
	}

	// rules: a plank bounces only a jumper falling onto it, unless the plank is broken or the jumper was hit
	@Test
	public void plankLanding() throws Exception {
		start();
		Jumper j = jumper();
		// A plank at (100, 300) that belongs to no scene; land() calls its Update directly.
		Planche plank = new PlancheNormale(100, 300);
		int bounces = j.getStats().getNbRebonds();

		// Negative speed is upward, so a rising jumper keeps its -5.
		assertEquals("rising through", -5, land(j, plank, 100, 2, -5), 0);
		assertEquals("falling beside it", 5, land(j, plank, 100 + plank.getWidth() + 10, 2, 5), 0);
		// dy = -15 puts the feet 15 px above the top, out of reach, whereas dy = 2 is within it.
		assertEquals("falling, 15 px above", 5, land(j, plank, 100, -15, 5), 0);
		j.setCollidingEnemy(true);
		assertEquals("hit by an enemy", 5, land(j, plank, 100, 2, 5), 0);
		j.setCollidingEnemy(false);
		// None of the four misses counted a bounce.
		assertEquals(bounces, j.getStats().getNbRebonds());

		// A landing sets the vertical speed to the plank's impulse, which is negative, so upward.
		assertEquals("falling onto it", plank.getImpulsion(), land(j, plank, 100, 2, 5), 0);
		assertTrue(plank.getImpulsion() < 0);
		assertEquals(bounces + 1, j.getStats().getNbRebonds());

		Planche broken = new PlancheCassee(100, 300);
		// The broken plank leaves the speed at 5 and counts no bounce.
		assertEquals("a broken plank gives way", 5, land(j, broken, 100, 2, 5), 0);
		assertEquals(bounces + 1, j.getStats().getNbRebonds());
		assertTrue("and breaks", broken.isAnimationRunning());
	}

	/** The jumper's vertical speed after the plank's check, its feet dy below the plank's top. */
	private static float land(Jumper j, Planche plank, float x, float dy, float speed) {
		// 80 is the drop from the jumper's y to its feet, so the feet sit dy px below the plank's
		// top.
		j.setPosition(x, plank.getY() - 80 + dy);
		j.getDirection().setY(speed);
		// Checks the jumper against this one plank; the check may change the jumper's direction.
		plank.Update(j);
		return j.getDirection().getY();
	}

	// rules: 14 chained tiers, and the run moves to the next one as the height passes a tier's top
	@Test
	public void difficultyTiers() throws Exception {
		play();
		launch();
		DifficultyHandler tiers = new DifficultyHandler(activity);
		Difficulty previous = null;
		// For tiers 0 to 13: ids match, each tier starts where the previous one tops out, and XP
		// rises with each tier.
		for (int i = 0; i < 14; i++) {
			Difficulty tier = tiers.getDifficulty(i);
			assertEquals(i, tier.getId());
			assertTrue(tier.getHauteur() > tier.getDebut());
			if (previous != null) {
				assertSame(tier, previous.nextDifficulty());
				assertEquals(previous.getHauteur(), tier.getDebut());
				assertTrue(tier.getGainXP() > previous.getGainXP());
			}
			assertEquals(i == 13, tier.isLast());
			previous = tier;
		}
		// An id past 13 falls back to the last tier.
		assertSame("past the last tier, the last", previous, tiers.getDifficulty(14));
		// A handler fed an XML stream parses a tier 14 with a height of 9000.
		DifficultyHandler read = new DifficultyHandler(activity, new ByteArrayInputStream(
				"<Difficulties><Difficulty id='14'><Hauteur>9000</Hauteur></Difficulty></Difficulties>".getBytes("UTF-8")));
		read.parse();
		assertEquals("a tier read from XML follows the built-in ones", 9000, read.getDifficulty(14).getHauteur());

		Difficulty first = tiers.getDifficulty(0), second = tiers.getDifficulty(1);
		assertTrue(world.getEnemiesRocket().isEmpty());
		// At the start the newest planks are spaced by tier 0's plank gap, and there are no
		// rockets.
		assertEquals(first.getEcartPlanche(), lastGap(), 0);
		// height counts 5 px a unit up from y = 800
		jumper().setPosition(jumper().getX(), 800 - 5 * first.getHauteur() - 60);
		// The -60 takes the jumper past tier 0's top, e.g. for a top of 100 units, y = 800 - 500 -
		// 60 = 240; 120 ms lets the world switch to tier 1 and place its rockets.
		run(120);
		assertEquals(second.getNbEnemiesRocket(), world.getEnemiesRocket().size());
		assertEquals(second.getEcartPlanche(), lastGap(), 0);
		// The same step again, past tier 1's top into tier 2.
		jumper().setPosition(jumper().getX(), 800 - 5 * second.getHauteur() - 60);
		run(120);
		// Private DoodleWorld fields read by reflection; the join entity is then counted among the
		// background's children.
		IEntity background = ReflectionHelpers.getField(world, "repereFond"), join = ReflectionHelpers.getField(world, "raccord");
		int joins = 0;
		for (int i = 0; i < background.getChildCount(); i++)
			joins += background.getChild(i) == join ? 1 : 0;
		assertEquals("one pattern join after two tier changes", 1, joins);
	}

	/** The gap between the two newest planks that do not move up and down. */
	private float lastGap() {
		List<Planche> planks = world.getPlanches();
		// Walks back from the newest plank to the first adjacent pair that both keep a fixed
		// height, since a plank moving up and down would skew the gap.
		for (int i = planks.size() - 1; i > 0; i--)
			if (!(planks.get(i) instanceof PlancheMouvanteY) && !(planks.get(i - 1) instanceof PlancheMouvanteY))
				return planks.get(i - 1).getY() - planks.get(i).getY();
		throw new AssertionError();
	}
}
