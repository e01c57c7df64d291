// Stand-in for the maker's Facebook wrapper: answers "me" and "me/friends" from the local account file named by hurryjump.facebook.account, keeps wall posts.
package com.dorrinex.lib.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DorrinexFacebook {

	public static final String ACCOUNT_PROPERTY = "hurryjump.facebook.account";
	/** Every wall post, oldest first, as a Bundle with message, caption, description, picture and link. */
	public static final List<Bundle> posts = Collections.synchronizedList(new ArrayList<Bundle>());

	public DorrinexFacebook(Activity activity, String appId, String[] permissions) {
	}

	public void request(String graphPath, Bundle params, final DorrinexFacebookPostCallListener listener) {
		String response = null;
		String error;
		String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
		String[] fields = params != null && params.getString("fields") != null ? params.getString("fields").split(",") : new String[] {"name"};
		// Unlike a real Facebook wrapper, which asks the Graph API for a signed-in user, this stub
		// reads the account file again on each request, and any path other than me and me/friends
		// fails.
		JSONObject account = account();
		if (account == null) {
			error = "not signed in";
		} else if (path.equals("me") || path.equals("me/friends")) {
			error = null;
			try {
				if (path.equals("me")) {
					response = pick(account, fields).toString();
				} else {
					JSONArray friends = account.optJSONArray("friends");
					JSONArray data = new JSONArray();
					for (int i = 0; friends != null && i < friends.length(); i++) {
						data.put(pick(friends.getJSONObject(i), fields));
					}
					response = new JSONObject().put("data", data).toString();
				}
			} catch (JSONException e) {
				error = "bad account file: " + e.getMessage();
			}
		} else {
			error = "unsupported path " + graphPath;
		}
		final String answer = response;
		final String failure = error;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (failure == null) {
					listener.onComplete(answer);
				} else {
					listener.onError(failure);
				}
			}
		});
	}

	public void postOnWall(String message, String caption, String description, String picture, String link) {
		Bundle post = new Bundle();
		post.putString("message", message);
		post.putString("caption", caption);
		post.putString("description", description);
		post.putString("picture", picture);
		post.putString("link", link);
		// The post is only kept in posts and logged; unlike a real wall post, nothing reaches
		// Facebook.
		posts.add(post);
		Log.i("DorrinexFacebook", "wall post: " + message + " | " + caption + " | " + description + " | " + picture + " | " + link);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private static JSONObject pick(JSONObject from, String[] fields) throws JSONException {
		JSONObject o = new JSONObject().put("id", from.getString("id"));
		for (String f : fields) {
			String key = f.trim();
			if (from.has(key)) {
				o.put(key, from.get(key));
			}
		}
		return o;
	}

	private static JSONObject account() {
		String path = System.getProperty(ACCOUNT_PROPERTY, "");
		if (path.isEmpty()) {
			return null;
		}
		try {
			return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
		} catch (Exception e) {
			Log.w("DorrinexFacebook", "cannot read " + path + ": " + e);
			return null;
		}
	}
}
