package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.dorrinex.hurryjump.model.DoodleWorld.ChangeGameState;
import com.dorrinex.hurryjump.model.enemies.Enemy;
import com.dorrinex.hurryjump.model.enemies.EnemyNormal;
import com.dorrinex.hurryjump.model.weapons.CanonV;
import com.dorrinex.hurryjump.model.weapons.Weapon;
import com.dorrinex.hurryjump.util.Randomize;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.text.Text;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;

/** Best records, restored cannons, removed enemies and the last level's results, each seen where the player or the store sees it. */
public class SlipsTest extends GameHarness {

	/** A returning player's save as saveStats() and checkDefi() write it; earned lists the challenge ids won. */
	static void save(int level, int bestKills, int bestBounces, int... earned) {
		savedGame("nbPartiesJouees", 3, "hauteurMaxAtteinte", 100000, // no new best score: runs end on the ResultHUD
				"niveauId", level, "nbEnnemisTues", bestKills, "nbRebonds", bestBounces, "pseudo", "Jo");
		for (int id : earned)
			prefs("gameSave").edit().putInt("defi" + id, 1).commit();
	}

	/** Play, No on the Facebook panel, Start on the launch screen; returns once the jumper is in play. */
	void startRun() throws InterruptedException {
		play();
		click(R.id.imageViewNo);
		Randomize.random.setSeed(9);
		tap(240, 400); // the Start button, centred on the screen
		for (int i = 0; i < 1000 && (world.getGameState() != ChangeGameState.play || world.getJumperStart().getY() > -600); i++)
			run(24);
		assertEquals(ChangeGameState.play, world.getGameState());
	}

	/** The player tilts the phone hard until the jumper misses the planks and the run ends. */
	void dieByTilting() {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {-4, 0, 9.8f}).build());
		Camera camera = activity.getEngine().getCamera();
		for (int i = 0; i < 5000 && camera.getHUD() == world.getHudManager().gameHUD; i++)
			run(24);
		run(200);
		assertNotEquals("the run ended", world.getHudManager().gameHUD, camera.getHUD());
	}

	static JSONObject webServiceUser() {
		JSONObject[] user = new JSONObject[1];
		HurryJumpActivity.dorrinexBase.getUser(r -> user[0] = r);
		idle();
		return user[0].optJSONObject("results");
	}

	static void texts(IEntity e, List<String> into) {
		if (e instanceof Text && e.isVisible())
			into.add(((Text) e).getText().trim());
		for (int i = 0; i < e.getChildCount(); i++)
			texts(e.getChild(i), into);
	}

	@Test
	public void bestKillsAndBouncesKeepTheirChallengesAfterARestartAndGoToTheWebService() throws Exception {
		save(3, 10, 30, 11, 16); // best 10 kills and 30 bounces: challenges 11 (5 kills) and 16 (30 bounces) won
		startRun();
		SharedPreferences saved = prefs("gameSave");
		assertEquals("kill challenge stays won", 1, saved.getInt("defi11", 0));
		assertEquals("bounce challenge stays won", 1, saved.getInt("defi16", 0));
		assertEquals("10 éliminations", ((TextView) view(R.id.textViewScoreDefiEnnemis1)).getText().toString());
		assertEquals("30 rebonds", ((TextView) view(R.id.textViewScoreDefiRebond1)).getText().toString());

		dieByTilting();
		JSONObject user = webServiceUser();
		assertEquals("best kills sent", 10, user.getInt("obstaclesTotal"));
		int bestBounces = saved.getInt("nbRebonds", 0);
		assertTrue(bestBounces >= 30);
		assertEquals("best bounces sent", bestBounces, user.getInt("rebondsTotal"));
		assertEquals(1, saved.getInt("defi16", 0));
	}

	@Test
	public void cannonsRestoredFromTheWebServiceAreTheOnesBought() throws Exception {
		webService("{\"items\":[2]}"); // iid 2 is CanonV
		start();
		idle();
		SharedPreferences owned = prefs("gameMagasin");
		assertEquals(1, owned.getInt(activity.getString(R.string.shop_canon_03_name), 0)); // CanonV
		assertFalse(owned.contains(activity.getString(R.string.shop_canon_02_name))); // CanonCharge
		List<Weapon> weapons = world.getJumper().getArmesAchetees();
		assertFalse(weapons.isEmpty());
		for (Weapon w : weapons)
			assertTrue("CanonV, not CanonCharge", w instanceof CanonV);
	}

	@Test
	public void anEnemyRemovedOnTheLastTierDoesNotComeBack() throws Exception {
		save(3, 0, 0);
		startRun();
		// The top tier starts at 13100 m: lift the jumper there, the world climbs one tier a tick.
		world.getJumper().setPosition(world.getJumper().getX(), -66000);
		world.getJumper().getDirection().setY(-20);
		run(500);
		List<Enemy> enemies = world.getEnemiesNormaux();
		assertEquals("the top tier's 8 enemies", 8, enemies.size());
		// The shipped tiers never hold more enemies than the top tier's count, so one more is added,
		// drifting up just below the screen: it is removed, with no replacement needed.
		Camera camera = activity.getEngine().getCamera();
		Enemy extra = new EnemyNormal(0, camera.getMaxY() + 60);
		extra.getDirection().setY(-50);
		world.getMainScene().attachChild(extra);
		enemies.add(extra);
		run(50);
		assertEquals(ChangeGameState.play, world.getGameState());
		assertFalse("the removed enemy is not put back", enemies.contains(extra));
		assertEquals(8, enemies.size());
	}

	@Test
	public void resultsAtTheLastLevelShowNoNextLevelTitle() throws Exception {
		save(15, 0, 0);
		startRun();
		dieByTilting();
		assertSame(world.getHudManager().resultHUD, hud());
		List<String> shown = new ArrayList<String>();
		texts(world.getHudManager().resultHUD, shown);
		assertTrue(shown.contains("15"));
		int titles = 0;
		for (int id = 1; id <= 15; id++) {
			String name = world.getNiveauHandler().getNiveau(id).getNom();
			for (String s : shown)
				if (s.equals(name))
					titles++;
			if (id == 15)
				assertTrue(shown.contains(name));
		}
		assertEquals("only the current level's title", 1, titles);
		assertFalse(shown.toString().contains("null"));
		assertEquals(15, prefs("gameSave").getInt("niveauId", 0));
		assertEquals(4, prefs("gameSave").getInt("nbPartiesJouees", 0));
	}
}
