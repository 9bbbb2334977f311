// Stand-in for libGDX's scene2d (old API): draws its actors in the order added.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * setCamera is ignored here; libGDX's Stage draws through the given camera.
 */
public class Stage {
	private final ArrayList<Actor> actors = new ArrayList<Actor>();
	private final SpriteBatch batch;

	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.batch = batch;
	}

	public void addActor(Actor actor) {
		actors.add(actor);
	}

	public void setCamera(OrthographicCamera camera) {
	}

	public void draw() {
		batch.begin();
		for (Actor actor : actors) actor.draw(batch, 1);
		batch.end();
	}

	public void dispose() {
		actors.clear();
	}
}
