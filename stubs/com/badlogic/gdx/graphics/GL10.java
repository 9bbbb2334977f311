// Stand-in for libGDX (old API): the GL calls that the game makes; nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x00004000;

	public void glClear(int mask);

	public void glClearColor(float red, float green, float blue, float alpha);
}
