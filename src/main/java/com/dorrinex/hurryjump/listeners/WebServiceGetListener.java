/*
 * Reports the outcome of a framework request: both callbacks log the received string, then show it
 * in a long toast prefixed with "GeneralRank" or "GeneralRank error". The toast is posted through
 * runOnUiThread, so it is built on the activity's UI thread whichever thread calls back.
 */
package com.dorrinex.hurryjump.listeners;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dorrinex.lib.afw.FrameworkRequestListener;

public class WebServiceGetListener implements FrameworkRequestListener {
	
	private Activity _activity;
	
	public WebServiceGetListener(Activity activity){
		_activity = activity;
	}
	
	@Override
	public void onComplete(final String json) {
		Log.v("json ", json);
		_activity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				Toast.makeText(_activity, "GeneralRank"+json, Toast.LENGTH_LONG).show();
			}

		});
	}

	@Override
	public void onError(final String json) {
		Log.v("json ", json);
		_activity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				Toast.makeText(_activity, "GeneralRank error"+json, Toast.LENGTH_LONG).show();
			}

		});
	}

}
