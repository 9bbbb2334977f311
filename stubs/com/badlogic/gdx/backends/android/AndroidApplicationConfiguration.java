// Stand-in for libGDX's Android backend (old API): the configuration handed to initializeForView.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20 = false;
}
