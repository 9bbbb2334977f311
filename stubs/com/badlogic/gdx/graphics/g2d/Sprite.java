// Stand-in for libGDX (old API): a drawable region of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion {
	public Sprite(Texture texture) {
		super(texture);
	}
}
