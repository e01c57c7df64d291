package com.dorrinex.hurryjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.DoodleWorld.ChangeGameState;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.enemies.Enemy;
import com.dorrinex.hurryjump.model.items.Coin;
import com.dorrinex.hurryjump.screens.GameHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.shadows.SensorEventBuilder;

/** A run of the game as the player plays it: Start on the launch screen, tilt, taps on the HUD. */
public abstract class RunHarness extends GameHarness {

	protected Jumper jumper() {
		return world.getJumper();
	}

	protected ChangeGameState state() {
		return world.getGameState();
	}

	protected GameHUD gameHUD() {
		return world.getHudManager().gameHUD;
	}

	/** Lets the game run until the condition holds, failing after maxMillis of game time. */
	protected static void runUntil(String what, BooleanSupplier condition, long maxMillis) {
		for (long t = 0; !condition.getAsBoolean(); t += 24) {
			assertTrue(what, t < maxMillis);
			run(24);
		}
	}

	/** The GameHUD's pause button: 62x62, 70 px right of the mute button and 3 px lower. */
	protected void tapPause() {
		tap(gameHUD().muteSprite.getX() + 70 + 31, gameHUD().muteSprite.getY() + 3 + 31);
	}

	/** Start on the launch screen (its start sprite is centred on the camera), then the spring and the launch. */
	protected void launch() {
		tap(240, 400);
		assertEquals(ChangeGameState.begin, state());
		assertTrue(hud() == gameHUD());
		runUntil("the jumper is launched", () -> state() == ChangeGameState.pause
				|| state() == ChangeGameState.play && jumper().isVisible(), 10000);
		if (state() == ChangeGameState.pause) { // a first game's tutorial; its play button goes on
			assertTrue(texts(gameHUD()).contains(activity.getString(R.string.help_1)));
			tapOn(gameHUD().playSprite);
		}
		assertEquals(ChangeGameState.play, state());
	}

	/** An accelerometer reading (x axis) sent by the device's SensorManager to its listeners. */
	protected void tilt(float x) {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		assertTrue("the jumper listens to the accelerometer", shadowOf(sensors).hasListener(jumper()));
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, 0, 9.8f }).build());
	}

	/** Places the jumper so that its next step ends with its 50x50 hitbox centred on (x, y). */
	protected void placeHitbox(float x, float y) {
		Jumper j = jumper();
		j.setPosition(x - 75 - j.getDirection().getX(), y - 75 - j.getDirection().getY() - j.getCoeffChute());
	}

	/** Sends the jumper onto the nearest coin above it. */
	protected Coin collectACoin() {
		Coin coin = null;
		for (int i = 0; i < DoodleWorld.mainScene.getChildCount(); i++) {
			IEntity e = DoodleWorld.mainScene.getChild(i);
			if (e instanceof Coin && ((Coin) e).getY() < jumper().getY() && (coin == null || ((Coin) e).getY() > coin.getY()))
				coin = (Coin) e;
		}
		// on the coin's right half, so that a coin at the left edge does not wrap the jumper round the screen
		placeHitbox(coin.getX() + 40, coin.getY() + 20);
		run(50);
		return coin;
	}

	/** The run's first still enemy, or else its first rocket. */
	protected Enemy anEnemy() {
		List<Enemy> enemies = new ArrayList<Enemy>(world.getEnemiesNormaux());
		enemies.addAll(world.getEnemiesRocket());
		return enemies.get(0);
	}

	/** Sends the jumper into an enemy of the run and lets it fall to the end of the run. */
	protected void hitAnEnemy() {
		tilt(0);
		Enemy e = anEnemy();
		placeHitbox(e.getX() + e.getWidth() / 2, e.getY() + e.getHeight() / 2);
		run(30);
		assertTrue("the enemy hits the jumper", jumper().isCollidingEnemy());
		runUntil("an enemy hit ends the run", () -> state() == ChangeGameState.fail, 20000);
	}

	/** An enemy hit, then the fall to the end of the run and its first screen, read for a while. */
	protected void endTheRunOnAnEnemy() {
		hitAnEnemy();
		runUntil("the end of the run", () -> hud() != gameHUD(), 20000);
		run(500);
	}

	/** The texts shown on a HUD. */
	protected static List<String> texts(IEntity e) {
		List<String> texts = new ArrayList<String>();
		if (e instanceof Text && ((Text) e).isVisible())
			texts.add(((Text) e).getText());
		if (e instanceof Entity)
			for (int i = 0; i < ((Entity) e).getChildCount(); i++)
				texts.addAll(texts(((Entity) e).getChild(i)));
		return texts;
	}

	/** The GameHUD's height text, "<n> m". */
	protected int shownHeight() {
		for (String t : texts(gameHUD()))
			if (t.matches("\\d+ m"))
				return Integer.parseInt(t.substring(0, t.length() - 2));
		throw new AssertionError("no height on the HUD: " + texts(gameHUD()));
	}
}
