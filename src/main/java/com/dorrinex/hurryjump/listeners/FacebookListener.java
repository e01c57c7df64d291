package com.dorrinex.hurryjump.listeners;

import android.util.Log;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.Views.ViewsManager;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Friend;
import com.dorrinex.hurryjump.model.data.Stats;
import com.dorrinex.hurryjump.screens.LaunchHUD;
import com.dorrinex.lib.facebook.DorrinexFacebookPostCallListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the Facebook replies of the ranking and Facebook views. REQUETE_FB tells which request
 * the reply belongs to: 0 the player's profile asked by the Facebook panel, 1 the player's
 * profile asked by the ranking's friends tab, 2 the friends list.
 */
public class FacebookListener implements DorrinexFacebookPostCallListener {

	public static int REQUETE_FB = 0;
	/**
	 * gotDataFriends fills 20 rows at most.
	 */
	private static final int MAX_FRIENDS = 20;

	protected HurryJumpActivity _context;
	protected ViewsManager _viewsManager;

	public FacebookListener(HurryJumpActivity context, ViewsManager viewsManager){
		_context = context;
		_viewsManager = viewsManager;
	}

	/**
	 * Asks for the friends list, as the ranking's friends tab does.
	 */
	public static void getFriends(){
		REQUETE_FB = 2;
		Log.v("Friends", "Get Friends");
		ViewsManager.classementView.requeteFriends();
	}

	@Override
	public void onComplete(String response) {
		Log.v("Friends", "Facebook " + REQUETE_FB + " " + response);
		try {
			JSONObject json = new JSONObject(response);
			if(REQUETE_FB == 2){
				JSONArray data = json.getJSONArray("data");
				ArrayList<String> ids = new ArrayList<String>();
				ArrayList<Friend> friends = new ArrayList<Friend>();
				for(int i = 0; i < data.length() && i < MAX_FRIENDS; i++){
					JSONObject f = data.getJSONObject(i);
					String id = f.getString("id");
					ids.add(id);
					friends.add(new Friend(id, f.optString("name"), picture(f), f.optString("first_name")));
				}
				ViewsManager.classementView.updateFriends(ids, friends);
			} else {
				String name = json.optString("name");
				Stats stats = Jumper.stats;
				stats.setFbUid(json.getString("id"));
				stats.setPseudo(name);
				stats.setPrenom(json.optString("first_name"));
				stats.setUrlImg(picture(json));
				stats.setFacebookConnected();
				stats.saveStats();
				HurryJumpActivity.dorrinexBase.setPseudo(name);
				if(REQUETE_FB == 0){
					// Same ending as the panel's No button.
					_viewsManager.setInvisible(_viewsManager.facebookView.get_view());
					_viewsManager.changeGameState = DoodleWorld.ChangeGameState.play;
					LaunchHUD.isInView = false;
				} else {
					getFriends();
				}
			}
		} catch (JSONException e) {
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String error) {
		Log.v("Friends", "Facebook error " + REQUETE_FB + " " + error);
		final int requete = REQUETE_FB;
		_context.runOnUiThread(new Runnable() {
			public void run() {
				if(requete == 2){
					ViewsManager.classementView.showNoFriends();
				} else if(requete == 0){
					_viewsManager.facebookView.askForPseudo();
				}
			}
		});
	}

	/**
	 * The picture is a URL, or {"data":{"url":...}} in later Graph versions.
	 */
	private static String picture(JSONObject o){
		JSONObject pic = o.optJSONObject("picture");
		if(pic != null){
			pic = pic.optJSONObject("data");
			return pic == null || pic.isNull("url") ? null : pic.optString("url");
		}
		return o.isNull("picture") ? null : o.optString("picture");
	}
}
