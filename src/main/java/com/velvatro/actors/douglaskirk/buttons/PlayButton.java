package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppController.GameCondition;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

/**
 * Settings-menu button that leaves the settings screen. Its click handler acts only in
 * SETTINGS_SCREEN: it hides the settings menu and itself, shows the settings button, and schedules
 * the main menu with a 1.5 argument. The image is drawn with its own scale and alpha fields, both
 * starting at 0, so it stays invisible until something raises them.
 */
public class PlayButton extends ButtonSettingsMenu {

	private TextureRegion playTexture;

	public PlayButton(final TweenAnimation tweenAnimation) {
		super(new ButtonListener() {
			@Override
			public void onButtonClick() {
				if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
					tweenAnimation.hideSettingsMenu();
					tweenAnimation.hidePlayButton();
					tweenAnimation.showSettingsButton();
					tweenAnimation.showMainMenu(1.5f);
				}
			}

		});

		// At 0 scale and 0 alpha nothing is visible, although the hit test in the base uses scaleX
		// and scaleY, not scale.
		scale = 0;
		alpha = 0;

		playTexture = new TextureRegion(Assets.getTexture("general/1280x800/buttons/play_button.png"));

		width = playTexture.getRegionWidth();
		height = playTexture.getRegionHeight();

		x = -105;
		y = 1165;

		originX = width / 2f;
		// The centre origin makes the button scale around its middle.
		originY = height / 2f;

	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		// Applies alpha only for this draw; the following line restores the batch colour to alpha
		// 1 so later actors are drawn opaque.
		spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, alpha);
		spriteBatch.draw(playTexture, x, y, originX, originY, width, height, (pressed ? 1 : scale), (pressed ? 1 : scale), rotation);
		spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, 1);
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
