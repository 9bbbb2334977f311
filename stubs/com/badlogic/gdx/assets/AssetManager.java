// Stand-in for libGDX (old API): queues textures and loads one from the app's assets per update().
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayDeque;
import java.util.HashMap;

public class AssetManager {
	private final ArrayDeque<String> queue = new ArrayDeque<String>();
	private final HashMap<String, Object> loaded = new HashMap<String, Object>();

	public <T> void load(String fileName, Class<T> type, TextureParameter parameter) {
		if (loaded.containsKey(fileName) || queue.contains(fileName)) return;
		queue.add(fileName);
	}

	/** Loads the next queued asset; true once every queued asset is loaded. */
	public boolean update() {
		String fileName = queue.poll();
		if (fileName != null) {
			// Always builds a Texture and ignores the parameter; libGDX picks the loader by the
			// given type.
			loaded.put(fileName, new Texture(Gdx.files.internal(fileName)));
		}
		return queue.isEmpty();
	}

	public float getProgress() {
		int total = loaded.size() + queue.size();
		return total == 0 ? 1f : (float) loaded.size() / total;
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (asset == null) throw new RuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	public void dispose() {
		for (Object asset : loaded.values()) ((Texture) asset).dispose();
		loaded.clear();
		queue.clear();
	}
}
