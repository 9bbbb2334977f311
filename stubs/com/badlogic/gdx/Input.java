// Stand-in for libGDX (old API): where touch events go.
package com.badlogic.gdx;

public interface Input {
	public void setInputProcessor(InputProcessor processor);
}
