package com.dorrinex.hurryjump;

import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorrinex.hurryjump.Views.ViewsManager;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Stats;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import org.robolectric.util.ReflectionHelpers;

/** A returning player's game: the saved stats the tests start from, and the launch screen reached through the menus. */
abstract class SavedGame extends GameHarness {

	/** Play on the splash, then No on the Facebook panel (the pseudo is known): the launch screen takes touches. */
	protected void home() throws InterruptedException {
		play();
		click(R.id.imageViewNo);
		assertFalse(LaunchHUD.isInView);
	}

	/** The process ends and the player opens the game again: a new activity on the same prefs and web-service file. */
	protected void restart() throws InterruptedException {
		controller.pause().stop().destroy();
		controller = null;
		ReflectionHelpers.setStaticField(HurryJumpActivity.class, "isCreated", false);
		start();
	}

	/** Start on the launch screen (10 life), pause at once, replay: the launch screen again, or the refill screen once life is out. */
	protected void startPauseReplay() {
		tap(240, 400); // LaunchHUD start sprite, centred on the camera
		tap(444, 36); // GameHUD pause sprite: (413, 5), 62x62
		tapOn(world.getHudManager().gameHUD.replaySprite);
	}

	protected static Stats stats() {
		return Jumper.stats;
	}

	protected ViewsManager views() {
		return world.views;
	}

	/** A finger put down and lifted on an Android view (the shop's category images take touches, not clicks). */
	protected static void press(View v) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent e = MotionEvent.obtain(now, now, action, 1, 1, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
			idle();
		}
	}
}
