/*
 * Shows one Millennial Media banner inside the shared ad layout held by AdvtModuleParameters.
 * execute must get one Integer, an index into sdk_networks. doInBackground copies that entry's p1
 * as the placement id. onPostExecute then, on the UI thread, finds the view with id 28913 or
 * builds it, and asks it for an ad. The listener on a new view reports the outcome through the
 * shared flags needToWaitAds and readyToGo. On success it also passes the ad height to
 * globalListener and plays a grow-in animation.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

public class SdkMMedia extends AsyncTask<Integer, Void, Void> {

	
	/**
	 * Written in doInBackground on a worker thread and read in onPostExecute; AsyncTask makes the
	 * first visible to the second. It only reaches a view this run creates, because a reused view
	 * keeps the id it was built with.
	 */
	private String apid;

	protected Void doInBackground(Integer... params) {
		// params[0] must be present and in range for sdk_networks; otherwise this throws and
		// onPostExecute never runs.
		apid = AdvtModuleParameters.sdk_networks[params[0]].p1;
		return null;
	}
	
	/**
	 * Set on each run to the found or new banner; the callbacks below read it from this task
	 * instance.
	 */
	public MMAdView adView;

	@SuppressWarnings("deprecation")
	@Override
	protected void onPostExecute(Void result) {
		// onPostExecute already runs on the UI thread, so this runnable runs at once rather than
		// being queued.
		AdvtModuleParameters.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				FrameLayout.LayoutParams params;
				// The fixed id 28913 marks the banner in adsLayout, so a later run reuses the
				// view, with its apid and listener, instead of adding another child.
				View v = AdvtModuleParameters.adsLayout.findViewById(Integer.valueOf("28913"));
				if (v != null) {
					Log.i("advtmodule", "Get MMEDIA view. !!!!!!!! " + "Chlid Count = "
							+ String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
					adView = (MMAdView) v;
				} else {
					Log.i("advtmodule",
							"Create MMEDIA view. !!!!!!!! " + "Chlid Count = "
									+ String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
					adView = new MMAdView(AdvtModuleParameters.activity);
					adView.setApid(apid);
					adView.setIgnoresDensityScaling(false);
					MMRequest mmRequest = new MMRequest();
					adView.setMMRequest(mmRequest);

					int g;
					// True only when every TOP bit is set in gravity. TOP (0x30) or
					// TOP|CENTER_HORIZONTAL (0x31) is unchanged by the OR, but BOTTOM (0x50)
					// becomes 0x70, so any non-top gravity goes to the bottom.
					if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
						g = Gravity.TOP;
					else
						g = Gravity.BOTTOM;

					params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT, g);

					adView.setId(Integer.valueOf("28913"));
					AdvtModuleParameters.adsLayout.addView(adView, params);
					// Hidden until requestCompleted shows it, so a failed request leaves nothing
					// on screen.
					adView.setVisibility(View.GONE);
					adView.setListener(new RequestListener() {

						/** Successfully ad load event. */
						@Override
						public void requestCompleted(MMAd arg0) {
							AdvtModule.log("MMedia received");
							try {
								AdvtModuleParameters.adsEnabled = true;

								AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
									public void run() {

										adView.setVisibility(View.VISIBLE);

										float f = (AdvtModuleParameters.activity.getResources().getDisplayMetrics().density);
										// Converts the recommended height from dp to pixels,
										// rounding to nearest: density 1.5 and height 50 give 75 +
										// 0.5, which the int cast cuts to 75.
										int adHeight = (int) (f * AdvtModuleParameters.advtSize.getRecommendedHeight() + 0.5f);
										
										AdvtModuleParameters.globalListener.onAdsReceived(adHeight);

										// The banner is made visible, but if the host has hidden
										// ads, the whole layout is set gone.
										if (AdvtModuleParameters.isViewVisibleNow == false)
											AdvtModuleParameters.adsLayout.setVisibility(View.GONE);

										float y;
										// Pivot for the vertical scale, as a fraction of the
										// banner's own height. 1.0 is its bottom edge, so a bottom
										// banner grows upward from there; -1.0 lies one banner
										// height above its top edge.
										if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
											y = -1.0f;
										else
											y = 1.0f;

										// Scales the height from 0 to full while the width stays
										// 1; setFillAfter keeps the final frame until the end
										// listener clears the animation.
										ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
												Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, y);
										anim.setFillAfter(true);
										anim.setDuration(AdvtModuleParameters.animationTime);
										anim.setAnimationListener(new Animation.AnimationListener() {

											@Override
											public void onAnimationStart(Animation animation) {

											}

											@Override
											public void onAnimationRepeat(Animation animation) {

											}

											@Override
											public void onAnimationEnd(Animation animation) {

												AdvtModuleParameters.isAnimationAppearInProgress = false;

												adView.clearAnimation();

											}
										});
										// Set before startAnimation and reset in onAnimationEnd.
										AdvtModuleParameters.isAnimationAppearInProgress = true;
										adView.startAnimation(anim);

										// Only success leaves both flags true. Each failure path
										// sets readyToGo true with needToWaitAds false, so
										// readyToGo marks that a request finished either way.
										AdvtModuleParameters.needToWaitAds = true;
										AdvtModuleParameters.readyToGo = true;

									}
								});
							} catch (Exception e) {
								// If this block throws, the failure flags are set, so the request
								// is still reported as finished.
								AdvtModuleParameters.needToWaitAds = false;
								AdvtModuleParameters.readyToGo = true;
							}

						}

						@Override
						public void MMAdOverlayLaunched(MMAd arg0) {

						}

						@Override
						public void MMAdRequestIsCaching(MMAd arg0) {

						}

						@Override
						public void requestFailed(MMAd arg0, MMException arg1) {
							AdvtModule.log("MMedia failed to receive");
							AdvtModuleParameters.activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Failure only updates the flags: the banner stays gone and
									// globalListener is not called.
									AdvtModuleParameters.needToWaitAds = false;
									AdvtModuleParameters.readyToGo = true;

								}
							});

						}

					});

				}
				// Runs for a found view too, so every run requests a fresh ad; the outcome arrives
				// through the listener attached when the view was first built.
				adView.getAd();

			}

		});

		super.onPostExecute(result);
	}

}
