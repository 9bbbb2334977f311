/*
 * Base for scene2d actors that handle touches as their own InputProcessor. touchDown marks the
 * button pressed when the touch lands inside its bounds, and touchUp fires the listener only if
 * the release also lands inside after such a press. Every handler returns false, so each event
 * continues on to the other processors. Subclasses provide textures and draw the button.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.Graphics;

public abstract class Button extends Actor implements InputProcessor {
	
	public boolean pressed;
	public float scale, alpha;
	public ButtonListener buttonListener;
	
	public Button(ButtonListener buttonListener) {
		this.buttonListener = buttonListener;
		
		scaleX = Consts.BUTTON_START_SCALE_X;
		scaleY = Consts.BUTTON_START_SCALE_Y;
	}

	/**
	 * Screen y grows downward and world y upward, so y is flipped against Graphics.height and the
	 * viewport offset is removed. For example, with a height of 800, a viewport at (0,0) and a
	 * touch at screenY 700, compensatedY is 100. The box starts at x,y, ignores the origin, and is
	 * scaled by scaleX or scaleY and by Graphics.scale.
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
		
		if (isIn(x, y)){
			pressed = true;
		}
		
		// Returning false leaves the touch unconsumed, so overlapping buttons can react to the
		// same touch.
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		
		if (isIn(x, y)){
			if (pressed){
				buttonListener.onButtonClick();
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
