// Stand-in for libGDX (old API): the texture loader's parameters.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class TextureLoader {
	public static class TextureParameter {
		public TextureFilter minFilter = TextureFilter.Nearest;
		public TextureFilter magFilter = TextureFilter.Nearest;
	}
}
