/*
 * Stores user settings in a libGDX Preferences store named "app-preferences". The constructor
 * opens the store and writes defaults on first launch. Each save method writes one key and flushes
 * at once, and each getter reads straight from the store, with defaults equal to the first-launch
 * values.
 */
package com.velvatro.actors.douglaskirk.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class AppSettings {

	public static boolean initialized;
	
	public static float frameRateTime;
	public static float playingTime;
	public static boolean wakeLock;
	public static boolean decreaseVolume;
	public static boolean quitTheApp;
	
	public static Preferences preferences;
	
	public AppSettings() {
		// Every static method except getWakeLock reads preferences, so this constructor must run
		// before any of them.
		preferences = Gdx.app.getPreferences("app-preferences");
		
		// Write the defaults on first launch
		if(preferences.getBoolean("initialized", false) == false) {
			// Because the flag is written together with the defaults, later launches keep the
			// values the user saved.
			preferences.putBoolean("initialized", true);
			
			preferences.putFloat("playingTime", 60f);
			preferences.putFloat("frameRateTime", 5f);
			preferences.putBoolean("decreaseVolume", false);
			preferences.putBoolean("wakeLock", false);
			preferences.putBoolean("quitTheApp", false);
			
			// The five defaults and the flag are made persistent in a single flush.
			preferences.flush();
		}
		
		
	}

	public static void savePlayingTime(float playingTime) {
		preferences.putFloat("playingTime", playingTime);
		preferences.flush();
	}
	
	public static void saveFrameRateTime(float frameRateTime) {
		preferences.putFloat("frameRateTime", frameRateTime);
		preferences.flush();
	}
	
	public static void saveDecreaseVolume(boolean decreaseVolume) {
		preferences.putBoolean("decreaseVolume", decreaseVolume);
		preferences.flush();
	}
	
	public static void saveWakeLock(boolean wakeLock) {
		preferences.putBoolean("wakeLock", wakeLock);
		preferences.flush();
	}
	
	public static void saveQuitTheApp(boolean quitTheApp) {
		preferences.putBoolean("quitTheApp", quitTheApp);
		preferences.flush();
	}

	public static float getPlayingTime() {
		return preferences.getFloat("playingTime", 60f);
	}
	
	public static float getFrameRateTime() {
		return preferences.getFloat("frameRateTime", 5f);
	}
	
	public static boolean getDecreaseVolume() {
		return preferences.getBoolean("decreaseVolume", false);
	}
	
	public static boolean getWakeLock() {
		// getWakeLock returns true while the store has not been opened yet.
		if(preferences != null) {
			return preferences.getBoolean("wakeLock", false);
		}
		else return true;
	}
	
	public static boolean getQuitTheApp() {
		return preferences.getBoolean("quitTheApp", false);
	}
}
