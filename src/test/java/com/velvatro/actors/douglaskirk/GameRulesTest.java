/*
 * Checks under Robolectric the rules the touch-driven tests rest on. First, how Graphics scales
 * and centres the 800 x 1280 layout on a narrow and a wide screen, and that a touch at a pixel
 * worked out by hand hits the expected minute button. Then it builds the settings and
 * slide-interval buttons directly, places them with place() and feeds them raw touch sequences,
 * counting clicks through a listener. tearDown also clears the AppController and Graphics fields
 * these tests set, so later tests start from unset values.
 */
package com.velvatro.actors.douglaskirk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.ButtonForSettings;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.buttons.ButtonSettingsMenu;
import com.velvatro.actors.douglaskirk.buttons.ButtonTriggerGroup;
import com.velvatro.actors.douglaskirk.menu.mainmenu.MainMenu;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppController.GameCondition;
import com.velvatro.actors.douglaskirk.utils.AppSettings;
import com.velvatro.actors.douglaskirk.utils.Graphics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rules the game's jobs rest on: the layout on the screen and the slide-interval buttons. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	@After
	public void tearDown() throws Exception {
		AppTestSupport.stopAds();
		AppController.gameCondition = null;
		Graphics.viewport = null;
		Graphics.scale = 0;
		Graphics.height = 0;
	}

	/**
	 * The layout fills the screen's height or width, centred, and a touch at the screen pixel where
	 * a minute button is drawn (worked out here by hand) presses it.
	 */
	private static void checkScreen(float scale, float cropX, float cropY, int button, float seconds) throws Exception {
		ActivityController<MainActivity> controller = AppTestSupport.start(MainActivity.class);
		View view = controller.get().natureSoundsView;
		// Four seconds of frames gets past the intro, so Graphics holds its final scale and
		// viewport.
		AppTestSupport.frames(4);
		assertEquals(scale, Graphics.scale, 1e-4f);
		assertEquals(cropX, Graphics.viewport.x, 1e-3f);
		assertEquals(cropY, Graphics.viewport.y, 1e-3f);
		assertEquals(800 * scale, Graphics.viewport.width, 1e-3f);
		assertEquals(1280 * scale, Graphics.viewport.height, 1e-3f);

		Actor minute = ((MainMenu) AppTestSupport.part("mainMenu")).minuteButtons[button];
		// The pixel is worked out from the expected scale and crop, not from Graphics, so a wrong
		// mapping in the app misses the button; it aims at the centre of the button drawn at 95
		// percent of its size.
		float x = cropX + (minute.x + minute.width * 0.95f / 2) * scale;
		// Layout y grows upward and screen y downward, so y is measured from the view's height,
		// less the bottom crop.
		float y = view.getHeight() - cropY - (minute.y + minute.height * 0.95f / 2) * scale;
		AppTestSupport.touchEvent(view, MotionEvent.ACTION_DOWN, x, y);
		AppTestSupport.touchEvent(view, MotionEvent.ACTION_UP, x, y);
		assertEquals(seconds, AppSettings.getPlayingTime(), 0f);
		// Each screen check ends the activity and resets static state, so the second check starts
		// fresh.
		controller.pause().stop().destroy();
		AppTestSupport.stopAds();
	}

	@Test
	@Config(qualifiers = "w320dp-h640dp")
	public void theLayoutFitsANarrowAndAWideScreenAndTouchesFollowIt() throws Exception {
		// On 320 x 640 pixels the width limits the scale: 320 / 800 = 0.4, the layout is 1280 *
		// 0.4 = 512 tall, and (640 - 512) / 2 = 64 is cropped above and below.
		checkScreen(0.4f, 0, 64, 8, 28800);
		// The new qualifiers apply to the next activity built in this test.
		RuntimeEnvironment.setQualifiers("w1280dp-h800dp");
		// On 1280 x 800 the height limits it: 800 / 1280 = 0.625, the layout is 800 * 0.625 = 500
		// wide, and (1280 - 500) / 2 = 390 is cropped at each side.
		checkScreen(0.625f, 390, 0, 2, 900);
	}

	/**
	 * The button at (100, 100), 100 x 100, on an 800 x 1280 screen at scale 1. Screen points, y
	 * from the top: (150, 1130) is inside the button, (500, 780) is not.
	 */
	private static void place(Actor button) {
		button.x = 100;
		button.y = 100;
		button.width = 100;
		button.height = 100;
		Graphics.viewport = new Rectangle(0, 0, 800, 1280);
		Graphics.scale = 1;
		Graphics.height = 1280;
	}

	@Test
	public void aSettingsScreenButtonForgetsAPressReleasedOutsideIt() {
		final int[] clicks = {0};
		// One listener serves both buttons, so clicks counts a click from either.
		ButtonListener listener = () -> clicks[0]++;
		// Overriding draw and hit leaves only the button's touch handling in play.
		Actor forSettings = new ButtonForSettings(listener) {
			public void draw(SpriteBatch batch, float parentAlpha) {
			}

			public Actor hit(float x, float y) {
				return null;
			}
		};
		Actor settingsMenu = new ButtonSettingsMenu(listener) {
			public void draw(SpriteBatch batch, float parentAlpha) {
			}

			public Actor hit(float x, float y) {
				return null;
			}
		};
		// Both buttons are tried on the settings screen, so a lack of clicks comes from their
		// press rules and not from the screen.
		AppController.gameCondition = GameCondition.SETTINGS_SCREEN;

		for (Actor button : new Actor[] {forSettings, settingsMenu}) {
			// place() sets scale 1 with no crop, so screen (150, 1130) maps to layout (150, 1280 -
			// 1130 = 150), inside the button, and (500, 780) maps to (500, 500), outside it.
			place(button);
			((InputProcessor) button).touchDown(150, 1130, 0, 0);
			((InputProcessor) button).touchUp(500, 780, 0, 0);
			((InputProcessor) button).touchDown(500, 780, 0, 0);
			((InputProcessor) button).touchUp(150, 1130, 0, 0);
		}
		// A press released outside is dropped, and a release inside with no press there is
		// ignored, on both buttons.
		assertEquals(0, clicks[0]);
	}

	@Test
	public void aSlideIntervalButtonFollowsOnlyItsOwnGestureOnTheSettingsScreen() {
		final int[] clicks = {0};
		ButtonTriggerGroup button = new ButtonTriggerGroup(new ButtonListener() {
			public void onButtonClick() {
				clicks[0]++;
			}
		}) {
			public void draw(SpriteBatch batch, float parentAlpha) {
			}

			public Actor hit(float x, float y) {
				return null;
			}
		};
		place(button);

		// On the main screen the button ignores a full press and release inside it.
		AppController.gameCondition = GameCondition.MAIN_SCREEN;
		button.touchDown(150, 1130, 0, 0);
		button.touchUp(150, 1130, 0, 0);
		assertFalse(button.pressed);
		assertEquals(0, clicks[0]);

		AppController.gameCondition = GameCondition.SETTINGS_SCREEN;
		button.touchDown(150, 1130, 0, 0);
		assertTrue(button.pressed);
		// On the settings screen pressed follows the finger as it drags out and back in; a release
		// outside leaves it unpressed, with no click.
		button.touchDragged(500, 780, 0);
		assertFalse(button.pressed);
		button.touchDragged(150, 1130, 0);
		assertTrue(button.pressed);
		button.touchDragged(500, 780, 0);
		button.touchUp(500, 780, 0, 0);
		assertFalse(button.pressed);
		assertEquals(0, clicks[0]);

		// The chosen button stays pressed through a gesture that began elsewhere.
		button.pressed = true;
		button.touchDown(500, 780, 0, 0);
		// Dragging across the button during a gesture that began outside does not toggle it.
		button.touchDragged(150, 1130, 0);
		button.touchDragged(500, 780, 0);
		button.touchUp(500, 780, 0, 0);
		assertTrue(button.pressed);
		assertEquals(0, clicks[0]);
	}
}
