/*
 * Toggle button for the settings screen. Each touchDown inside flips pressed, and pressed is never
 * reset on release, so it holds an on or off state. touchUp inside calls the listener without
 * checking pressed. Outside SETTINGS_SCREEN, isIn itself reports false as well.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppController.GameCondition;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.Graphics;

public abstract class ButtonTrigger extends Actor implements InputProcessor {
	
	public boolean pressed;
	public float scale, alpha;
	public ButtonListener buttonListener;
	
	public ButtonTrigger(ButtonListener buttonListener) {
		this.buttonListener = buttonListener;
		
		scaleX = Consts.BUTTON_START_SCALE_X;
		scaleY = Consts.BUTTON_START_SCALE_Y;
	}

	/**
	 * The state guard sits inside the hit test too, so this method returns false in any other
	 * state.
	 */
	private boolean isIn(int screenX, int screenY) {
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		int compensatedX = (int) (screenX - Graphics.viewport.x);
		int compensatedY = (int) (Graphics.height + Graphics.viewport.y - screenY);
		
		if (compensatedX >= this.x * Graphics.scale && compensatedY >= this.y * Graphics.scale
				&& compensatedX <= this.x * Graphics.scale + this.width * this.scaleX * Graphics.scale
				&& compensatedY <= this.y * Graphics.scale + this.height * this.scaleY * Graphics.scale){
			return true;
		}
		}
		return false;
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		if (isIn(x, y)){
			// Flips pressed each time: two taps inside turn it true and then false, with the
			// listener called after each tap.
			pressed = !pressed;
		}
	}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		if (isIn(x, y)){
				// Any release inside clicks, even one whose touch started outside the bounds.
				buttonListener.onButtonClick();
		}
	}		
		
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {

		return false;
	}

}
