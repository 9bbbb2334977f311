/*
 * Per-frame controller and fallback input processor for the main screen, with its shared state
 * kept in static fields: the platform interface, the background changer, the GameCondition and the
 * controls timer. update advances the tweens on every frame, cycles backgrounds only in the two
 * playing conditions, and in PLAYING_WITH_CONTROLS counts down and then hides the controls.
 * touchDown brings the controls back in PLAYING_WITHOUT_CONTROLS. The static show and hide methods
 * use the tweenAnimation stored by the constructor, so an instance must be created first.
 */
package com.velvatro.actors.douglaskirk.utils;

import com.badlogic.gdx.InputProcessor;

public class AppController implements InputProcessor {

	/**
	 * This field is not assigned in this class, and the screens call it from their constructors,
	 * so it must be set before the first screen is built.
	 */
	public static AndroidInterface androidInterface;
	public static AppBackgroundChanger appBackgroundChanger;
	
	public enum GameCondition {MAIN_SCREEN, SETTINGS_SCREEN, PLAYING_WITH_CONTROLS, PLAYING_WITHOUT_CONTROLS};
	
	public static GameCondition gameCondition;
	
	private static TweenAnimation tweenAnimation;
	
	public static float playingWithControlsAppearTime;
	public static boolean isGoingToPlayWithoutControls;
	
	/**
	 * Each construction resets the static condition, the timer and the flag, and replaces the
	 * background changer.
	 */
	public AppController(TweenAnimation _tweenAnimation) {
		gameCondition = GameCondition.MAIN_SCREEN;
		
		tweenAnimation = _tweenAnimation;
		
		appBackgroundChanger = new AppBackgroundChanger(tweenAnimation);
		
		playingWithControlsAppearTime = Consts.PLAYING_WITH_CONTROLS_APPEAR_TIME;
		isGoingToPlayWithoutControls = false;
		
	}
	
	public void update(float deltaTime) {
		tweenAnimation.update(deltaTime);
		
		if(gameCondition == GameCondition.PLAYING_WITH_CONTROLS || gameCondition == GameCondition.PLAYING_WITHOUT_CONTROLS) {
			appBackgroundChanger.update(deltaTime);
		}
		
		if(gameCondition == GameCondition.PLAYING_WITH_CONTROLS) {
			
			// With a timer of 5, about 300 frames at 1/60 s pass before the controls hide; the
			// timer then restarts at 10 seconds.
			playingWithControlsAppearTime -= deltaTime;
			if(playingWithControlsAppearTime <= 0) {
				// gameCondition is not changed here; only the flag is set.
				isGoingToPlayWithoutControls = true;
				playingWithControlsAppearTime = 10f;

				hideControls();
				
			}
		}
	}
	
	public static void showControls() {
		tweenAnimation.showMainMenu(0);
		tweenAnimation.showMoreAppsButton();
		tweenAnimation.showRateButton();
		tweenAnimation.showRemoveAdsButton();
		tweenAnimation.showSettingsButton();
		tweenAnimation.showShareButton();
	}
	
	public static void hideControls() {
		tweenAnimation.hideMainMenu();
		tweenAnimation.hideMoreAppsButton();
		tweenAnimation.hideRateButton();
		tweenAnimation.hideRemoveAdsButton();
		tweenAnimation.hideSettingsButton();
		tweenAnimation.hideSharePopup();
		tweenAnimation.hideShareButton();
		tweenAnimation.hideMainMenu();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Returning false lets the same touch go on to the remaining processors in the
		// multiplexer.
		if(gameCondition == GameCondition.PLAYING_WITHOUT_CONTROLS) {
			showControls();
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
