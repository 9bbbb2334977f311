// Stand-in for libGDX (old API): the surface's size and the frame time.
package com.badlogic.gdx;

public interface Graphics {
	public int getWidth();

	public int getHeight();

	public float getDeltaTime();
}
