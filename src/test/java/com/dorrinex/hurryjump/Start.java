package com.dorrinex.hurryjump;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import java.time.Duration;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the game in Robolectric, its host, as a device would: a 480x800 portrait display with an
 * accelerometer, the activity created, started, resumed and given window focus, then the main
 * looper run along real time. It prints what the screen shows as it changes, taps Play once the
 * menu is up, prints what follows and ends. Run with {@code mvn -q test-compile exec:exec@start}.
 */
public class Start {

	/** The device: 480x800 pixels, portrait. */
	public static final String SCREEN = "w480dp-h800dp-port-mdpi";

	public static void main(String[] args) {
		JUnitCore host = new JUnitCore();
		host.addListener(new TextListener(System.out));
		System.exit(host.run(Host.class).wasSuccessful() ? 0 : 1);
	}

	/** Builds the activity as the device does, up to its first window focus. */
	public static ActivityController<HurryJumpActivity> device() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<HurryJumpActivity> controller = Robolectric
				.buildActivity(HurryJumpActivity.class).create().start().resume().visible();
		controller.windowFocusChanged(true);
		return controller;
	}

	/** Lets 10 ms pass, in real time (for the game's threads) and on the main looper. */
	public static void step() throws InterruptedException {
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** True once the splash menu is up with the game world built behind it. */
	public static boolean menu(HurryJumpActivity activity) {
		return activity.getDoodleWorld() != null && shows(activity.findViewById(R.id.splashPlay));
	}

	static boolean shows(View v) {
		return v != null && v.getVisibility() == View.VISIBLE;
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = SCREEN)
	public static class Host {
		private String shown = "";

		@Test
		public void run() throws Exception {
			ActivityController<HurryJumpActivity> controller = device();
			HurryJumpActivity activity = controller.get();
			long end = System.currentTimeMillis() + 60000;
			long tapped = 0;
			while (System.currentTimeMillis() < end && (tapped == 0 || System.currentTimeMillis() - tapped < 500)) {
				step();
				print(activity);
				if (tapped == 0 && menu(activity)) {
					System.out.println("tap Play");
					activity.findViewById(R.id.splashPlay).performClick();
					tapped = System.currentTimeMillis();
				}
			}
			controller.pause().stop().destroy();
		}

		private void print(HurryJumpActivity activity) {
			StringBuilder s = new StringBuilder();
			if (shows(activity.dorrinex))
				s.append("maker logo; ");
			View play = activity.findViewById(R.id.splashPlay);
			View splash = play;
			while (splash.getParent() != activity.dorrinex.getParent())
				splash = (View) splash.getParent();
			if (shows(splash)) {
				s.append("splash [");
				name(s, play, "Play");
				name(s, activity.findViewById(R.id.imageViewFacebook), "Facebook");
				name(s, activity.findViewById(R.id.imageViewDorrinex), "games site");
				name(s, activity.findViewById(R.id.imageViewTwitter), "microblog");
				name(s, activity.loading, "spinner");
				name(s, activity.findViewById(R.id.progressBarSplash), "progress bar");
				s.append("]; ");
			}
			if (shows(activity.facebook.get_view()))
				s.append("Facebook panel; ");
			DoodleWorld world = activity.getDoodleWorld();
			if (world != null) {
				s.append("DoodleWorld built, camera HUD: ")
						.append(activity.getEngine().getCamera().getHUD() == world.getHudManager().launchHUD
								? "LaunchHUD" : "other")
						.append(LaunchHUD.isInView ? " (under the menus)" : " (usable)");
			}
			String now = s.toString();
			if (!now.equals(shown)) {
				System.out.println(now);
				shown = now;
			}
		}

		private static void name(StringBuilder s, View v, String name) {
			if (shows(v))
				s.append(' ').append(name);
		}
	}
}
