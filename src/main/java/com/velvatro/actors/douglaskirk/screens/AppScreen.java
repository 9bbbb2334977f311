/*
 * Builds the main interactive screen: one scene2d Stage holds the background, the corner buttons,
 * the play and share buttons and the two menus, and all of them share one TweenAnimation. The
 * constructor registers the buttons, the share popup buttons, the menu buttons and the
 * AppController in a static InputMultiplexer and makes it the global input processor. It then
 * hands the same widgets to the TweenAnimation and starts their show animations. On each frame,
 * update moves the camera and the AppController, which runs the tweens and the background cycling,
 * and render only draws the stage. dispose frees the stage and the shared asset manager, so
 * nothing may use Assets afterwards.
 */
package com.velvatro.actors.douglaskirk.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.velvatro.actors.douglaskirk.buttons.MoreAppsButton;
import com.velvatro.actors.douglaskirk.buttons.PlayButton;
import com.velvatro.actors.douglaskirk.buttons.RateButton;
import com.velvatro.actors.douglaskirk.buttons.RemoveAdsButton;
import com.velvatro.actors.douglaskirk.buttons.SettingsButton;
import com.velvatro.actors.douglaskirk.buttons.share.ShareButton;
import com.velvatro.actors.douglaskirk.components.Background;
import com.velvatro.actors.douglaskirk.menu.mainmenu.MainMenu;
import com.velvatro.actors.douglaskirk.menu.settingsmenu.SettingsMenu;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppSettings;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.Graphics;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class AppScreen extends Screen {

	private Stage stage;
	
	private TweenAnimation tweenAnimation;
	private AppController appController;
	
	public static InputMultiplexer inputMultiplexer;
	
	private Background background;
	private RemoveAdsButton removeAdsButton;
	private RateButton rateButton;
	private MoreAppsButton moreAppsButton;
	private SettingsButton settingsButton;
	private PlayButton playButton;
	private ShareButton shareButton;
	private MainMenu mainMenu;
	private SettingsMenu settingsMenu;
	
	public AppScreen() {
		
		new Consts();
		// Constructing AppSettings opens the preference store and writes first-launch defaults,
		// and the static getters called later in this constructor depend on it.
		new AppSettings();
		
		// The stage works in the virtual resolution and draws through the shared
		// Graphics.spriteBatch instead of creating its own batch.
		stage = new Stage(Graphics.VIRTUAL_WIDTH, Graphics.VIRTUAL_HEIGHT, true, Graphics.spriteBatch);
		
		tweenAnimation = new TweenAnimation();
		// The controller gets the same TweenAnimation as every button and menu, so show and hide
		// calls from either side act on one animation state.
		appController = new AppController(tweenAnimation);
		
		background = new Background();
		
		removeAdsButton = new RemoveAdsButton(tweenAnimation);
		rateButton = new RateButton(tweenAnimation);
		moreAppsButton = new MoreAppsButton(tweenAnimation);
		settingsButton = new SettingsButton(tweenAnimation);
		playButton = new PlayButton(tweenAnimation);
		shareButton = new ShareButton(tweenAnimation);
		mainMenu = new MainMenu(tweenAnimation);
		settingsMenu = new SettingsMenu(tweenAnimation);
		
		// Actors are drawn in the order they are added, so the background is at the bottom and the
		// two menus are drawn over the buttons.
		stage.addActor(background);
		
		stage.addActor(removeAdsButton);
		stage.addActor(rateButton);
		stage.addActor(moreAppsButton);
		stage.addActor(settingsButton);
		
		stage.addActor(playButton);
		stage.addActor(shareButton);
		
		stage.addActor(mainMenu);
		stage.addActor(settingsMenu);
		
		// The multiplexer offers each event to its processors in the order they were added, until
		// one returns true.
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(removeAdsButton);
		inputMultiplexer.addProcessor(rateButton);
		inputMultiplexer.addProcessor(moreAppsButton);
		inputMultiplexer.addProcessor(settingsButton);
		inputMultiplexer.addProcessor(playButton);
		inputMultiplexer.addProcessor(shareButton);
		// The popup buttons are reached through ShareButton's static sharePopup field, not through
		// the shareButton instance.
		inputMultiplexer.addProcessor(ShareButton.sharePopup.popupFacebookButton);
		inputMultiplexer.addProcessor(ShareButton.sharePopup.popupTwitterButton);
		inputMultiplexer.addProcessor(ShareButton.sharePopup.popupEmailButton);
		
		inputMultiplexer.addProcessor(mainMenu.playButton);
		inputMultiplexer.addProcessor(settingsMenu.settingsButton);
		
		// appController's touchDown returns false, so touches that reach it still go on to the
		// minute and frame-rate buttons added after it.
		inputMultiplexer.addProcessor(appController);
		
		// The loop bounds come from Consts, so both button arrays must hold at least that many
		// entries.
		for(int i=0;i<Consts.MAIN_MENU_BUTTONS_COUNT;i++) {
			inputMultiplexer.addProcessor(mainMenu.minuteButtons[i]);
		}
		
		for(int i=0;i<Consts.SETTINGS_MENU_FRAME_RATE_BUTTONS_COUNT;i++) {
			inputMultiplexer.addProcessor(settingsMenu.frameRateButtons[i]);
		}
		
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		// Every widget is passed to the animation before any show call below is made.
		tweenAnimation.initialize(settingsButton, playButton, moreAppsButton, removeAdsButton, rateButton, shareButton, ShareButton.sharePopup, mainMenu, settingsMenu, appController);
		
		// These are the same show calls that AppController.showControls makes, in a different
		// order.
		tweenAnimation.showSettingsButton();
		tweenAnimation.showShareButton();
		tweenAnimation.showMoreAppsButton();
		tweenAnimation.showRemoveAdsButton();
		tweenAnimation.showRateButton();
		tweenAnimation.showMainMenu(0);
		
		if(AppSettings.getWakeLock()) {
			AppController.androidInterface.wakeLockRelease();
		}
		else {
			AppController.androidInterface.wakeLockAcquire();
		}	
	}

	@Override
	public void update(float deltaTime) {
		Graphics.camera.update();
		// The controller advances the tweens and the background timer using this frame's delta.
		appController.update(deltaTime);
	}

	@Override
	public void render(float deltaTime) {
		stage.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void resize() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		// The asset manager is disposed and cleared here, so this screen must be the last user of
		// loaded assets.
		Assets.assetManager.dispose();
		Assets.assetManager = null;
	}
}
