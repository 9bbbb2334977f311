// Stand-in for libGDX's Android backend (old API). It draws nothing: the game's view is a plain
// View whose size is the graphics size; once it has one the game is created, then rendered once a
// frame from the main looper. Touches go to the input processor, preferences live in the app's
// SharedPreferences and internal files are read from the app's assets.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

/**
 * Unlike libGDX's Android backend, which renders on a GL thread, this stub creates, resizes and
 * renders the game on the main looper, about every 16 ms, and draws nothing.
 */
public class AndroidApplication extends Activity implements Application, Graphics, Input, Files {
	private static final long FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private View view;
	private InputProcessor inputProcessor;
	private boolean created, running = true;
	private long lastFrameTime;
	private float deltaTime;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrameTime) / 1000f;
			lastFrameTime = now;
			listener.render();
			if (running) handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		// Clearing does nothing here; libGDX hands the game a working GL context.
		Gdx.gl = new GL10() {
			public void glClear(int mask) {
			}

			public void glClearColor(float red, float green, float blue, float alpha) {
			}
		};
		view = new GameView(this);
		return view;
	}

	private class GameView extends View {
		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
			if (!created) {
				created = true;
				listener.create();
			}
			listener.resize(width, height);
			startFrames();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (inputProcessor == null) return true;
			int x = (int) event.getX(event.getActionIndex());
			int y = (int) event.getY(event.getActionIndex());
			int pointer = event.getPointerId(event.getActionIndex());
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					inputProcessor.touchDown(x, y, pointer, 0);
					break;
				// A move reports only the pointer at the action index, which is the first one;
				// libGDX reports every pointer that is down.
				case MotionEvent.ACTION_MOVE:
					inputProcessor.touchDragged(x, y, pointer);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
					inputProcessor.touchUp(x, y, pointer, 0);
					break;
			}
			return true;
		}
	}

	private void startFrames() {
		if (!created || !running) return;
		handler.removeCallbacks(frame);
		lastFrameTime = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(frame);
		if (created) listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		if (created) {
			listener.resume();
			startFrames();
		}
	}

	@Override
	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(frame);
		if (created) listener.dispose();
		super.onDestroy();
	}

	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public int getWidth() {
		return view.getWidth();
	}

	public int getHeight() {
		return view.getHeight();
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public void setInputProcessor(InputProcessor processor) {
		inputProcessor = processor;
	}

	public FileHandle internal(String path) {
		return new FileHandle(path, getAssets());
	}
}
