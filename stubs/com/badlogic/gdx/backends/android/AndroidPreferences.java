// Stand-in for libGDX's Android backend (old API): Preferences kept in SharedPreferences.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

public class AndroidPreferences implements Preferences {
	private final SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;

	public AndroidPreferences(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = sharedPreferences.edit();
		return editor;
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sharedPreferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		edit().putBoolean(key, value);
	}

	public float getFloat(String key, float defValue) {
		return sharedPreferences.getFloat(key, defValue);
	}

	public void putFloat(String key, float value) {
		edit().putFloat(key, value);
	}

	public void flush() {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}
}
