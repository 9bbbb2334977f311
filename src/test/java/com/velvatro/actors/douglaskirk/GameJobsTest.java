/*
 * Drives MainActivity under Robolectric through the main menu's jobs: play and the slideshow, the
 * minute buttons and their saved time, the slide-interval setting, share, rate, more apps, remove
 * ads, a press released off a button, exit and back. Each test starts the app with start(), which
 * also runs the intro. It then reaches actors of the current AppScreen by reflection through
 * AppTestSupport.part and taps them with tap(), which maps layout coordinates to screen pixels.
 * Results are read from AppController's static fields, the activity's SharedPreferences, started
 * intents, dialogs and log lines.
 */
package com.velvatro.actors.douglaskirk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.elrerix.ad.AdvtModuleParameters;
import com.module.webviewmodule.WebViewDialog;
import com.velvatro.actors.douglaskirk.buttons.share.ShareButton;
import com.velvatro.actors.douglaskirk.menu.mainmenu.MainMenu;
import com.velvatro.actors.douglaskirk.menu.settingsmenu.SettingsMenu;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppController.GameCondition;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.ConstsPositions;
import com.velvatro.actors.douglaskirk.utils.Graphics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The game's jobs 3 to 10, each followed from MainActivity by touches on the game view. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	/**
	 * Set by start(); lets a test end the activity's lifecycle and then start again.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@After
	public void tearDown() throws Exception {
		// Ad-module and game fields are static and outlive the activity, so each test ends the ad
		// loop and resets them before the next one starts.
		AppTestSupport.stopAds();
	}

	/** Starts the app and runs it until the main menu's intro has ended (about 4 s). */
	private void start() {
		controller = AppTestSupport.start(MainActivity.class);
		activity = controller.get();
		// Five seconds leaves a margin past the intro, so the first tap lands on actors that have
		// settled.
		AppTestSupport.frames(5);
	}

	/** A tap on the middle of an actor as it is drawn now, which must be on the screen. */
	private void tap(Actor actor) {
		// The centre uses the drawn size, width times scaleX: an actor at x 100, 80 wide at scaleX
		// 0.5, is tapped at 100 + 80 * 0.5 / 2 = 120.
		float x = actor.x + actor.width * actor.scaleX / 2, y = actor.y + actor.height * actor.scaleY / 2;
		View view = activity.natureSoundsView;
		// This is the same mapping AppTestSupport.press uses: layout y counts from the bottom and
		// screen y from the top, so y is scaled, then flipped against Graphics.height and offset
		// by the viewport.
		float screenX = Graphics.viewport.x + x * Graphics.scale, screenY = Graphics.viewport.y + Graphics.height - y * Graphics.scale;
		// Checking bounds first makes an actor that has moved off the view fail here by name, not
		// later as an assertion on state that the tap never changed.
		assertTrue("off the screen", screenX >= 0 && screenX < view.getWidth() && screenY >= 0 && screenY < view.getHeight());
		AppTestSupport.touch(view, x, y);
	}

	private SharedPreferences store() {
		// The name and mode must match the store the app writes to, or each getFloat below returns
		// its default 0.
		return activity.getSharedPreferences("app-preferences", Context.MODE_PRIVATE);
	}

	@Test
	public void playStartsTheSlideshowHidesAndShowsTheControlsAndStops() throws Exception {
		start();
		MainMenu menu = AppTestSupport.part("mainMenu");

		tap(menu.playButton);
		// The condition has changed within the tenth of a second of frames that touch() runs.
		assertEquals(GameCondition.PLAYING_WITH_CONTROLS, AppController.gameCondition);
		AppTestSupport.frames(4.8);
		assertEquals(GameCondition.PLAYING_WITHOUT_CONTROLS, AppController.gameCondition);
		assertEquals(0, AppController.appBackgroundChanger.currentBackground);
		// With the tap's own 0.1 s, the first background change falls between about 4.9 s and 6.4
		// s after play.
		AppTestSupport.frames(1.5);
		assertEquals(1, AppController.appBackgroundChanger.currentBackground);

		// Touching the game view brings the controls back; the 2.4 s wait lets them return before
		// play is tapped again to stop.
		AppTestSupport.touch(activity.natureSoundsView, 400, 200);
		AppTestSupport.frames(2.4);
		assertEquals(GameCondition.PLAYING_WITH_CONTROLS, AppController.gameCondition);
		tap(menu.playButton);
		assertEquals(GameCondition.MAIN_SCREEN, AppController.gameCondition);
	}

	@Test
	public void aMinuteButtonSavesThePlayTimeAndMovesTheMarkerKeptForTheNextStart() throws Exception {
		start();
		MainMenu menu = AppTestSupport.part("mainMenu");
		// The marker is expected half a unit right of and half a unit below the fifth minute
		// button's position.
		float markerX = Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4].x + 0.5f;
		float markerY = Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4].y - 0.5f;

		tap(menu.minuteButtons[4]);
		// The fifth minute button stores 3600 seconds; GameRulesTest pairs the ninth with 28800
		// and the third with 900.
		assertEquals(3600f, store().getFloat("playingTime", 0), 0f);
		assertEquals(markerX, menu.minuteCircle.x, 0f);
		assertEquals(markerY, menu.minuteCircle.y, 0f);

		tap(menu.playButton);
		AppTestSupport.frames(4.8);
		assertEquals(GameCondition.PLAYING_WITHOUT_CONTROLS, AppController.gameCondition);
		// While the slideshow plays without controls, tapping the first minute button changes
		// neither the stored time nor the marker.
		tap(menu.minuteButtons[0]);
		assertEquals(3600f, store().getFloat("playingTime", 0), 0f);
		assertEquals(markerX, menu.minuteCircle.x, 0f);

		// Ending the activity and clearing static state before a second start shows that the
		// marker's place comes from the saved value, not from fields left by the first run.
		controller.pause().stop().destroy();
		AppTestSupport.stopAds();
		start();
		MainMenu next = AppTestSupport.part("mainMenu");
		assertEquals(markerX, next.minuteCircle.x, 0f);
		assertEquals(markerY, next.minuteCircle.y, 0f);
	}

	@Test
	public void settingsSaveOneSlideIntervalThatTheSlideshowUses() throws Exception {
		start();
		SettingsMenu settings = AppTestSupport.part("settingsMenu");

		tap(AppTestSupport.part("settingsButton"));
		// Four seconds lets the settings screen finish its transition, so its back layer is fully
		// opaque before a button is tapped.
		AppTestSupport.frames(4);
		assertEquals(GameCondition.SETTINGS_SCREEN, AppController.gameCondition);
		assertEquals(1f, settings.frameRateBack.alpha, 0f);
		tap(settings.frameRateButtons[1]);
		// The second interval button stores 10 seconds, and the buttons act as a group: only the
		// tapped one stays pressed.
		assertEquals(10f, store().getFloat("frameRateTime", 0), 0f);
		assertTrue(settings.frameRateButtons[1].pressed);
		assertFalse(settings.frameRateButtons[0].pressed || settings.frameRateButtons[2].pressed || settings.frameRateButtons[3].pressed);

		tap(settings.settingsButton);
		AppTestSupport.frames(4);
		assertEquals(GameCondition.MAIN_SCREEN, AppController.gameCondition);

		// The first change comes at the interval the slideshow was built with, the next after 10 s.
		tap(((MainMenu) AppTestSupport.part("mainMenu")).playButton);
		// If the first change comes about 5 to 6 s after play, the second falls at about 15 to 16
		// s: after the 14.1 s reached here and before the 16.6 s reached below.
		AppTestSupport.frames(14);
		assertEquals(1, AppController.appBackgroundChanger.currentBackground);
		AppTestSupport.frames(2.5);
		assertEquals(2, AppController.appBackgroundChanger.currentBackground);
	}

	private String shownPage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails if the tap opened no WebViewDialog or if that dialog is not showing.
		assertTrue(dialog instanceof WebViewDialog && dialog.isShowing());
		String page = AppTestSupport.pageOf(dialog);
		// Dismissing after the page is read leaves the next share tap to open a new dialog, which
		// getLatestDialog then returns.
		dialog.dismiss();
		return page;
	}

	@Test
	public void shareOpensThePopupWhosePagesAndMailCarryTheApp() throws Exception {
		start();
		ShareButton share = AppTestSupport.part("shareButton");

		tap(share);
		// The popup needs 1.5 s to slide to its end height; tap() would fail on a button that is
		// still off the screen.
		AppTestSupport.frames(1.5);
		assertEquals(ConstsPositions.BUTTON_SHARE_POPUP_END_POSITION.y, ShareButton.sharePopup.y, 0f);
		tap(ShareButton.sharePopup.popupFacebookButton);
		assertEquals("http://www.facebook.com/", shownPage());
		tap(ShareButton.sharePopup.popupTwitterButton);
		assertEquals("https://twitter.com/example_studio", shownPage());
		tap(ShareButton.sharePopup.popupEmailButton);
		// The mail button starts an ACTION_SEND intent rather than a dialog, so it is read from
		// the activity's started intents.
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Douglas Kirk", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Douglas Kirk - awesome app!!"));

		// A second tap on share slides the popup back to its start height.
		tap(share);
		AppTestSupport.frames(1.5);
		assertEquals(ConstsPositions.BUTTON_SHARE_POPUP_START_POSITION.y, ShareButton.sharePopup.y, 0f);
	}

	/**
	 * These qualifiers give the 1280 x 800 dp screen that GameRulesTest maps at scale 0.625, with
	 * 390 pixels cropped at each side.
	 */
	@Test
	@Config(qualifiers = "w1280dp-h800dp")
	public void rateOpensTheAppsStorePage() throws Exception {
		start();

		tap(AppTestSupport.part("rateButton"));
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The store link carries the app's package name as its id.
		assertEquals("market://details?id=com.velvatro.actors.douglaskirk", rate.getDataString());
	}

	@Test
	public void moreAppsIsLoggedAndCallsTheAppWall() throws Exception {
		start();

		tap(AppTestSupport.part("moreAppsButton"));
		// This button's two outside calls show up only as log lines, so the check is made on their
		// tags.
		assertTrue(AppTestSupport.logged("Flurry", "moreapps_button_pressed"));
		assertTrue(AppTestSupport.logged("Airpush", "startAppWall"));
	}

	@Test
	public void removeAdsTakesItsButtonOffTheScreen() throws Exception {
		start();
		Actor removeAds = AppTestSupport.part("removeAdsButton");

		tap(removeAds);
		AppTestSupport.frames(1.5);
		// The button has moved to BUTTON_REMOVE_ADS_POSITION.x, and its right edge sits at or left
		// of 0, off the screen.
		assertEquals(ConstsPositions.BUTTON_REMOVE_ADS_POSITION.x, removeAds.x, 0f);
		assertTrue(removeAds.x + removeAds.width <= 0);
	}

	@Test
	public void aPressReleasedOffAButtonLeavesNoClickForALaterRelease() throws Exception {
		start();
		Actor share = AppTestSupport.part("shareButton");
		Actor play = ((MainMenu) AppTestSupport.part("mainMenu")).playButton;

		// Each button gets a press that goes down on it and up off it, then one that goes down off
		// it and up on it; a click needs both on the same button, so neither counts.
		for (Actor button : new Actor[] {share, play}) {
			float x = button.x + button.width * button.scaleX / 2, y = button.y + button.height * button.scaleY / 2;
			// press() lets the down and up points differ; (400, 200) is a layout point that lies
			// on neither button.
			AppTestSupport.press(activity.natureSoundsView, x, y, 400, 200);
			AppTestSupport.press(activity.natureSoundsView, 400, 200, x, y);
		}
		assertFalse(AppTestSupport.logged("Flurry", "share_button_pressed"));
		assertFalse(AppTestSupport.logged("Flurry", "play_pressed"));
		// Play never fired, so the game stays on the main screen.
		assertEquals(GameCondition.MAIN_SCREEN, AppController.gameCondition);
	}

	@Test
	public void exitAppFinishesTheActivity() {
		start();

		// exitApp is reached through the static interface the game uses; the finish has run once
		// the main looper idles.
		AppController.androidInterface.exitApp();
		AppTestSupport.frames(0.1);
		assertTrue(activity.isFinishing());
	}

	@Test
	@SuppressWarnings("removal")
	public void backIsLoggedPausesTheAdsAndExits() {
		start();
		// A one-element array lets the anonymous manager record the exit status for the assert.
		final int[] exit = {-1};
		// The previous manager is put back in finally, so later tests run without this one.
		SecurityManager before = System.getSecurityManager();
		// System.exit would end the test run: a security manager stops it and keeps its status
		// (Java 17 allows one with a warning; from 18 it needs -Djava.security.manager=allow).
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps the manager from blocking anything but exit.
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = status;
				// Throwing keeps System.exit from ending the JVM; the exception comes back out of
				// the dispatch calls below.
				throw new SecurityException("exit");
			}
		});
		try {
			// Back is sent as a down and then an up, the way a key press arrives.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		// 0 shows that exit was called with a normal status; -1 would mean it was never reached.
		assertEquals(0, exit[0]);
		assertTrue(AppTestSupport.logged("Flurry", "onBackPressed"));
		assertTrue(AdvtModuleParameters.pause);
	}
}
