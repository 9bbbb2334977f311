// Stand-in for libGDX (old API): a texture's region, here the whole texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	private final Texture texture;

	public TextureRegion(Texture texture) {
		this.texture = texture;
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionWidth() {
		return texture.getWidth();
	}

	public int getRegionHeight() {
		return texture.getHeight();
	}
}
