package com.elrerix.ad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;

import com.velvatro.actors.douglaskirk.AppTestSupport;
import com.velvatro.actors.douglaskirk.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/** Starts MainActivity for the ad tests, records the module's GlobalListener calls, puts the ad statics back. */
final class AdTestSupport {

	/** Each GlobalListener call as "method [argument] network", the network being the loop's current one. */
	static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Set by startM or a test; stop stops it and clears it.
	 */
	static AdServer server;

	private AdTestSupport() {
	}

	/**
	 * As AppTestSupport.start, but with the GlobalListener recorded and, once the configuration is
	 * parsed and before the loop begins (the loop starts when the activity is made visible), every
	 * network's refresh time set to holdMs and then beforeLoop run, if given.
	 */
	static MainActivity start(int holdMs, Runnable beforeLoop) throws Exception {
		// Cleared so the wait below sees only this start's parse.
		AdvtModuleParameters.sdk_networks = null;
		// The module's AsyncTasks run on real pool threads, so background work goes on while the
		// test waits in real time.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		// Set after create and before start, so every call from start on is recorded.
		AdvtModuleParameters.setGlobalListener((GlobalListener) Proxy.newProxyInstance(GlobalListener.class.getClassLoader(),
				new Class<?>[] {GlobalListener.class}, (proxy, method, args) -> {
					// Only the first argument is kept.
					events.add(method.getName() + (args == null ? "" : " " + args[0]) + " " + AdvtModule.sdkType);
					return null;
				}));
		controller.start().postCreate(null).resume();
		long end = System.currentTimeMillis() + 10000;
		AdvtModuleParameters.SdkNetwork[] networks;
		// The array is assigned before it is filled, so this waits for its last element too. It
		// polls every 10 ms for at most 10 s.
		while ((networks = AdvtModuleParameters.sdk_networks) == null || networks[networks.length - 1] == null) {
			if (System.currentTimeMillis() > end) fail("configuration not parsed");
			Thread.sleep(10);
		}
		for (AdvtModuleParameters.SdkNetwork network : networks) network.refreshTime = holdMs;
		if (beforeLoop != null) beforeLoop.run();
		// Making the activity visible starts the loop, after the refresh times are set.
		return controller.visible().topActivityResumed(true).get();
	}

	/** The module's own M network first, its ad server the stand-in; waits for the banner's page. */
	static MainActivity startM() throws Exception {
		server = AdServer.start();
		// 1001 is the M network's code.
		MainActivity activity = start(1000, () -> AdvtModuleParameters.sdk_networks[0].sdk_id = "1001");
		waitFor("M banner page", 10, () -> MBaner.mBaner != null && shadowOf(MBaner.mBaner).getLastLoadData() != null);
		return activity;
	}

	/** What the WebView does once the banner's page has loaded. */
	static void pageFinished() {
		shadowOf(MBaner.mBaner).getWebViewClient().onPageFinished(MBaner.mBaner, "about:blank");
	}

	static void stop() throws Exception {
		AdvtModuleParameters.mRefreshTime = 0; // an M banner's hold counts it in real time
		AppTestSupport.stopAds();
		if (server != null) server.stop();
		server = null;
		System.clearProperty("http.agent");
		// Cleared so stored ad state does not carry into the next test.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.m.ad", 0).edit().clear().commit();
		// Tests and the module change these statics; they go back to their starting values.
		AdvtModuleParameters.spec_d = 0;
		AdvtModuleParameters.stat = 0;
		AdvtModuleParameters.positionIndex = 0;
		AdvtModuleParameters.isViewVisibleNow = true;
		AdvtModuleParameters.isSpecNow = false;
		AdvtModuleParameters.isQuit = false;
		AdvtModuleParameters.isAnimationAppearInProgress = false;
		AdvtModuleParameters.isAnimationDisappiarInProgress = false;
		AdvtModuleParameters.specStatLayout = null;
		AdvtModuleParameters.quitLayout = null;
		AdvtModuleParameters.globalListener = null;
		AdvtModule.sdkType = null;
		MBaner.uurl = null;
		MBaner.mBaner = null;
		SdkM.mBaner = null;
		events.clear();
	}

	/** Runs the main looper in step with real time until the condition holds; returns the seconds it took. */
	static double waitFor(String what, double maxSeconds, BooleanSupplier condition) throws InterruptedException {
		long start = System.currentTimeMillis();
		while (!condition.getAsBoolean()) {
			// The failure lists the recorded events, to show how far the module got.
			if (System.currentTimeMillis() - start > maxSeconds * 1000) fail("timed out waiting for " + what + "; events " + events);
			AppTestSupport.realTime(0.02);
		}
		return (System.currentTimeMillis() - start) / 1000.0;
	}

	static boolean seen(String event) {
		// A synchronized list must be locked by hand while iterating.
		synchronized (events) {
			// Prefix match, so an event matches whatever argument or network follows it.
			for (String e : events) if (e.startsWith(event)) return true;
		}
		return false;
	}

	static boolean ended(AsyncTask<?, ?, ?> task) {
		try {
			// A task that failed or was cancelled also counts as not ended.
			task.get(1, TimeUnit.MILLISECONDS);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static boolean shown(int id) {
		// A view that is gone or invisible counts as not shown.
		View view = AdvtModuleParameters.adsLayout.findViewById(id);
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	/** A touch down and up in the middle of a button of the dialog's AdvtDialogView. */
	static void tap(Dialog dialog, AdvtButtonType type) throws Exception {
		AdvtDialogView view = AppTestSupport.find(dialog.getWindow().getDecorView(), AdvtDialogView.class);
		// The buttons sit in a private field.
		Field buttons = AdvtDialogView.class.getDeclaredField("mButtons");
		buttons.setAccessible(true);
		// Every button of the type is tapped; if none matches, only the frames run.
		for (AdvtButtonInfo button : (AdvtButtonInfo[]) buttons.get(view)) {
			if (button.mType != type) continue;
			// The centre uses the first bitmap's size.
			float x = button.mPositionTopLeft[0] + button.mButton[0].getWidth() / 2f;
			float y = button.mPositionTopLeft[1] + button.mButton[0].getHeight() / 2f;
			AppTestSupport.touchEvent(view, MotionEvent.ACTION_DOWN, x, y);
			AppTestSupport.touchEvent(view, MotionEvent.ACTION_UP, x, y);
		}
		// Lets the tap's effects reach the views.
		AppTestSupport.frames(0.1);
	}
}
