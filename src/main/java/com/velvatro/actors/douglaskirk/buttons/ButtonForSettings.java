/*
 * Same press-then-release click pattern as Button, except that presses and clicks only count while
 * the app is on SETTINGS_SCREEN. The hit test converts screen coordinates into world space scaled
 * by Graphics.scale. Every handler returns false, so other processors still see each touch.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppController.GameCondition;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.Graphics;

public abstract class ButtonForSettings extends Actor implements InputProcessor {
	
	public boolean pressed;
	public float scale, alpha;
	public ButtonListener buttonListener;
	
	public ButtonForSettings(ButtonListener buttonListener) {
		this.buttonListener = buttonListener;
		
		scaleX = Consts.BUTTON_START_SCALE_X;
		scaleY = Consts.BUTTON_START_SCALE_Y;

	}

	/**
	 * Flips screen y against Graphics.height and the viewport offset, then tests the box at x,y
	 * sized width×scaleX by height×scaleY, all multiplied by Graphics.scale.
	 */
	private boolean isIn(int screenX, int screenY) {
		int compensatedX = (int) (screenX - Graphics.viewport.x);
		int compensatedY = (int) (Graphics.height + Graphics.viewport.y - screenY);
		
		if (compensatedX >= this.x * Graphics.scale && compensatedY >= this.y * Graphics.scale
				&& compensatedX <= this.x * Graphics.scale + this.width * this.scaleX * Graphics.scale
				&& compensatedY <= this.y * Graphics.scale + this.height * this.scaleY * Graphics.scale){
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Outside the settings screen touches are ignored.
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		if (isIn(x, y)){
			pressed = true;
		}
	}
		// false keeps the event flowing to other processors.
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Firing requires both a settings-screen state and an earlier press inside; a state change
		// between down and up suppresses the click.
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		if (isIn(x, y)){
			if (pressed){
				buttonListener.onButtonClick();
			}
		}
	}		
		
		// Every release ends the press, inside or outside the bounds.
		pressed = false;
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
