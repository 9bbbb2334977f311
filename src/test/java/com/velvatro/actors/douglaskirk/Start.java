/*
 * Runs one activity of the app, with AdServer answering its HTTP requests, and keeps the main
 * looper in step with real time for the chosen seconds. It then prints a report to standard
 * output. For MainActivity the report adds the current screen, AppController's condition, the
 * actor picture count and the ad layout's children; for any activity it prints the content view
 * tree and each Android log line.
 */
package com.velvatro.actors.douglaskirk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import com.elrerix.ad.AdvtModuleParameters;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs an activity of the app as Android does, for some seconds of real time, then
 * prints what it shows. Not part of the test run; see README.md.
 * -Dseconds=N (default 10), -Dactivity=Name (default: the manifest's launcher activity).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		// Fractions are allowed; a value that is not a number makes parseDouble throw.
		double seconds = Double.parseDouble(System.getProperty("seconds", "10"));
		Class<? extends Activity> activityClass = activityClass(System.getProperty("activity", ""));
		System.out.println("Starting " + activityClass.getName() + " for " + seconds + " s");

		// The server starts before the activity, so the proxy properties are already set when the
		// ad module makes its first request.
		AdServer adServer = AdServer.start();
		Activity activity = AppTestSupport.start(activityClass).get();
		// Real time rather than jumped frames lets the ad loop's background threads advance
		// alongside the looper.
		AppTestSupport.realTime(seconds);

		System.out.println("\n== What " + activityClass.getSimpleName() + " shows ==");
		if (activity instanceof MainActivity) {
			System.out.println("screen: " + AppTestSupport.currentScreen().getClass().getSimpleName());
			System.out.println("gameCondition: " + AppController.gameCondition);
			System.out.println("actor pictures: " + Assets.actorsCount);
			System.out.println("ads container:");
			ViewGroup ads = AdvtModuleParameters.adsLayout;
			for (int i = 0; i < ads.getChildCount(); i++) {
				System.out.println("  " + describe(ads.getChildAt(i)));
			}
		}
		System.out.println("content:");
		print(activity.findViewById(android.R.id.content), "  ");
		System.out.println("\n== Android log ==");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		// The ad loop is ended first; then the server stops and its proxy properties are cleared.
		AppTestSupport.stopAds();
		adServer.stop();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(String name) throws Exception {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		if (name.isEmpty()) {
			// getLaunchIntentForPackage returns null for a package with no launcher activity, and
			// the next line then throws.
			Intent launcher = packageManager.getLaunchIntentForPackage(packageName);
			name = launcher.getComponent().getClassName();
		}
		for (ActivityInfo info : packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
			// A short name is matched by suffix and replaced with the manifest's full name, so
			// -Dactivity=MainActivity becomes com.velvatro.actors.douglaskirk.MainActivity; a name
			// that matches nothing goes to Class.forName as given.
			if (info.name.equals(name) || info.name.endsWith("." + name)) name = info.name;
		}
		return (Class<? extends Activity>) Class.forName(name);
	}

	private static String describe(View view) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		int viewId = view.getId();
		// An id with a non-zero top byte is printed by its resource entry name; others, such as
		// ids from generateViewId, are printed as numbers.
		String id = viewId == View.NO_ID ? "" : " #" + ((viewId >>> 24) != 0 ? view.getResources().getResourceEntryName(viewId) : viewId);
		// Any value other than VISIBLE or INVISIBLE is printed as gone.
		String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
		return view.getClass().getSimpleName() + id + text + " " + visibility + " " + view.getWidth() + "x" + view.getHeight();
	}

	private static void print(View view, String indent) {
		// Each level of children is printed two spaces further in, so the indent shows the depth.
		System.out.println(indent + describe(view));
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}
}
