package com.dorrinex.hurryjump;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.dorrinex.hurryjump.model.DoodleWorld;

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

	public static void main(String[] args) {
		JUnitCore host = new JUnitCore();
		host.addListener(new TextListener(System.out));
		System.exit(host.run(Host.class).wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = Host.SCREEN)
	public static class Host {
		/** The device: 480x800 pixels, portrait. */
		public static final String SCREEN = "w480dp-h800dp-port-mdpi";

		private String shown = "";

		@Test
		public void run() throws Exception {
			SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.SENSOR_SERVICE);
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
			ActivityController<HurryJumpActivity> controller = Robolectric
					.buildActivity(HurryJumpActivity.class).create().start().resume().visible();
			controller.windowFocusChanged(true);
			HurryJumpActivity activity = controller.get();
			long end = System.currentTimeMillis() + 60000;
			boolean tapped = false;
			long tappedAt = 0;
			while (System.currentTimeMillis() < end) {
				step();
				print(activity);
				DoodleWorld world = activity.getDoodleWorld();
				View play = activity.findViewById(R.id.splashPlay);
				if (world != null && shows(play) && !tapped) {
					System.out.println("tap Play");
					play.performClick();
					tapped = true;
					tappedAt = System.currentTimeMillis();
				} else if (tapped && System.currentTimeMillis() - tappedAt > 500) {
					break;
				}
			}
			controller.pause().stop().destroy();
		}

		private static void step() throws InterruptedException {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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
								? "LaunchHUD" : "other");
				s.append(com.dorrinex.hurryjump.screens.LaunchHUD.isInView ? " (under the menus)" : " (usable)");
			}
			String now = s.toString();
			if (!now.equals(shown)) {
				System.out.println(now);
				shown = now;
			}
		}

		private static boolean shows(View v) {
			return v != null && v.getVisibility() == View.VISIBLE;
		}

		private static void name(StringBuilder s, View v, String name) {
			if (shows(v))
				s.append(' ').append(name);
		}
	}
}
