/*
 * Fixed positions in the 800x1280 base space for the splash screen and settings buttons; several x
 * values are negative, left of that area.
 */
package com.velvatro.actors.douglaskirk.utils;

import com.badlogic.gdx.math.Vector2;

public class ConstsPositions {

	/**
	 * BACKGROUNDS
	 * */
	
	public static final Vector2 SPLASH_BACKGROUND_POSITION = new Vector2 (0, 0);
	public static final Vector2 SPLASH_APP_NAME_POSITION = new Vector2 (200, 400);

	/**
	 * SETTINGS SCREEN
	 * */
	public static final Vector2 BUTTON_REMOVE_ADS_POSITION = new Vector2(-220, 10);
	/**
	 * x works out to 800 + 480 = 1280, past the right edge of the 800-wide base area.
	 */
	public static final Vector2 BUTTON_RATE_POSITION = new Vector2(Consts.BASE_WIDTH + 480, 10);

	public static final Vector2 BUTTON_MOREAPPS_POSITION = new Vector2(-40-15, 545+5);
	public static final Vector2 BUTTON_SETTINGS_BACK_POSITION = new Vector2(50, 700);

	public static final Vector2 BUTTON_SHARE_POSITION = new Vector2(680, 1165);
	public static final Vector2 BUTTON_SETTINGS_POSITION = new Vector2(-105, 1165);
	/**
	 * Start and end share x = 680; y moves from 1280, the base height, down to 480 + 330 = 810.
	 */
	public static final Vector2 BUTTON_SHARE_POPUP_START_POSITION = new Vector2(680, 1280);
	public static final Vector2 BUTTON_SHARE_POPUP_END_POSITION = new Vector2(680, 480+330);
}
