package com.velvatro.actors.douglaskirk;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.velvatro.actors.douglaskirk.screens.Screen;
import com.velvatro.actors.douglaskirk.screens.SplashScreen;
import com.velvatro.actors.douglaskirk.utils.AndroidInterface;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Graphics;

/**
 * The game: builds the shared graphics once the surface exists, then runs the current screen each
 * frame, starting with the splash screen.
 */
public class Actors implements ApplicationListener {

	private static Screen screen;

	public void setInterface(AndroidInterface androidInterface) {
		AppController.androidInterface = androidInterface;
	}

	/**
	 * Disposes the current screen and makes the new one current; the new one runs from the next
	 * update on.
	 */
	public static void setScreen(Screen newScreen) {
		if (screen != null) screen.dispose();
		screen = newScreen;
	}

	@Override
	public void create() {
		// Built before the first screen is made, so the splash screen can rely on the shared
		// graphics existing.
		new Graphics();
		// screen is static and may still hold a screen from an earlier create; clearing it stops
		// setScreen from disposing that one.
		screen = null;
		setScreen(new SplashScreen());
	}

	@Override
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		// Update always runs before render in the same frame. Every callback here needs create to
		// have set a screen first.
		screen.update(deltaTime);
		screen.render(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
		screen.resize();
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}
