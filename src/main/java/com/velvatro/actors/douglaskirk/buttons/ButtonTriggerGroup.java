/*
 * Selectable button for the settings screen. pressed becomes true on a touch inside and stays true
 * after a release inside, so it records selection; currentTouchDown marks that the current touch
 * began on this button. While that touch drags, pressed follows the finger in and out of the
 * bounds, and a release outside clears it. A release inside always fires the listener.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppController.GameCondition;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.Graphics;

public abstract class ButtonTriggerGroup extends Actor implements InputProcessor {
	
	/**
	 * currentTouchDown is true only between a touchDown that started inside and the next touchUp
	 * in the settings state.
	 */
	public boolean pressed, currentTouchDown;
	public float scale, alpha;
	public ButtonListener buttonListener;
	
	public ButtonTriggerGroup(ButtonListener buttonListener) {
		this.buttonListener = buttonListener;
		
		scaleX = Consts.BUTTON_START_SCALE_X;
		scaleY = Consts.BUTTON_START_SCALE_Y;
	}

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
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		if (isIn(x, y)){
			pressed = true;
			currentTouchDown = true;
		}
	}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		if (isIn(x, y)){
				// This fires even when the touch began elsewhere, and pressed is left as it was.
				buttonListener.onButtonClick();
		} else {
			// A release outside deselects only if this button owned the touch, so touches
			// elsewhere leave an existing selection intact.
			if (currentTouchDown){
				pressed = false;
			}
		}
		
		currentTouchDown = false;
	}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (AppController.gameCondition == GameCondition.SETTINGS_SCREEN) {
		// Dragging affects pressed only during this button's own touch.
		if (currentTouchDown){
			if (isIn(x, y)){
				pressed = true;
			} else {
				pressed = false;
			}
		}
	}
		
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {

		return false;
	}

}
