package com.velvatro.actors.douglaskirk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elrerix.ad.AdvtClose;
import com.elrerix.ad.AdvtModuleParameters;
import com.elrerix.ad.MBaner;
import com.velvatro.actors.douglaskirk.screens.AppScreen;
import com.velvatro.actors.douglaskirk.screens.Screen;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Graphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app's activities under Robolectric as Android starts them, runs their frames and
 * touches the game view; puts back the static state that a start changes.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/**
	 * Created, started, resumed and visible, with execute() running AsyncTasks in parallel, as
	 * Android does for an app that targets SDK 12 or lower.
	 */
	public static <T extends Activity> ActivityController<T> start(Class<T> activityClass) {
		// This must come before setup(), since tasks executed during create or resume use whatever
		// executor is set then. In parallel, a task that runs for long, as the ad loop does, holds
		// up no later one.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		return Robolectric.buildActivity(activityClass).setup();
	}

	/** Runs the main looper's clock forward: about 60 frames a second of the game. */
	public static void frames(double seconds) {
		// Fractions of a millisecond are dropped, so frames(0.0005) moves the clock not at all.
		// Every task due within the time runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Keeps the main looper going in step with real time, so background threads keep pace. */
	public static void realTime(double seconds) throws InterruptedException {
		// The looper's clock is moved by the measured wall time of each pass, so it never runs
		// ahead of the threads.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		long last = System.currentTimeMillis();
		while (System.currentTimeMillis() < end) {
			// The sleep gives background threads time to run between passes.
			Thread.sleep(10);
			long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
		}
	}

	/** A tap on the game view at a point of the 800 x 1280 layout, y from the bottom. */
	public static void touch(View gameView, float x, float y) {
		press(gameView, x, y, x, y);
	}

	/** A touch down at one point of the 800 x 1280 layout and up at another, y from the bottom. */
	public static void press(View gameView, float downX, float downY, float upX, float upY) {
		// Layout y counts from the bottom and screen y from the top. With viewport (0, 0), scale 1
		// and height 1280, layout (150, 150) lands at screen (150, 1130).
		touchEvent(gameView, MotionEvent.ACTION_DOWN, Graphics.viewport.x + downX * Graphics.scale, Graphics.viewport.y + Graphics.height - downY * Graphics.scale);
		touchEvent(gameView, MotionEvent.ACTION_UP, Graphics.viewport.x + upX * Graphics.scale, Graphics.viewport.y + Graphics.height - upY * Graphics.scale);
		// A tenth of a second of frames lets the game handle the touch before the caller checks.
		frames(0.1);
	}

	public static void touchEvent(View gameView, int action, float screenX, float screenY) {
		long time = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(time, time, action, screenX, screenY, 0);
		gameView.dispatchTouchEvent(event);
		// Recycling returns the event to the pool, so the view must not keep a reference to it.
		event.recycle();
	}

	/** Whether a line under the tag holds the text. */
	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) return true;
		}
		return false;
	}

	/** The first view of the type in the tree, depth first, or null. */
	public static <T> T find(View root, Class<T> type) {
		// The root is checked before its children, so a root of the type is returned itself.
		if (type.isInstance(root)) return type.cast(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The page last loaded in the dialog's WebView. */
	public static String pageOf(Dialog dialog) {
		// The dialog must hold a WebView; otherwise find gives null here.
		return shadowOf(find(dialog.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
	}

	/** The game's current screen. */
	public static Screen currentScreen() throws ReflectiveOperationException {
		// The name is read by reflection, so renaming the static field breaks this only at run
		// time.
		java.lang.reflect.Field field = Actors.class.getDeclaredField("screen");
		field.setAccessible(true);
		return (Screen) field.get(null);
	}

	/** A part of the current AppScreen, by its field's name. */
	@SuppressWarnings("unchecked")
	public static <T> T part(String name) throws ReflectiveOperationException {
		// getDeclaredField sees only fields declared on AppScreen itself. Field.get throws
		// IllegalArgumentException if the current screen is not an AppScreen.
		java.lang.reflect.Field field = AppScreen.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(currentScreen());
	}

	/**
	 * Ends the ad loop that a start began, waiting for it to leave, and puts the ad module's and
	 * the game's static state back as a new process has it.
	 */
	public static void stopAds() throws Exception {
		// These flags ask the loop to end. readyToGo is set again after each timeout, so a loop
		// waiting on it is let through.
		AdvtModuleParameters.needToShowAds = false;
		AdvtModuleParameters.pause = false;
		AdvtModuleParameters.readyToGo = true;
		MBaner.needToClose = true;
		AsyncTask<?, ?, ?> loop = AdvtModuleParameters.adsThread;
		// The wait gives up after 20 s, and the state below is reset anyway.
		long end = System.currentTimeMillis() + 20000;
		while (loop != null && System.currentTimeMillis() < end) {
			// A banner's hold time is a plain sleep: cut it short.
			for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				for (StackTraceElement frame : thread.getValue()) {
					// The interrupt ends the sleep early, so the loop reaches its checks without
					// waiting out the banner.
					if (frame.getMethodName().equals("waitAdsTime")) thread.getKey().interrupt();
				}
			}
			try {
				// A cancelled or failed task also counts as ended, through the catch below.
				loop.get(100, TimeUnit.MILLISECONDS);
				break;
			} catch (java.util.concurrent.TimeoutException e) {
				AdvtModuleParameters.readyToGo = true;
				// Runs a tenth of a second of main-looper work between tries.
				frames(0.1);
			} catch (Exception e) {
				break;
			}
		}
		// Half a second of frames lets work posted by the ending loop run before the statics are
		// reset.
		frames(0.5);
		AdvtModuleParameters.adsThread = null;
		AdvtModuleParameters.initialized = false;
		AdvtModuleParameters.d = -1;
		AdvtModuleParameters.needToShowAds = true;
		AdvtModuleParameters.readyToGo = true;
		AdvtModuleParameters.needToWaitAds = false;
		AdvtModuleParameters.needToGoFromTheBeginning = false;
		AdvtModuleParameters.adsEnabled = false;
		AdvtClose.mEnabled = true;
		MBaner.isFullScreen = false;
		MBaner.needToClose = false;
		MBaner.initialized = false;
		// The picture count goes back to zero, so the next start loads them anew. LaunchTest
		// expects 3 after each start.
		Assets.actorsCount = 0;
		Assets.assetManager = null;
	}
}
