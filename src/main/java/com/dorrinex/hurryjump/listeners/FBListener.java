/*
 * Reports the outcome of a Facebook post with a short toast: the sent message on success and the
 * internet-required message on error. Each outcome is logged under the Facebook tag first.
 */
package com.dorrinex.hurryjump.listeners;

import android.util.Log;
import android.widget.Toast;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.lib.facebook.DorrinexFacebookPostCallListener;

/**
 * Listener pour facebook: tells the player whether a message went out.
 */
public class FBListener implements DorrinexFacebookPostCallListener {

	private HurryJumpActivity _activity;

	public FBListener(HurryJumpActivity activity){
		_activity = activity;
	}

	@Override
	public void onComplete(String response) {
		Log.v("Facebook", "sent " + response);
		toast(R.string.message_sent);
	}

	@Override
	public void onError(String error) {
		Log.v("Facebook", "error " + error);
		toast(R.string.internet_required);
	}

	/**
	 * Both callbacks go through runOnUiThread, so they may be called from any thread; message is
	 * final so the Runnable can capture it.
	 */
	private void toast(final int message){
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(_activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
