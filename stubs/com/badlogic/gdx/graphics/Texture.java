// Stand-in for libGDX (old API): an image's size; nothing is uploaded to a GPU.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Only the image's size is read; libGDX uploads the pixels to GL, where setFilter and dispose act.
 */
public class Texture {
	public enum TextureFilter {
		Nearest, Linear
	}

	private final int width, height;

	public Texture(FileHandle file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream input = file.read();
		try {
			BitmapFactory.decodeStream(input, null, options);
		} finally {
			try {
				input.close();
			} catch (IOException e) {
			}
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) throw new RuntimeException("Couldn't load file: " + file.path());
		width = options.outWidth;
		height = options.outHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void dispose() {
	}
}
