/*
 * Starts MainActivity under Robolectric and checks the launch. It covers the fullscreen window,
 * the game view and the ad layout sharing MainActivity's static frame layout, the start-up log
 * lines and the ad pause on onPause. It also follows the path through splash and loader to the
 * main screen, and checks that turning the device keeps the same activity there.
 */
package com.velvatro.actors.douglaskirk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.elrerix.ad.AdvtModuleParameters;
import com.velvatro.actors.douglaskirk.menu.mainmenu.MainMenu;
import com.velvatro.actors.douglaskirk.screens.AppScreen;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@After
	public void tearDown() throws Exception {
		AppTestSupport.stopAds();
	}

	@Test
	public void launchBuildsTheFullscreenGameWithItsAdsAndServices() {
		MainActivity activity = AppTestSupport.start(MainActivity.class).get();

		int flags = activity.getWindow().getAttributes().flags;
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The game view and the ad layout are both children of the static frameLayout.
		assertSame(MainActivity.frameLayout, activity.natureSoundsView.getParent());
		assertSame(MainActivity.frameLayout, AdvtModuleParameters.adsLayout.getParent());
		assertTrue(AppTestSupport.logged("Flurry", "onStartSession"));
		assertTrue(AppTestSupport.logged("Airpush", "startPushNotification"));
		assertTrue(AppTestSupport.logged("Airpush", "startIconAd"));

		// onPause is called directly, to check that it sets the ad module's pause flag.
		activity.onPause();
		assertTrue(AdvtModuleParameters.pause);
	}

	@Test
	public void splashAndLoaderLeadToTheMainScreenWithEveryPicture() throws Exception {
		MainActivity activity = AppTestSupport.start(MainActivity.class).get();

		// Four seconds of frames carries the game past the splash and the loader.
		AppTestSupport.frames(4);

		assertTrue(AppTestSupport.currentScreen() instanceof AppScreen);
		assertEquals(AppController.GameCondition.MAIN_SCREEN, AppController.gameCondition);
		// Three actor pictures and a progress of 1 show that the loader has finished.
		assertEquals(3, Assets.actorsCount);
		assertEquals(1f, Assets.getProgress(), 0f);
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MainMenu menu = AppTestSupport.part("mainMenu");
		// Full alpha on the back and on the ninth small circle shows the menu's fade-in is done.
		assertEquals(1f, menu.back.alpha, 0f);
		assertEquals(1f, menu.smallCircles[8].alpha, 0f);
	}

	@Test
	public void turningTheDeviceKeepsTheGameOnItsMainScreen() throws Exception {
		ActivityController<MainActivity> controller = AppTestSupport.start(MainActivity.class);
		MainActivity activity = controller.get();
		AppTestSupport.frames(4);

		RuntimeEnvironment.setQualifiers("+land");
		// The controller is handed the landscape configuration and decides whether to rebuild the
		// activity.
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		// Android shows the window of an activity that it has rebuilt.
		if (controller.get() != activity) controller.visible();
		AppTestSupport.frames(4);

		// The same instance remains, so the activity took the change itself and was not recreated.
		assertSame(activity, controller.get());
		assertTrue(AppTestSupport.currentScreen() instanceof AppScreen);
		assertEquals(AppController.GameCondition.MAIN_SCREEN, AppController.gameCondition);
		assertEquals(3, Assets.actorsCount);
	}
}
