package unnamed;

import android.content.SharedPreferences;

/**
 * A SharedPreferences file read with plain defaults ("" and false); each put is committed at once.
 */
public final class PreferenceStore {
	public SharedPreferences prefs;

	public PreferenceStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
