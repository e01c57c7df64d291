package com.dorrinex.hurryjump;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinex.afw.base.DorrinexBase;
import com.dorrinex.hurryjump.Views.ClassementView;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.planches.Planche;
import com.dorrinex.hurryjump.screens.LaunchHUD;
import com.dorrinex.hurryjump.util.Randomize;
import com.dorrinex.lib.facebook.DorrinexFacebook;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game started as the device starts it (see Start), for the tests: one fresh process a test,
 * with the web-service and Facebook stand-ins reading the data files the test gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.SCREEN)
public abstract class GameHarness {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected ActivityController<HurryJumpActivity> controller;
	protected HurryJumpActivity activity;
	protected DoodleWorld world;

	@Before
	public void freshProcess() throws IOException {
		// A new process on a device: the game's statics as they start, and the activity builds its web
		// service again, from this test's file. The random sources start from one seed, so that each
		// run lays out the same planks, enemies and coins.
		ReflectionHelpers.setStaticField(HurryJumpActivity.class, "isCreated", false);
		Randomize.random.setSeed(3);
		ReflectionHelpers.<Random>getStaticField(Planche.class, "random").setSeed(3);
		LaunchHUD.isInView = true;
		LoadSounds.isMuted = false;
		DoodleWorld.tutoCanonToDo = false;
		DoodleWorld.tutoExplosionToDo = false;
		DoodleWorld.positions.clear();
		DoodleWorld.rectangles.clear();
		ClassementView.friendsRanked.clear();
		System.setProperty(DorrinexBase.DATA_PROPERTY, folder.newFile("webservice.json").getPath());
		System.clearProperty(DorrinexFacebook.ACCOUNT_PROPERTY);
		DorrinexFacebook.posts.clear();
	}

	@After
	public void endProcess() {
		if (controller != null)
			controller.pause().stop().destroy();
		System.clearProperty(DorrinexBase.DATA_PROPERTY);
		System.clearProperty(DorrinexFacebook.ACCOUNT_PROPERTY);
	}

	/** The web service's data file (see the README), written before start(). */
	protected void webService(String json) throws IOException {
		Files.write(new File(System.getProperty(DorrinexBase.DATA_PROPERTY)).toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	/** The signed-in Facebook account (see the README), written before it is asked for. */
	protected void facebookAccount(String json) throws IOException {
		File f = folder.newFile("facebook.json");
		Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty(DorrinexFacebook.ACCOUNT_PROPERTY, f.getPath());
	}

	/** Starts the game and waits, in real time, for the splash menu with the world built behind it. */
	protected void start() throws InterruptedException {
		if (controller == null)
			boot();
		long end = System.currentTimeMillis() + 60000;
		while (!Start.menu(activity) && System.currentTimeMillis() < end)
			Start.step();
		assertTrue("the splash menu comes up", Start.menu(activity));
		world = activity.getDoodleWorld();
		idle();
	}

	/** The device builds the activity and gives its window focus. */
	protected void boot() {
		controller = Start.device();
		activity = controller.get();
	}

	/** Starts the game and taps Play on the splash. */
	protected void play() throws InterruptedException {
		start();
		click(R.id.splashPlay);
	}

	/** Runs what is due on the main looper now. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets game time pass on the main looper (the engine steps every 10 ms). */
	protected static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void click(int id) {
		assertTrue(activity.findViewById(id).performClick());
		idle();
	}

	protected View view(int id) {
		return activity.findViewById(id);
	}

	protected static boolean shows(View v) {
		return Start.shows(v);
	}

	/** The render surface: the first view of the game's layout. */
	protected View surface() {
		return ((ViewGroup) activity.dorrinex.getParent()).getChildAt(0);
	}

	/** A finger put down and lifted at (x, y) of the 480x800 screen. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tapOn(RectangularShape s) {
		tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	/** The camera's HUD: the screen of the game that is shown. */
	protected HUD hud() {
		return activity.getEngine().getCamera().getHUD();
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		surface().dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	/**
	 * A returning player's "gameSave" as Stats.saveStats and checkDefi write it: level 1, 70 life,
	 * pseudo "Zed", no Facebook, every count and challenge 0; the given keys and values (an Integer,
	 * a String or null) over these.
	 */
	protected static void savedGame(Object... keyValues) {
		SharedPreferences.Editor e = prefs("gameSave").edit();
		for (String k : new String[] {"score", "credits", "experienceTotale", "nbEnnemisTues", "nbPartiesJouees",
				"nbRebonds", "hauteurMaxAtteinte", "facebookConnect", "nopub"})
			e.putInt(k, 0);
		for (int i = 1; i <= 25; i++)
			e.putInt("defi" + i, 0);
		e.putInt("niveauId", 1).putInt("vie", 70).putString("pseudo", "Zed");
		for (int i = 0; i < keyValues.length; i += 2) {
			if (keyValues[i + 1] instanceof Integer)
				e.putInt((String) keyValues[i], (Integer) keyValues[i + 1]);
			else
				e.putString((String) keyValues[i], (String) keyValues[i + 1]);
		}
		e.commit();
	}

	protected static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
