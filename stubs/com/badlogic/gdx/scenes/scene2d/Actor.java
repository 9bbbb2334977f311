// Stand-in for libGDX's scene2d (old API): an actor with public placement fields.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Actor {
	public float x, y;
	public float width, height;
	public float originX, originY;
	public float scaleX = 1, scaleY = 1;
	public float rotation;

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	public void act(float delta) {
	}

	/** The actor at the given point in its own coordinates, or null. */
	public abstract Actor hit(float x, float y);

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
