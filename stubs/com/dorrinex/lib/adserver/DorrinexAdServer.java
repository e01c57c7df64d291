// Stand-in for the maker's ad server: shows a plain placeholder banner in the container given for a slot.
package com.dorrinex.lib.adserver;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class DorrinexAdServer {

	private final Activity _activity;
	private final Map<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
	private final Map<String, TextView> banners = new HashMap<String, TextView>();

	public DorrinexAdServer(Activity activity) {
		_activity = activity;
	}

	public void setBannerActive(String slotId, ViewGroup container) {
		containers.put(slotId, container);
	}

	/** Adds the placeholder banner, a TextView reading "Ad", to the slot's container. */
	public void getBanner(final String slotId) {
		onMain(new Runnable() {
			public void run() {
				ViewGroup container = containers.get(slotId);
				if (container == null || banners.containsKey(slotId)) {
					return;
				}
				// Unlike a real ad server, which fetches its banners over the network, this stub
				// fetches nothing and builds a fixed yellow "Ad" text view.
				TextView banner = new TextView(_activity);
				banner.setText("Ad");
				banner.setGravity(Gravity.CENTER);
				banner.setTextColor(Color.BLACK);
				banner.setBackgroundColor(Color.rgb(255, 214, 0));
				banner.setMinimumHeight(50);
				container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				banners.put(slotId, banner);
			}
		});
	}

	public void stopBanner(final String slotId) {
		onMain(new Runnable() {
			public void run() {
				TextView banner = banners.remove(slotId);
				if (banner != null) {
					containers.get(slotId).removeView(banner);
				}
			}
		});
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	private static void onMain(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
