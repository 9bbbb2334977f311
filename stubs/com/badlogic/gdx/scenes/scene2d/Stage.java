// Stand-in for libGDX's scene2d (old API): draws its actors in the order added.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Stage {
	private final ArrayList<Actor> actors = new ArrayList<Actor>();
	private final SpriteBatch batch;
	private OrthographicCamera camera;

	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.batch = batch;
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
	}

	public void addActor(Actor actor) {
		actors.add(actor);
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public void draw() {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (Actor actor : actors) actor.draw(batch, 1);
		batch.end();
	}

	public void dispose() {
		actors.clear();
	}
}
