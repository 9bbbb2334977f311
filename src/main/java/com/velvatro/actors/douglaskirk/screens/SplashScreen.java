/*
 * Shows the actor picture, fitted to the screen, for Consts.SPLASH_TIME seconds and then replaces
 * itself with a LoaderScreen. update counts the time down, and render clears to black and draws
 * the stage through the shared Graphics camera. dispose frees the stage and the texture loaded
 * here.
 */
package com.velvatro.actors.douglaskirk.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velvatro.actors.douglaskirk.Actors;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.Graphics;

public class SplashScreen extends Screen {

	private OrthographicCamera camera = new OrthographicCamera(Graphics.VIRTUAL_WIDTH, Graphics.VIRTUAL_HEIGHT);
	
	private Stage stage;
	private float logoTime;
	private Texture actorTexture;
	
	public SplashScreen() {
		camera.position.set(400, 640, 0);
		
		stage = new Stage(Graphics.VIRTUAL_WIDTH, Graphics.VIRTUAL_HEIGHT, true, Graphics.spriteBatch);
		
		stage.setCamera(Graphics.camera);
		
		actorTexture = null;
		
		// The picture uses the same two-name lookup as LoaderScreen, trying the lower-case name
		// first.
		try {
			actorTexture = new Texture(Gdx.files.internal("actors/1.jpg.jpeg"));
		}
		catch(Exception e) {
		}
		
		// Fall back to the upper-case file name
		if(actorTexture == null) {
			try {
				actorTexture = new Texture(Gdx.files.internal("actors/1.JPG.jpeg"));
			}
			catch(Exception e) {
			}
		}
		
		actorTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// The image gets the size that Graphics fits to the current screen, placed at the offset
		// from getDxDy.
		Vector2 screenWidthAndHeight = Graphics.getCurrentWidthAndHeight(actorTexture.getWidth(), actorTexture.getHeight());
		
		Vector2 screenDxDy = Graphics.getDxDy(screenWidthAndHeight.x, screenWidthAndHeight.y);
		
		Image actor = new Image(actorTexture);
		
		actor.width = screenWidthAndHeight.x;
		actor.height = screenWidthAndHeight.y;
		actor.x = screenDxDy.x;
		actor.y = screenDxDy.y;
		
		stage.addActor(actor);
		stage.addActor(actor);
		
		logoTime = Consts.SPLASH_TIME;
	}

	@Override
	public void update(float deltaTime) {
		Graphics.camera.update();
		
		// The countdown uses Gdx.graphics.getDeltaTime instead of the deltaTime argument, so a
		// splash time of 2 at 1/60 s per frame lasts about 120 frames.
		logoTime -= Gdx.graphics.getDeltaTime();
		if (logoTime <= 0) Actors.setScreen(new LoaderScreen());
		
	}

	@Override
	public void render(float deltaTime) {
		// The screen is cleared to black with zero alpha.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// The batch's projection is set from Graphics.camera on each frame, matching the camera
		// the stage was given.
		Graphics.spriteBatch.setProjectionMatrix(Graphics.camera.combined);
		
		stage.draw();
	}

	@Override
	public void resize() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		stage.dispose();
		actorTexture.dispose();
	}

}
