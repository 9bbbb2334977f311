/*
 * Button (active in every state) that shows the more-apps image. A click logs an analytics event
 * and then runs the bridge's ad hooks and the app-wall call. It draws at full size while pressed
 * and otherwise at its start scale.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.ConstsPositions;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class MoreAppsButton extends Button {

	private TextureRegion textureRegion;
	
	public MoreAppsButton(final TweenAnimation tweenAnimation) {
		super(new ButtonListener() {
			public void onButtonClick() {
				// Calls go through AppController.androidInterface, so that field must be set
				// before a click arrives; the flurryShowAds result is ignored.
				AppController.androidInterface.flurryLogEvent("moreapps_button_pressed");	
				AppController.androidInterface.flurryShowAds();
				AppController.androidInterface.showAirpushWallAds();
				AppController.androidInterface.openAllApps();
			}
		});
		
		textureRegion  = new TextureRegion(Assets.getTexture("general/1280x800/buttons/more_apps.png"));
		
		x = ConstsPositions.BUTTON_MOREAPPS_POSITION.x;
		y = ConstsPositions.BUTTON_MOREAPPS_POSITION.y;
		
		width = textureRegion.getRegionWidth();
		height = textureRegion.getRegionHeight();
		
		
		originX = 0;
		// The origin at the left-edge centre makes the scale grow rightward and evenly up and
		// down.
		originY = height / 2f;
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		// Drawn at scale 1 while pressed, and at scaleX/scaleY (set from Consts in the base
		// constructor) otherwise.
		spriteBatch.draw(textureRegion, x, y, originX, originY, width, height,
				(pressed ? 1 : scaleX), (pressed ? 1 : scaleY), rotation);

	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
