/*
 * Hosts the libgdx game inside an Android activity and connects it to platform features, analytics
 * and ads. onCreate first builds an AndroidInterface bridge, then creates the Actors game and
 * hands it that bridge, wraps the game view in a static FrameLayout, and finally lets the ad
 * module attach to that layout. The game calls the bridge, and most bridge methods post their work
 * to the UI thread through the static context. Lifecycle callbacks switch
 * AdvtModuleParameters.pause and open or close the Flurry session. The order in onCreate matters:
 * the bridge must exist before setInterface receives it, and the layout must exist before
 * Initializator gets it.
 */
package com.velvatro.actors.douglaskirk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.LtrgQtIX.NFNxdimY127789.Airpush;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;
import com.elrerix.ad.AdvtButtonType;
import com.elrerix.ad.AdvtDirection;
import com.elrerix.ad.AdvtModuleParameters;
import com.elrerix.ad.AdvtSize;
import com.elrerix.ad.GlobalListener;
import com.elrerix.ad.Initializator;
import com.module.webviewmodule.WebViewDialog;
import com.module.webviewmodule.WebViewListener;
import com.velvatro.actors.douglaskirk.utils.AndroidInterface;
import com.velvatro.actors.douglaskirk.utils.Consts;

public class MainActivity extends AndroidApplication {
	/**
	 * Set to this activity in onCreate; every bridge method casts it to Activity to reach
	 * runOnUiThread, so none may run before onCreate.
	 */
	public static Context context;
	/**
	 * Root layout holding the game view; initializeAdvtModule passes it to the ad module as the
	 * parent for its banner.
	 */
	public static FrameLayout frameLayout;
	public Actors natureSounds;
	public View natureSoundsView;
	public AndroidInterface androidInterface;
	/**
	 * Created at the end of onCreate; openAllApps dereferences it, so that call depends on
	 * onCreate having finished.
	 */
	Airpush airpush;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        context = this;

		initializeAndroidInterface();
		// Must follow initializeAndroidInterface, otherwise setInterface would receive null.
		initializeGame();
		// Must follow initializeGame, which creates frameLayout.
		initializeAdvtModule();

		// Clears the pause flag at creation; onResume clears it again on every return to the
		// foreground.
		AdvtModuleParameters.pause = false;
		airpush = new Airpush(getApplicationContext());
		airpush.startPushNotification(false);
		airpush.startIconAd();
	}

	private void initializeAndroidInterface() {
		// libgdx runs game code on its rendering thread, while window flags, dialogs and activity
		// starts belong on the UI thread, hence the runOnUiThread wrappers below.
		androidInterface = new AndroidInterface() {

			@Override

			public void wakeLockRelease() {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Removing FLAG_KEEP_SCREEN_ON lets the display sleep again under the
						// normal timeout.
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
				});

			}

			@Override
			public void wakeLockAcquire() {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The window flag keeps the screen on only while this window is visible
						// and needs no wake-lock permission.
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
				});
			}

			@Override
			public void flurryLogEvent(String event) {
				FlurryAgent.logEvent(event);
			}

			@Override
			public boolean flurryShowAds() {
				// Always reports false, whatever the caller expects.
				return false;
			}

			@Override
			public void openFacebookPage() {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Shows the page in an in-app WebViewDialog; both listener callbacks are
						// empty, so showing and dismissing have no side effects.
						WebViewDialog dialog = new WebViewDialog(context, "http://www.facebook.com/");
						dialog.setListener(new WebViewListener() {

							@Override
							public void onWebViewShow() {

							}

							@Override
							public void onWebViewDismiss() {

							}
						});
						dialog.show();
					}
				});
			}

			@Override
			public void openTwitterPage() {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						WebViewDialog dialog = new WebViewDialog(context, "https://twitter.com/example_studio");
						dialog.setListener(new WebViewListener() {

							@Override
							public void onWebViewShow() {

							}

							@Override
							public void onWebViewDismiss() {

							}
						});
						dialog.show();
					}
				});
			}

			@Override
			public void sendEmail() {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {

						// Sends an ACTION_SEND intent typed text/html with subject and body from
						// Consts, and starts it directly without a chooser.
						Intent sendingIntent = new Intent(android.content.Intent.ACTION_SEND);
						sendingIntent.setType("text/html");
						sendingIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
						sendingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Consts.EMAIL_SUBJECT);
						sendingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Consts.EMAIL_BODY);

						((Activity) context).startActivity(sendingIntent);

					}
				});
			}

			@Override
			public void rateIt() {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						String packageName = getPackageName();

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
						// NO_HISTORY keeps the store screen out of the back stack once the user
						// leaves it.
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

						startActivity(intent);
					}
				});
			}

			@Override
			public void showAirpushWallAds() {
				((Activity) context).runOnUiThread(new Runnable() {
					// The posted runnable does nothing.
					@Override
					public void run() {
					}
				});
			}

			@Override
			public void openAllApps() {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						airpush.startAppWall();
					}
				});
			}

			@Override
			public void exitApp() {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						((Activity) context).finish();
					}
				});
			}

		};
	}

	private void initializeGame() {
		// we need the libgdx view, nothing more (no title bar, etc)
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With the title bar removed and fullscreen forced, the game view fills the whole display.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Requests an OpenGL ES 2.0 context from the backend.
		cfg.useGL20 = true;

		natureSounds = new Actors();
		natureSounds.setInterface(androidInterface);

		// initializeForView returns the view instead of setting it as content, so it can share a
		// FrameLayout with the ad banner.
		natureSoundsView = initializeForView(natureSounds, cfg);

		frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		frameLayout.addView(natureSoundsView, layoutParams);
		setContentView(frameLayout, layoutParams);
	}

	private void initializeAdvtModule() {
		// Every ad callback is empty; ad events change nothing in the game.
		AdvtModuleParameters.setGlobalListener(new GlobalListener() {

			@Override
			public void onStatShow() {

			}

			@Override
			public void onStatButtonPressed(AdvtButtonType pType) {

			}

			@Override
			public void onSpecShow() {

			}

			@Override
			public void onSpecButtonPressed(AdvtButtonType pType) {

			}

			@Override
			public void onAdsRemoved() {

			}

			@Override
			public void onAdsReceived(int pWidth) {

			}

			@Override
			public void onBannerPressed() {

			}

			@Override
			public void onMWebViewClosed() {

			}
		});

		// Scales 80 by display height over 800: an 800-pixel-high display gives 80, and a
		// 1280-pixel-high one gives 1.6 × 80 = 128, cast to int as the last argument below.
		float percentCoeff = ((float) getWindowManager().getDefaultDisplay().getHeight() / 800) * 80f;
		Initializator.initializeExtraData(51, 13, 2, 8, 11, 12, 69, 66, 98, 67, 65);
		// Anchors the ad inside frameLayout at bottom centre, on top of the game view.
		Initializator.initialize(this, AdvtSize.Small, 31, 51, "1.0.0", -1, null, frameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, "", AdvtDirection.VERTICAL, (int) percentCoeff);

	}

	@Override
	protected void onPause() {
		// The pause flag is set before the backend pauses, and cleared in onResume before it
		// resumes.
		AdvtModuleParameters.pause = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		AdvtModuleParameters.pause = false;
		super.onResume();
	}

	@Override
	protected void onStart() {
		// One analytics session spans each onStart to onStop pair.
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		super.onStart();

	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Logs the event and sets the ad pause flag before System.exit terminates the process.
		FlurryAgent.logEvent("onBackPressed");
		AdvtModuleParameters.pause = true;
		System.exit(0);
		super.onBackPressed();
	}

}
