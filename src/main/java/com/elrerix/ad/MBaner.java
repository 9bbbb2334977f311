/*
 * Shows an ad in a WebView that starts as a fixed-size banner and turns into a full-screen in-app
 * browser when a link in the ad is followed. loadNewAds starts an MBanerLoader, which loads the
 * fetched markup into the static instance mBaner. The WebViewClient then reports success or
 * failure to the listener when the page finishes. Following a link that is not a store link sets
 * isFullScreen, enlarges adsLayout to the display size and later adds close and back/forward
 * buttons. The close button, onBackPressed or a store link restores the banner through
 * initializeWebViewForBanner and closeWebView. All of this state is static, so every static method
 * works on the most recently constructed instance.
 */
package com.elrerix.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MBaner extends WebView {

	/**
	 * isFullScreen stays true while the view acts as a browser; Remover clears it after its hide
	 * animation ends.
	 */
	public static boolean isFullScreen = false;
	/**
	 * Set by closeWebView and cleared by Remover after its animation; while it is set,
	 * onPageFinished neither reports results nor adds buttons.
	 */
	public static boolean needToClose = false;
	/**
	 * Cleared by loadNewAds and set by initializeView once the listener has been told the ad
	 * arrived.
	 */
	public static boolean initialized = false;

	public static Intent marketIntent;
	/**
	 * Holds a store URL that Remover opens after the banner is hidden; Remover resets it to ""
	 * afterwards.
	 */
	public static String uurl;

	static Bitmap mBitmap = null;
	public static Bitmap tempBitmap = null;
	static String mLink = null;
	static String mText = null;
	/**
	 * Lock for the four advert fields written together in setAdvtParameters.
	 */
	static Object mSync = new Object();
	public static String htmlCode;
	private static MBanerListener mListener;

	/**
	 * The size onMeasure reports: the scaled banner size at first, the display size in full
	 * screen, and AdvtModuleParameters.ww/hh after closing.
	 */
	private static int current_ww;
	private static int current_hh;

	public static WebView mBaner;
	public static ImageView crossView;
	public static ImageView imageLeft;
	public static ImageView imageRight;
	public static FrameLayout navigationLayout;
	/**
	 * Requested asset sizes passed to getBitmapFromAssets: 43x43 for the close image and 158x158
	 * for each arrow, before scaling.
	 */
	private int[] closeImageSize;
	private int[] arrowsImageSize;
	private Bitmap closeBitmap;
	private Bitmap left;
	private Bitmap right;
	/**
	 * left1 and right1 are the pressed-state arrow images, shown while an arrow is touched.
	 */
	private Bitmap left1;
	private Bitmap right1;

	static void setAdvtParameters(final Bitmap pBitmap, final String pText,
			final String pLink, final String pHtmlCode) {
		synchronized (mSync) {
			mBitmap = pBitmap;
			mText = pText;
			mLink = pLink;
			htmlCode = pHtmlCode;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and always reports current_ww by current_hh, so the size
		// changes only when those statics change and a layout is requested.
		setMeasuredDimension(current_ww, current_hh);
	}

	public MBaner(final Context c, final AdvtSize pSize,
			final MBanerListener pListener) {
		super(c);
		mListener = pListener;
		mBaner = this;
		crossView = new ImageView(c);
		// Rounds to the nearest pixel; for example, a recommended width of 320 with scale 1.5 and
		// scaleCoeff 1 gives 480.5, stored as 480.
		current_ww = (int) (AdvtModuleParameters.advtSize
				.getRecommendedWidth() * AdvtModuleParameters.scale
				* AdvtModuleParameters.scaleCoeff + 0.5f);
		current_hh = (int) (AdvtModuleParameters.advtSize
				.getRecommendedHeight() * AdvtModuleParameters.scale
				* AdvtModuleParameters.scaleCoeff + 0.5f);
		closeImageSize = new int[2];
		closeImageSize[0] = 43;
		closeImageSize[1] = 43;

		arrowsImageSize = new int[2];
		arrowsImageSize[0] = 158;
		arrowsImageSize[1] = 158;

		imageLeft = new ImageView(c);
		imageRight = new ImageView(c);
		navigationLayout = new FrameLayout(c);

		closeBitmap = BitmapBuilder.scaleBitmapWithOneCoeff(
				AdvtModuleParameters.activity, BitmapBuilder
						.getBitmapFromAssets(AdvtModuleParameters.activity,
								"advt/close.png", closeImageSize));
		left = BitmapBuilder.scaleBitmapWithOneCoeff(
				AdvtModuleParameters.activity, BitmapBuilder
						.getBitmapFromAssets(AdvtModuleParameters.activity,
								"advt/left.png", arrowsImageSize));
		right = BitmapBuilder.scaleBitmapWithOneCoeff(
				AdvtModuleParameters.activity, BitmapBuilder
						.getBitmapFromAssets(AdvtModuleParameters.activity,
								"advt/right.png", arrowsImageSize));
		left1 = BitmapBuilder.scaleBitmapWithOneCoeff(
				AdvtModuleParameters.activity, BitmapBuilder
						.getBitmapFromAssets(AdvtModuleParameters.activity,
								"advt/left_1.png", arrowsImageSize));
		right1 = BitmapBuilder.scaleBitmapWithOneCoeff(
				AdvtModuleParameters.activity, BitmapBuilder
						.getBitmapFromAssets(AdvtModuleParameters.activity,
								"advt/right_1.png", arrowsImageSize));

		imageLeft.setImageBitmap(left);
		imageRight.setImageBitmap(right);
		// Each touch shows the pressed image and returns false, so the click listener still fires
		// and restores the normal image.
		imageLeft.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageLeft.setImageBitmap(left1);
				return false;
			}
		});

		imageRight.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageRight.setImageBitmap(right1);
				return false;
			}
		});

		imageLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Navigates only when the WebView has history in that direction, so a click on an
				// empty history just resets the image.
				if (mBaner.canGoBack())
					mBaner.goBack();
				Log.i("advtmodule2", "clicked");
				imageLeft.setImageBitmap(left);
			}
		});

		imageRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mBaner.canGoForward())
					mBaner.goForward();
				Log.i("advtmodule2", "clicked");
				imageRight.setImageBitmap(right);
			}
		});
		// Each arrow is sized to its scaled bitmap and placed at the left or right edge of
		// navigationLayout, which addButtons makes exactly two arrows wide.
		FrameLayout.LayoutParams imageLeftParams = new FrameLayout.LayoutParams(
				left.getWidth(), left.getHeight(), Gravity.LEFT
				| Gravity.CENTER_VERTICAL);
		FrameLayout.LayoutParams imageRightParams = new FrameLayout.LayoutParams(
				right.getWidth(), right.getHeight(), Gravity.RIGHT
				| Gravity.CENTER_VERTICAL);
		navigationLayout.addView(imageLeft, imageLeftParams);
		navigationLayout.addView(imageRight, imageRightParams);

		// Applies the banner settings to the instance just stored in mBaner.
		initializeWebViewForBanner();
	}

	public void setListener(MBanerListener pListener) {
		mListener = pListener;
	}

	/**
	 * Resets the advert bitmap and the initialized flag, then starts a loader for the current
	 * listener; the loader's onPostExecute loads the HTML into mBaner, and that triggers the
	 * onPageFinished below.
	 */
	public void loadNewAds() {
		mBitmap = null;
		initialized = false;
		new MBanerLoader().execute(mListener);

		mBaner.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("advtmodule2", "OnClickListener");
			}
		});
		mBaner.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.i("advtmodule2",
						"onPageFinished "
								+ String.valueOf(AdvtModuleParameters.isAnimationDisappiarInProgress));
				AdvtModule.log("need to close "
						+ String.valueOf(MBaner.needToClose));
				// In banner mode, a finished page counts as a received ad only if an active
				// network is connected at that moment.
				if (!isFullScreen && !needToClose) {
					initializeView();
					final ConnectivityManager cm = (ConnectivityManager) AdvtModuleParameters.activity
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					final NetworkInfo nInfo = cm.getActiveNetworkInfo();
					if (nInfo != null && nInfo.isConnected()) {
						mListener.onReceiveAds();
					} else {
						mListener.onFailedToReceiveAds();
					}
				}
				// In full screen the buttons are added here as well as after the delayed post;
				// adding a view that already has a parent throws, and that exception is ignored
				// here.
				if (isFullScreen && !needToClose)
					try {
						addButtons();
					} catch (Exception e) {
					}

				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view,
					final String url) {
				boolean handled;

				// While Remover's hide animation runs, this returns false so the WebView loads the
				// URL itself, without any mode change.
				if (!AdvtModuleParameters.isAnimationDisappiarInProgress) {
					AdvtModule
							.log(String
									.valueOf(AdvtModuleParameters.isAnimationDisappiarInProgress));
					Log.i("advtmodule2",
							"shouldOverrideUrlLoading "
									+ String.valueOf(AdvtModuleParameters.isAnimationDisappiarInProgress));
					if (url != null) {
						Log.i("advtmodule2", url);
						// Non-store links switch to the browser mode on the UI thread and load
						// there. Store links are kept in uurl, and the banner is restored so that
						// Remover can open them later.
						if (!url.startsWith("market://")
								&& !url.startsWith("https://play.google.com/")) {
							AdvtModuleParameters.activity
									.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Only the first link switches the layout; later links
											// in full screen only load the URL.
											if (!isFullScreen) {
												isFullScreen = true;
												crossView = new ImageView(
														AdvtModuleParameters.activity);
												crossView
														.setImageBitmap(closeBitmap);
												if (!needToClose
														&& isFullScreen) {
													AdvtModuleParameters.globalListener
															.onBannerPressed();
													// Buttons are added after 3000 ms, and the flags are
													// checked again so a close in the meantime skips
													// them.
													new Handler()
															.postDelayed(
																	new Runnable() {
																		public void run() {
																			AdvtModuleParameters.activity
																					.runOnUiThread(new Runnable() {

																						@Override
																						public void run() {
																							try {
																								if (!needToClose
																										&& isFullScreen) {
																									addButtons();
																								}
																							} catch (Exception e) {

																							}

																						}
																					});
																		}
																	}, 3000L);
													initializeWebViewForBrowser();
													// The full-screen size is the display size in
													// pixels, and onMeasure reports it after the
													// requestLayout calls below.
													current_ww = AdvtModuleParameters.activity
															.getResources()
															.getDisplayMetrics().widthPixels;
													current_hh = AdvtModuleParameters.activity
															.getResources()
															.getDisplayMetrics().heightPixels;
													FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
															FrameLayout.LayoutParams.MATCH_PARENT,
															FrameLayout.LayoutParams.MATCH_PARENT,
															Gravity.CENTER);
													FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
															current_ww,
															current_hh,
															Gravity.CENTER);
													AdvtModuleParameters.adsLayout
															.setLayoutParams(layoutParams);
													mBaner.setLayoutParams(mParams);
													AdvtModuleParameters.adsLayout
															.requestLayout();
													mBaner.requestLayout();

												}
												// The new crossView needs its own close listener,
												// since it replaces the one made in the constructor.
												setOnClickListener();
											}
											view.loadUrl(url);
										}
									});
						} else {
							uurl = url;

							initializeWebViewForBanner();
							closeWebView();
						}
						// True tells the WebView not to load the URL itself; loading or closing is
						// done above.
						handled = true;
					} else {
						handled = false;
					}
				} else
					handled = false;
				return handled;
			}
		});
	}

	/**
	 * Banner mode uses an initial zoom of 250 percent and transparent backgrounds; reload first
	 * reloads the current page. It is static so the static close paths can call it.
	 */
	private static void initializeWebViewForBanner() {
		mBaner.reload();
		mBaner.getSettings().setLoadWithOverviewMode(true);
		mBaner.getSettings().setUseWideViewPort(false);
		mBaner.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mBaner.setInitialScale(250);
		mBaner.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mBaner.getSettings().setPluginsEnabled(true);
		mBaner.getSettings().setJavaScriptEnabled(true);
		mBaner.setBackgroundColor(0);
		AdvtModuleParameters.adsLayout.setBackgroundColor(0);
	}

	/**
	 * Browser mode uses initial scale 0, so the WebView picks its default zoom, and white
	 * backgrounds behind the page.
	 */
	private void initializeWebViewForBrowser() {
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setUseWideViewPort(false);
		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		setInitialScale(0);
		getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		getSettings().setPluginsEnabled(true);
		getSettings().setJavaScriptEnabled(true);
		setBackgroundColor(Color.WHITE);
		AdvtModuleParameters.adsLayout.setBackgroundColor(Color.WHITE);
	}

	private void setOnClickListener() {
		crossView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						initializeWebViewForBanner();
						closeWebView();
					}
				});
			}
		});
	}

	public static void onBackPressed() {
		AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initializeWebViewForBanner();
				closeWebView();
			}
		});
	}

	/**
	 * Places the close image at the top-left of adsLayout, sized to its bitmap, and the arrow bar
	 * at the bottom-right, two arrow widths wide.
	 */
	private void addButtons() {
		FrameLayout.LayoutParams imageCloseParams = new FrameLayout.LayoutParams(
				closeBitmap.getWidth(), closeBitmap.getHeight(), Gravity.LEFT
						| Gravity.TOP);
		FrameLayout.LayoutParams navigationLayoutParams = new FrameLayout.LayoutParams(
				left.getWidth() * 2, left.getHeight(), Gravity.RIGHT
						| Gravity.BOTTOM);
		AdvtModuleParameters.adsLayout.addView(navigationLayout,
				navigationLayoutParams);
		AdvtModuleParameters.adsLayout.addView(crossView, imageCloseParams);
	}

	/**
	 * Clearing history first keeps the arrows from returning to pages browsed in full screen. The
	 * method restores the configured size and gravity, removes the buttons and sets needToClose;
	 * isFullScreen is left for Remover to clear.
	 */
	public static void closeWebView() {
		mBaner.clearHistory();
		mBaner.stopLoading();

		MBaner.current_ww = AdvtModuleParameters.ww;
		MBaner.current_hh = AdvtModuleParameters.hh;
		FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
				AdvtModuleParameters.ww, AdvtModuleParameters.hh,
				AdvtModuleParameters.gravity);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				AdvtModuleParameters.ww, AdvtModuleParameters.hh,
				AdvtModuleParameters.gravity);
		AdvtModuleParameters.adsLayout.removeView(crossView);
		AdvtModuleParameters.adsLayout.removeView(navigationLayout);
		AdvtModuleParameters.adsLayout.setLayoutParams(layoutParams);
		mBaner.setLayoutParams(mParams);
		AdvtModuleParameters.adsLayout.requestLayout();
		mBaner.requestLayout();
		AdvtModuleParameters.adsLayout.setBackgroundColor(0);
		mBaner.setBackgroundColor(0);
		needToClose = true;
	}

	public static void initializeView() {

		try {

			// Reports current_hh when htmlCode holds markup and current_ww otherwise; if the
			// listener throws, initialized stays false.
			if (MBaner.htmlCode != null && !MBaner.htmlCode.equalsIgnoreCase("")) {
				AdvtModuleParameters.globalListener
						.onAdsReceived(current_hh);
				initialized = true;

			} else {
				AdvtModuleParameters.globalListener
						.onAdsReceived(current_ww);
				initialized = true;

			}
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			switch (keyCode) {
			default:
				break;
			}
		return false;
	}

}
