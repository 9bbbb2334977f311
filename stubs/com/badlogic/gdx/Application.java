// Stand-in for libGDX (old API): the running application.
package com.badlogic.gdx;

public interface Application {
	public Preferences getPreferences(String name);
}
