/*
 * Shows one Smaato banner in the shared ad layout, in the same way as the Millennial Media task
 * here. execute takes one Integer index into sdk_networks. doInBackground parses that entry's p1
 * and p2 as the publisher and adspace ids. onPostExecute, on the UI thread, finds the view with id
 * 1007 or builds one, then loads a banner with auto reload off. The listener on a new view reports
 * the outcome through needToWaitAds and readyToGo. On success it also passes the ad height to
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

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ErrorCode;
import com.smaato.soma.ReceivedBannerInterface;

public class SdkSmaato extends AsyncTask<Integer, Void, Void> {

	
	/**
	 * Set on the worker thread in doInBackground and read in onPostExecute. They only reach a
	 * newly built view, because a reused one keeps its own settings.
	 */
	private int publisherId, adspaceId;
	
	protected Void doInBackground(Integer... params) {
		Integer pos = params[0];
		// Integer.parseInt throws NumberFormatException when p1 or p2 is null or not decimal text,
		// and onPostExecute then never runs.
		publisherId =  Integer.parseInt(AdvtModuleParameters.sdk_networks[pos].p1);
		adspaceId =  Integer.parseInt(AdvtModuleParameters.sdk_networks[pos].p2);
		return null;
	}
	
	private BannerView mBanner;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onPostExecute(Void result) {
		AdvtModuleParameters.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				 
				FrameLayout.LayoutParams params;
				
				// Id 1007 lets later runs find and reuse the banner, with its ids and listener,
				// instead of adding another one.
				View v = AdvtModuleParameters.adsLayout.findViewById(Integer.valueOf("1007"));
				if (v != null) {
					Log.i("advtmodule", "GEt Smatto view. !!!!!!!! " + "Chlid Count = "
							+ String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
					mBanner = (BannerView) v;
				} else {
					Log.i("advtmodule",
							"Create Smaato view. !!!!!!!! " + "Chlid Count = "
									+ String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
					mBanner = new BannerView(AdvtModuleParameters.activity);

					int g;
					// TOP only when all TOP bits are set in gravity, e.g. 0x31 stays 0x31 under
					// the OR; BOTTOM 0x50 becomes 0x70 and so goes to the bottom.
					if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
						g = Gravity.TOP;
					else
						g = Gravity.BOTTOM;

					// FILL_PARENT in both directions makes the banner take the whole ads layout,
					// so the gravity has no room to move it.
					params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
							FrameLayout.LayoutParams.FILL_PARENT, g);

					// Nothing is requested yet; loading starts only at asyncLoadNewBanner below.
					AdvtModuleParameters.adsLayout.addView(mBanner, params);

					mBanner.getAdSettings().setPublisherId(publisherId);
					mBanner.getAdSettings().setAdspaceId(adspaceId);
					// Stays hidden until a banner arrives without an error.
					mBanner.setVisibility(View.GONE);
					mBanner.setId(Integer.valueOf("1007"));
					mBanner.addAdListener(new AdListenerInterface() {

						@Override
						public void onReceiveAd(AdDownloaderInterface arg0, ReceivedBannerInterface receivedBanner) {

							// Success and failure both come through this one callback; any error
							// code other than NO_ERROR counts as a failure.
							if (receivedBanner.getErrorCode() != ErrorCode.NO_ERROR) {
								AdvtModule.log("Smaato failed to receive");
								try {
											Log.i("advtmodule", 
													"Failed to receive Smaato view. " + "Childcount = "
															+ String.valueOf(AdvtModuleParameters.adsLayout
																	.getChildCount()));
											
											// Failure only sets the flags, readyToGo true with
											// needToWaitAds false, and the banner stays hidden.
											AdvtModuleParameters.needToWaitAds = false;
											AdvtModuleParameters.readyToGo = true;
								} catch (Exception e) {
									AdvtModuleParameters.needToWaitAds = false;
									AdvtModuleParameters.readyToGo = true;
								}
							} else {
								try {
									AdvtModule.log("Smaato received");
									Log.i("advtmodule", "Recieved Smaato view. " + "Childcount = "
											+ String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));

									mBanner.setVisibility(View.VISIBLE);

									float f = (AdvtModuleParameters.activity.getResources().getDisplayMetrics().density);
									// Recommended height in dp to pixels, rounded to nearest:
									// density 2.0 and height 50 give 100 + 0.5, which the cast
									// cuts to 100.
									int adHeight = (int) (f * AdvtModuleParameters.advtSize.getRecommendedHeight() + 0.5f);
									
									AdvtModuleParameters.globalListener.onAdsReceived(adHeight);
									// If the host has hidden ads, the layout is set gone even
									// though the banner itself is now visible.
									if (AdvtModuleParameters.isViewVisibleNow == false)
										AdvtModuleParameters.adsLayout.setVisibility(View.GONE);

									float y;
									// Pivot as a fraction of the banner's own height: 1.0 is its
									// bottom edge, and -1.0 lies one height above its top.
									if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
										y = -1.0f;
									else
										y = 1.0f;

									// Grows the height from 0 to full. The end listener clears the
									// animation and resets the in-progress flag that is set just
									// before startAnimation.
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
											mBanner.clearAnimation();

										}
									});
									AdvtModuleParameters.isAnimationAppearInProgress = true;
									mBanner.startAnimation(anim);

									// Both flags are true only here; every failure path leaves
									// needToWaitAds false.
									AdvtModuleParameters.needToWaitAds = true;
									AdvtModuleParameters.readyToGo = true;

								} catch (Exception e) {
									// An exception while showing the ad falls back to the failure
									// flags, so readyToGo still reports the request as finished.
									AdvtModuleParameters.needToWaitAds = false;
									AdvtModuleParameters.readyToGo = true;
								}

							}
						}
					});
				}
					// Runs for found and new banners alike, so each run starts a new load. The two
					// calls after it turn off the banner's own reloading, so the next load waits
					// for another run.
					mBanner.asyncLoadNewBanner();
					mBanner.setAutoReloadEnabled(false);
					mBanner.setAutoReloadFrequency(0);

			}
		});
		super.onPostExecute(result);
	}

}
