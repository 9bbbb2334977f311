/*
 * Shows the actor picture fitted to the screen, with a loading animation and a text image, while
 * Assets loads. Each update calls Assets.update, and when it reports true the screen moves on to a
 * new AppScreen through Actors.setScreen. The stage, the two textures made here and the Loading
 * actor are freed in dispose. The constructor also acquires the wake lock through the platform
 * interface.
 */
package com.velvatro.actors.douglaskirk.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velvatro.actors.douglaskirk.Actors;
import com.velvatro.actors.douglaskirk.components.Loading;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Graphics;

public class LoaderScreen extends Screen {
	
	/**
	 * The field initializer creates the stage before the constructor runs, and the constructor
	 * then switches the stage to the shared Graphics.camera.
	 */
	private Stage stage = new Stage(Graphics.VIRTUAL_WIDTH, Graphics.VIRTUAL_HEIGHT, true, Graphics.spriteBatch);

	private Assets assets;

	private Image splashBackground;
	private Image loadingText;
	private TextureRegion loaderBackgroundTexture, loadingTextTexture;
	private Loading loading;

	public LoaderScreen() {
		
		stage.setCamera(Graphics.camera);
		
		loaderBackgroundTexture = null;
		
		// A missing file makes the Texture constructor throw, and the exception is swallowed so
		// the second name can be tried.
		try {
			loaderBackgroundTexture = new TextureRegion(new Texture(Gdx.files.internal("actors/1.jpg.jpeg")));
		}
		catch(Exception e) {
		}
		
		// Fall back to the upper-case file name
		if(loaderBackgroundTexture == null) {
			try {
				loaderBackgroundTexture = new TextureRegion(new Texture(Gdx.files.internal("actors/1.JPG.jpeg")));
			}
			catch(Exception e) {
			}
		}
		
		// Linear filtering smooths the picture when it is scaled to the fitted size.
		loaderBackgroundTexture.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		splashBackground = new Image(loaderBackgroundTexture);
		
		// Graphics gives the size for this texture on the current screen, and getDxDy gives the
		// offset for that size; the image then takes both.
		Vector2 screenWidthAndHeight = Graphics.getCurrentWidthAndHeight(loaderBackgroundTexture.getTexture().getWidth(), loaderBackgroundTexture.getTexture().getHeight());
		
		Vector2 screenDxDy = Graphics.getDxDy(screenWidthAndHeight.x, screenWidthAndHeight.y);
		
		splashBackground.width = screenWidthAndHeight.x;
		splashBackground.height = screenWidthAndHeight.y;
		splashBackground.x = screenDxDy.x;
		splashBackground.y = screenDxDy.y;
		
		
		loadingTextTexture = new TextureRegion(new Texture(Gdx.files.internal("separate/1280x800/splash/loading_txt.png")));
		loadingTextTexture.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadingText = new Image(loadingTextTexture);
		
		// This centres the text horizontally in the virtual width, so a width of 800 and a
		// 300-pixel texture give x = 250.
		loadingText.x = (Graphics.VIRTUAL_WIDTH - loadingTextTexture.getTexture().getWidth()) / 2;
		loadingText.y = 200;
		
		stage.addActor(splashBackground);
		// Draw order is background, then the loading animation, then the text on top.
		stage.addActor(loading = new Loading());
		stage.addActor(loadingText);
		
		if (assets == null) assets = new Assets();
		
		AppController.androidInterface.wakeLockAcquire();
		
	}

	@Override
	public void update(float deltaTime) {
		// The screen is replaced on the first frame in which Assets.update returns true.
		if (Assets.update() == true) 
			Actors.setScreen(new AppScreen());
	}

	@Override
	public void render(float deltaTime) {
		// The colour buffer is cleared on each frame before the stage draws.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void resize() {

	}

	@Override
	public void dispose() {
		stage.dispose();
		// The stage frees none of the textures that this screen made itself.
		loaderBackgroundTexture.getTexture().dispose();
		loadingTextTexture.getTexture().dispose();
		loading.dispose();
	}

}
