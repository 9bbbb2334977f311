// Stand-in for libGDX (old API): a named key-value store.
package com.badlogic.gdx;

public interface Preferences {
	public boolean getBoolean(String key, boolean defValue);

	public void putBoolean(String key, boolean value);

	public float getFloat(String key, float defValue);

	public void putFloat(String key, float value);

	public void flush();
}
