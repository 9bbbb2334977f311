// Stand-in for libGDX (old API): a 2D camera; update() computes its combined matrix.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public float viewportWidth, viewportHeight;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	public void update() {
		combined.setToOrtho(position.x - viewportWidth / 2, position.x + viewportWidth / 2,
				position.y - viewportHeight / 2, position.y + viewportHeight / 2, 0 - position.z, 100 - position.z);
	}
}
