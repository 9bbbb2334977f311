// Stand-in for libGDX (old API): file access.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	public FileHandle internal(String path);
}
