/*
 * Shows an AdMob banner inside the shared ads layout held in AdvtModuleParameters. The task is
 * started with an index into sdk_networks: doInBackground only copies that entry's p1, and
 * onPostExecute, which runs on the UI thread afterwards, either reuses the banner already in the
 * layout or builds, places and hides a new one with a listener, then requests an ad. The
 * listener's callbacks write the shared flags adsEnabled, needToWaitAds and readyToGo, and on
 * success grow the banner in and report its pixel height to globalListener.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout.LayoutParams;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SdkAdmob extends AsyncTask<Integer, Void, Void> {

	/**
	 * Kept as a field because the listener callbacks, which run after onPostExecute returns, show
	 * and animate this same view.
	 */
	private AdView adView;
	private String adUnitId;

	@Override
	protected Void doInBackground(Integer... p) {
		// Only the first argument is read; that entry's p1 is used as the ad unit id when a new
		// AdView is built.
		adUnitId = AdvtModuleParameters.sdk_networks[p[0]].p1;
		return null;
	}

	@Override
	protected void onPostExecute(Void v) {
		// A banner added by an earlier run carries id 1002, so repeated runs reuse one view rather
		// than stacking new ones; a reused view keeps the listener attached when it was built.
		View v2 = AdvtModuleParameters.adsLayout.findViewById(1002);
		if (v2 != null) {
			Log.i("Get Admob view. !!!!!!!! Chlid Count = ",
					String.valueOf(AdvtModuleParameters.adsLayout
							.getChildCount()));
			adView = (AdView) v2;
		} else {
			Log.i("Create Admob view. !!!!!!!! Chlid Count = ",
					String.valueOf(AdvtModuleParameters.adsLayout
							.getChildCount()));

			AdSize sizeBaner = null;
			if (AdvtModuleParameters.advtSize == AdvtSize.Small)
				sizeBaner = AdSize.BANNER;
			else if (AdvtModuleParameters.advtSize == AdvtSize.Medium)
				sizeBaner = AdSize.BANNER;
			else if (AdvtModuleParameters.advtSize == AdvtSize.Big)
				sizeBaner = AdSize.IAB_LEADERBOARD;

			adView = new AdView(AdvtModuleParameters.activity, sizeBaner,
					adUnitId);
			int adsGravity;
			
			// True only when every bit of Gravity.TOP (0x30) is set: 0x31 (TOP|CENTER_HORIZONTAL)
			// stays 0x31, so top; BOTTOM 0x50 becomes 0x70 and CENTER_VERTICAL 0x10 becomes 0x30,
			// so both go to bottom.
			if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
				adsGravity = Gravity.TOP;
			else
				adsGravity = Gravity.BOTTOM;
			
			LayoutParams adsLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					adsGravity);
			AdvtModuleParameters.adsLayout.addView(adView, adsLayoutParams);
			// Hidden so the banner takes no space until an ad has been received.
			adView.setVisibility(View.GONE);
			adView.setId(1002);
			adView.setAdListener(new AdListener() {

				@Override
				public void onReceiveAd(Ad ad) {
					// Set on the callback's thread before the UI work is posted, so it stays true
					// even if that work later throws.
					AdvtModuleParameters.adsEnabled = true;
					AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								Log.i("Recieved ads ADMOB view. !!!!!!!! Chlid Count = ",
										String.valueOf(AdvtModuleParameters.adsLayout
												.getChildCount()));
								
								AdvtModule.log("Admob received");
								adView.setVisibility(View.VISIBLE);
								
								// The banner itself is always made visible; when the module view
								// should be hidden the whole layout is hidden, so the banner shows
								// once the layout is shown again.
								if (!AdvtModuleParameters.isViewVisibleNow)
									AdvtModuleParameters.adsLayout.setVisibility(View.GONE);
								
								
								final float scale = AdvtModuleParameters.activity.getResources().getDisplayMetrics().density;
								// Converts the recommended height from dp to pixels with rounding:
								// 50 at density 1.5 gives 75 + 0.5, truncated to 75.
								int hh = (int) (AdvtModuleParameters.advtSize.getRecommendedHeight() * scale + 0.5f);
								
								AdvtModuleParameters.globalListener.onAdsReceived(hh);
								
								ScaleAnimation scale2;
								float vv;
								
								if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
									vv = 0f;
								else
									vv = 1f;
								
								// Grows the view vertically from zero height. With a pivot of 0
								// or 1 on the y axis, the growth starts from the top or bottom
								// edge the banner is anchored to.
								scale2 = new ScaleAnimation(1f, 1f, 0f, 1f, 
		                				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
		                				vv);

								// Keeps the full-height end state until onAnimationEnd clears the
								// animation.
								scale2.setFillAfter(true); 
								scale2.setDuration(AdvtModuleParameters.animationTime); 
								scale2.setAnimationListener(new Animation.AnimationListener() 
								{ 
								        @Override public void onAnimationStart(Animation animation) {} 
								        @Override public void onAnimationRepeat(Animation animation) {} 
								        @Override public void onAnimationEnd(Animation animation)
								        { 
								        		AdvtModuleParameters.isAnimationAppearInProgress = false;
								                adView.clearAnimation();
								        } 
								}); 
								
								
								// Raised just before the animation starts and lowered only in
								// onAnimationEnd, so it covers the whole grow-in.
								AdvtModuleParameters.isAnimationAppearInProgress = true;
								adView.startAnimation(scale2);
								
								Log.i("_____________________",
										"_____________________");
								// Success leaves needToWaitAds true, while both failure paths set
								// it false; readyToGo is set true in all three.
								AdvtModuleParameters.needToWaitAds = true;
								AdvtModuleParameters.readyToGo = true;
							}
							catch (Exception e)
							{
								// Any exception in the UI work above is treated like a failed
								// load.
								AdvtModuleParameters.needToWaitAds = false;
								AdvtModuleParameters.readyToGo = true;
							}
						}
					});
				}

				@Override
				public void onPresentScreen(Ad ad) {
				}

				@Override
				public void onLeaveApplication(Ad ad) {
				}

				@Override
				public void onFailedToReceiveAd(Ad ad, ErrorCode ec) {
					
					Log.i("Failed ads ADMOB view. !!!!!!!! Chlid Count = ",
							String.valueOf(AdvtModuleParameters.adsLayout
									.getChildCount()));
					AdvtModule.log("Admob failed to receive");
					AdvtModuleParameters.needToWaitAds = false;
					AdvtModuleParameters.readyToGo = true;
				}

				@Override
				public void onDismissScreen(Ad ad) {
				}
			});
		}

		AdRequest adRequest = new AdRequest();
		if (AdvtModuleParameters.debug) {
			adRequest.setTesting(true);
			adRequest.addTestDevice("68BC00029FFC0000");
		}

		// Runs for both reused and newly built banners, so each run of the task requests a fresh
		// ad.
		adView.loadAd(adRequest);

		super.onPostExecute(v);
	}
}
