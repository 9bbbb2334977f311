/*
 * Gathers app-wide constants: share and store text built from the running app's package and label,
 * the 800x1280 base layout size, asset paths that Assets queues and getTexture looks up, counts,
 * and position tables for menu buttons. The static position arrays are allocated with null
 * elements when the class loads and are filled only when a Consts instance is constructed. Static
 * initialization calls methods on MainActivity.context, so that field must be set before any
 * non-constant Consts field is first read.
 */
package com.velvatro.actors.douglaskirk.utils;

import com.badlogic.gdx.math.Vector2;
import com.velvatro.actors.douglaskirk.MainActivity;

public class Consts {
	
	/**
	 * GENERAL INFO
	 * **/
	public static final String APP_TYPE = "jungle";
	public static final String APP_NAME = "Nature Sounds - jungle";
	public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	public static final String FACEBOOK_LINK = "http://www.facebook.com/";
	/**
	 * Built once, at class initialization, from the running app's package name.
	 */
	public static final String MARKET_LINK = "https://play.google.com/store/apps/details?id="+MainActivity.context.getApplicationInfo().packageName;
	public static final String TWITTER_LINK = "https://twitter.com/exampledeveloper";
	public static final String ALL_APPS_LINK = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	/**
	 * The app's visible label, read through the package manager; it must stay declared before
	 * EMAIL_BODY, which reads both it and MARKET_LINK.
	 */
	public static final String EMAIL_SUBJECT = MainActivity.context.getApplicationInfo().loadLabel(MainActivity.context.getPackageManager()).toString();
	public static final String EMAIL_BODY = EMAIL_SUBJECT + " - awesome app!! Great pics, download it at "+MARKET_LINK;
	
	/**
	 * BASIC
	 * **/
	//DEFAULT DEVICE SIZE
	public static final float BASE_WIDTH = 800.f;
	/**
	 * Base layout size: Graphics scales and centres sizes against it, and ConstsPositions places
	 * the rate button at 800 + 480 = 1280.
	 */
	public static final float BASE_HEIGHT = 1280.f;

	/**
	 * PATHS
	 * **/
	// etc
	public static final String SPLASH_BACKGROUND = "actors/1.jpg.jpeg";
    /**
     * String literals like these are compile-time constants, so readers get the value inlined,
     * which does not run the static initializer or need MainActivity.context.
     */
    public static final String SPLASH_APP_NAME = "separate/1280x800/splash/splash_3.png";
	public static final String LOADING_LINE = "separate/1280x800/splash/loading_button.png";
	public static final String LOADING_TEXT = "separate/1280x800/splash/loading_txt.png";
	/**
	 * Assets appends a number from 1 to BACKGROUNDS_COUNT and '.jpg', giving
	 * 'separate/1280x800/background/1.jpg' up to '.../19.jpg'.
	 */
	public static final String BACKGROUND_PATH = "separate/1280x800/background/";
	
	//MAIN MENU
	public static final String BUTTON_PLAY = "general/1280x800/buttons/play_button.png";
	
	//SETTINGS MENU
	public static final String BUTTON_SHARE_BACK = "general/1280x800/buttons/share_button_0.png";
	public static final String BUTTON_SHARE_LINE = "general/1280x800/buttons/share_button_2.png";
	public static final String BUTTON_SHARE_CIRCLE = "general/1280x800/buttons/share_button_1.png";
	public static final String BUTTON_SETTINGS_BACK = "general/1280x800/buttons/settings_button_0.png";
	public static final String BUTTON_SETTINGS = "general/1280x800/buttons/settings_button_1.png";
	public static final String BUTTON_SHARE_POPUP = "general/1280x800/buttons/share_popup.png";
	public static final String BUTTON_FACEBOOK = "general/1280x800/buttons/facebook_button.png";
	public static final String BUTTON_MAIL = "general/1280x800/buttons/mail_button.png";
	public static final String BUTTON_MOREAPPS = "general/1280x800/buttons/more_apps.png";
	public static final String BUTTON_RATEIT = "general/1280x800/buttons/rate_it.png";
	public static final String BUTTON_REMOVEADS = "general/1280x800/buttons/remove_ads.png";
	public static final String BUTTON_TWITTER = "general/1280x800/buttons/twitter_button.png";
	/**
	 * Each frame-rate option has an _0 (unpressed) and an _1 (pressed) image, and Assets queues
	 * both.
	 */
	public static final String BUTTON_FRAME_RATE_5_SEC_UNPRESSED = "general/1280x800/menu_popup/5s_sett_0.png";
	public static final String BUTTON_FRAME_RATE_5_SEC_PRESSED = "general/1280x800/menu_popup/5s_sett_1.png";
	public static final String BUTTON_FRAME_RATE_10_SEC_UNPRESSED = "general/1280x800/menu_popup/10s_sett_0.png";
	public static final String BUTTON_FRAME_RATE_10_SEC_PRESSED = "general/1280x800/menu_popup/10s_sett_1.png";
	public static final String BUTTON_FRAME_RATE_30_SEC_UNPRESSED = "general/1280x800/menu_popup/30s_sett_0.png";
	public static final String BUTTON_FRAME_RATE_30_SEC_PRESSED = "general/1280x800/menu_popup/30s_sett_1.png";
	public static final String BUTTON_FRAME_RATE_1_MIN_UNPRESSED = "general/1280x800/menu_popup/1m_sett_0.png";
	public static final String BUTTON_FRAME_RATE_1_MIN_PRESSED = "general/1280x800/menu_popup/1m_sett_1.png";

    //MENU POPUP
	public final static String MENU_15MIN = "general/1280x800/menu_popup/15m_0.png";
	public final static String MENU_1HOUR = "general/1280x800/menu_popup/1h_0.png";
	public final static String MENU_1MIN = "general/1280x800/menu_popup/1m_0.png";
	public final static String MENU_2HOUR = "general/1280x800/menu_popup/2h_0.png";
	public final static String MENU_30MIN = "general/1280x800/menu_popup/30m_0.png";
	public final static String MENU_3HOUR = "general/1280x800/menu_popup/3h_0.png";
	public final static String MENU_5HOUR = "general/1280x800/menu_popup/5h_0.png";
	public final static String MENU_5MIN = "general/1280x800/menu_popup/5m_0.png";
	public final static String MENU_8HOUR = "general/1280x800/menu_popup/8h_0.png";
	public final static String MENU_CIRCLE = "general/1280x800/menu_popup/circle.png";
	public final static String MENU_PAUSE = "general/1280x800/menu_popup/pause_popup.png";
	public final static String MENU_PLAY = "general/1280x800/menu_popup/play_popup.png";
	public final static String MENU_POPUP = "general/1280x800/menu_popup/menu_popup.png";
	public final static String MENU_POPUP_CIRCLE = "general/1280x800/menu_popup/menu_popup_circle.png";
	public final static String MENU_SETTINGS = "general/1280x800/menu_popup/settings_popup.png";
    public final static String MENU_TOCHKA = "general/1280x800/menu_popup/to4ka.png";
    public final static String MENU_FRAME_RATE = "general/1280x800/menu_popup/frame_rate.png";
    public final static String MENU_FRAME_RATE_HELP = "general/1280x800/menu_popup/frame_rate_help.png";

    //ANIMATION
	public final static int MAIN_MENU_BUTTONS_COUNT = 9;
	/**
	 * Added to every small-circle position; with dx = -240 every x comes out negative.
	 */
	private static final float dy = 240;
	private static final float dx = -240;

	private static final float mainMinDx = 1;
	private static final float mainMinDy = 1;

	/**
	 * Null elements until a Consts instance is constructed.
	 */
	public static Vector2 MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[] = new Vector2[MAIN_MENU_BUTTONS_COUNT];
	public static Vector2 MAIN_MENU_BUTTONS_MINUTES_POSITIONS[] = new Vector2[MAIN_MENU_BUTTONS_COUNT];

	/**
	 * Buttons scale evenly on both axes, from 0.95 at the start to 1.0 at the end.
	 */
	public static final float BUTTON_START_SCALE_X = 0.95f;
	public static final float BUTTON_START_SCALE_Y = 0.95f;
	public static final float BUTTON_END_SCALE_X = 1.f;
	public static final float BUTTON_END_SCALE_Y = 1.f;

	/**
	 * APP SPECIFIC
	 * */
	public static final int BACKGROUNDS_COUNT = 19;
	public static final int SETTINGS_MENU_FRAME_RATE_BUTTONS_COUNT = 4;
	public static final int SETTINGS_MENU_OPTIONS_BUTTONS_COUNT = 1;
	public static final int SETTINGS_MENU_POPUPS_COUNT = 1;
	/**
	 * Four slots, one per frame-rate button.
	 */
	public static Vector2 SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[] = new Vector2[SETTINGS_MENU_FRAME_RATE_BUTTONS_COUNT];
	public static Vector2 SETTINGS_MENU_OPTIONS_POSITIONS[] = new Vector2[SETTINGS_MENU_OPTIONS_BUTTONS_COUNT];
	/**
	 * Sized by the frame-rate button count (4), matching the four popup positions the constructor
	 * writes.
	 */
	public static Vector2 SETTINGS_MENU_POPUPS_POSITIONS[] = new Vector2[SETTINGS_MENU_FRAME_RATE_BUTTONS_COUNT];
    public static final float SPLASH_TIME = 1.0f;
    public static final float PLAYING_WITH_CONTROLS_APPEAR_TIME = 2.5f;

	/**
	 * Fills the static position arrays; every construction replaces their elements with new
	 * Vector2 objects.
	 */
	public Consts()
	{
		// x steps by 10 from dx + 10 = -230 at index 0 to dx + 90 = -150 at index 8, all at y = dy
		// + 10 = 250.
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[0] = new Vector2(dx+10, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[1] = new Vector2(dx+20, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[2] = new Vector2(dx+30, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[3] = new Vector2(dx+40, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[4] = new Vector2(dx+50, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[5] = new Vector2(dx+60, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[6] = new Vector2(dx+70, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[7] = new Vector2(dx+80, dy+10);
		MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[8] = new Vector2(dx+90, dy+10);


		// Nine points on a loop: starting at the top (330, 790), x rises to 550 at index 2, y
		// falls to 370 at indices 4 and 5, and x returns to 120 at index 7 before closing near the
		// start.
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[0] = new Vector2(330, 790);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1] = new Vector2(485, 730);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[2] = new Vector2(550, 595);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[3] = new Vector2(515, 460);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4] = new Vector2(415, 370);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[5] = new Vector2(260, 370);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[6] = new Vector2(160, 460);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[7] = new Vector2(120, 595);
		MAIN_MENU_BUTTONS_MINUTES_POSITIONS[8] = new Vector2(175, 730);


        // Four points 50 apart along y = 100, from x = 100 to 250.
        SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[0] = new Vector2(100, 100);
		SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[1] = new Vector2(150, 100);
		SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[2] = new Vector2(200, 100);
		SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[3] = new Vector2(250, 100);

		SETTINGS_MENU_OPTIONS_POSITIONS[0] = new Vector2(300, 300);

		// Four points 100 apart along y = 100, from x = 100 to 400; they share y with the
		// frame-rate buttons but are twice as far apart.
		SETTINGS_MENU_POPUPS_POSITIONS[0] = new Vector2(100, 100);
		SETTINGS_MENU_POPUPS_POSITIONS[1] = new Vector2(200, 100);
		SETTINGS_MENU_POPUPS_POSITIONS[2] = new Vector2(300, 100);
		SETTINGS_MENU_POPUPS_POSITIONS[3] = new Vector2(400, 100);


	}
}
