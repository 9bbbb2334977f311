package com.elrerix.ad;

import android.content.SharedPreferences;

/**
 * Contains method to disable showing of any of the advertisement.
 */
public class AdvtClose
{
	/**
	 * Contains the state of the show an advertisements.
	 * Value "true" - advertisements will be showed.
	 * Value "false" - advertisements will not be showed.
	 */
	public static boolean mEnabled = true;

	/**
	 * Disable all the shows an advertisements.
	 * Action can not be canceled.
	 */
	public static void disableAdvt()
	{
		try
		{
			// The preference file name and key must match those read in initialize().
			SharedPreferences sharedPreferences = AdvtModuleParameters.activity.getSharedPreferences("com.m.ad", android.app.Activity.MODE_PRIVATE);
			android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("com.m.ad.AdvtClose", false);
			// commit() writes the change to storage before returning, so the flag persists across
			// restarts.
			editor.commit();
			mEnabled = false;
			AdvtModuleParameters.needToShowAds = false;
		}
		catch(Exception e)
		{
			// If storage fails, ads are turned off only for the current process.
			mEnabled = false;
		}
	}
	
	/**
	 * Reads from the preferences whether advertisements may be shown.
	 */
	static void initialize()
	{
		try
		{
			SharedPreferences sharedPreferences = AdvtModuleParameters.activity.getSharedPreferences("com.m.ad", android.app.Activity.MODE_PRIVATE);
			// The default is true, so ads are enabled until disableAdvt() has stored false.
			mEnabled = sharedPreferences.getBoolean("com.m.ad.AdvtClose", true);
		}
		catch(Exception e)
		{
			mEnabled = true;
		}
		
	}
}
