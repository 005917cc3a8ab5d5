/*
 * Keeps a JSON array as one string in a private SharedPreferences file called name, under the key
 * "json" plus prefix. readJson and writeJson must use the same pair to round-trip.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonPrefs {

	@NonNull
	public static JSONArray readJson(@NonNull Context context, String name, String prefix) throws JSONException {
		SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// A missing entry reads as an empty array.
		String jsonStr = prefs.getString("json" + prefix, "[]");
		return new JSONArray(jsonStr);
	}

	public static void writeJson(@NonNull Context context, String name, String prefix,
			@NonNull JSONArray itemsJson) {
		SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("json" + prefix, itemsJson.toString());
		editor.apply();
	}
}
