// Stand-in for the maker's ranking and player web service: keeps what the game sends and answers from it (JSON file named by hurryjump.webservice.data).
package com.dorrinex.afw.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorrinex.lib.util.FrameworkConsts;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One store per process. Each construction with the system property DATA_PROPERTY set starts the
 * store again from that file (empty when it does not exist) and writes every change back to it;
 * a construction without the property keeps the current store.
 */
public class DorrinexBase {

	public static final String DATA_PROPERTY = "hurryjump.webservice.data";
	private static final String[] USER_KEYS = {"credits", "lv", "xp", "obstaclesTotal", "rebondsTotal", "partiesTotal"};

	private static final Object lock = new Object();
	private static final List<JSONObject> players = new ArrayList<JSONObject>();
	private static JSONObject user = new JSONObject();
	private static final Set<Integer> items = new LinkedHashSet<Integer>();
	private static final Set<Integer> achievements = new LinkedHashSet<Integer>();
	private static File file;

	/**
	 * Here the context, appId, secretKey and architecture are ignored and nothing goes over the
	 * network, unlike a client of a web service: the store lives in this process and, when
	 * DATA_PROPERTY names a file, in that file.
	 */
	public DorrinexBase(Context context, String appId, String secretKey, ICallback onConnected, FrameworkConsts.FWArchitecture architecture) {
		String path = System.getProperty(DATA_PROPERTY, "");
		if (!path.isEmpty()) {
			load(new File(path));
		}
		// No connection is made, so onConnected never reports a failure: it always gets an empty
		// object, posted to the main looper.
		answer(onConnected, new JSONObject());
	}

	public void getGeneralRanking(int start, int count, ICallback cb) {
		JSONArray results = new JSONArray();
		synchronized (lock) {
			List<JSONObject> all = ranked();
			for (int i = Math.max(start, 1) - 1; i < all.size() && results.length() < count; i++) {
				JSONObject p = all.get(i);
				results.put(obj("nom", p.optString("nom"), "bestscore", p.optInt("bestscore"), "lv", p.optInt("lv", 1), "fbuid", p.optString("fbuid")));
			}
		}
		answer(cb, obj("results", results));
	}

	public void getFriendsRank(List<String> fbuids, ICallback cb) {
		JSONArray results = new JSONArray();
		synchronized (lock) {
			for (JSONObject p : ranked()) {
				String id = p.optString("fbuid");
				if (id.length() > 0 && fbuids.contains(id)) {
					results.put(obj("bestscore", p.optInt("bestscore"), "lv", p.optInt("lv", 1), "fbuid", id));
				}
			}
		}
		answer(cb, obj("res", new JSONArray().put(obj("results", results))));
	}

	public void setPseudo(String pseudo) {
		synchronized (lock) {
			put(user, "nom", pseudo);
			save();
		}
	}

	public void setScore(int score, int b, int c, int best, int e, int level, ICallback cb) {
		synchronized (lock) {
			put(user, "bestscore", Math.max(user.optInt("bestscore"), Math.max(score, best)));
			put(user, "lv", level);
			save();
		}
		answer(cb, new JSONObject());
	}

	public void updateUser(String key, String value, ICallback cb) {
		synchronized (lock) {
			try {
				put(user, key, Integer.parseInt(value.trim()));
			} catch (NumberFormatException e) {
				put(user, key, value);
			}
			save();
		}
		answer(cb, new JSONObject());
	}

	public void getUser(ICallback cb) {
		JSONObject results = new JSONObject();
		synchronized (lock) {
			for (String key : USER_KEYS) {
				put(results, key, user.optInt(key, key.equals("lv") ? 1 : 0));
			}
		}
		answer(cb, obj("results", results));
	}

	public void setItem(int iid, ICallback cb) {
		synchronized (lock) {
			items.add(iid);
			save();
		}
		answer(cb, new JSONObject());
	}

	public void getItems(ICallback cb) {
		JSONArray results = new JSONArray();
		synchronized (lock) {
			for (int iid : items) {
				results.put(obj("iid", iid));
			}
		}
		answer(cb, obj("results", results));
	}

	public void setAchivement(int id, ICallback cb) {
		synchronized (lock) {
			achievements.add(id);
			save();
		}
		answer(cb, new JSONObject());
	}

	/** The other players and, once it has a best score, the player, best score first. */
	private static List<JSONObject> ranked() {
		List<JSONObject> all = new ArrayList<JSONObject>(players);
		if (user.has("bestscore")) {
			all.add(user);
		}
		Collections.sort(all, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optInt("bestscore") - a.optInt("bestscore");
			}
		});
		return all;
	}

	private static void load(File f) {
		synchronized (lock) {
			file = f;
			players.clear();
			user = new JSONObject();
			items.clear();
			achievements.clear();
			if (!f.isFile()) {
				return;
			}
			try {
				JSONObject data = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
				JSONArray a = data.optJSONArray("players");
				for (int i = 0; a != null && i < a.length(); i++) {
					players.add(a.getJSONObject(i));
				}
				if (data.optJSONObject("user") != null) {
					user = data.getJSONObject("user");
				}
				readInts(data.optJSONArray("items"), items);
				readInts(data.optJSONArray("achievements"), achievements);
			} catch (Exception e) {
				Log.w("DorrinexBase", "cannot read " + f + ": " + e);
			}
		}
	}

	private static void readInts(JSONArray a, Set<Integer> into) throws JSONException {
		for (int i = 0; a != null && i < a.length(); i++) {
			into.add(a.getInt(i));
		}
	}

	private static void save() {
		if (file == null) {
			return;
		}
		try {
			JSONObject data = obj("players", new JSONArray(players), "user", user, "items", new JSONArray(items), "achievements", new JSONArray(achievements));
			Files.write(file.toPath(), data.toString(1).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			Log.w("DorrinexBase", "cannot write " + file + ": " + e);
		}
	}

	private static void put(JSONObject o, String key, Object value) {
		try {
			o.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static JSONObject obj(Object... keyValues) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			put(o, (String) keyValues[i], keyValues[i + 1]);
		}
		return o;
	}

	private static void answer(final ICallback cb, final JSONObject result) {
		if (cb == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				cb.callback(result);
			}
		});
	}
}
