// Stand-in for libGDX (old API): keeps the tint colour; the draw calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * Draws nothing and skips libGDX's check that draw is called between begin and end.
 */
public class SpriteBatch {
	private final Color color = new Color(1, 1, 1, 1);

	public Color getColor() {
		return color;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setProjectionMatrix(Matrix4 matrix) {
	}

	public void begin() {
	}

	public void end() {
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
	}

	public void draw(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
	}

	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}

	public void dispose() {
	}
}
