/*
 * Shows an InMobi banner inside the shared ads layout from AdvtModuleParameters. The task receives
 * an index into sdk_networks; doInBackground copies that entry's p1, and onPostExecute, on the UI
 * thread, either asks the banner already in the layout for a new ad or builds, places and hides a
 * new one, attaches a listener and only then loads. Listener callbacks update the shared flags
 * adsEnabled, needToWaitAds and readyToGo, and on success make the banner visible, report its
 * pixel height and animate it in.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout.LayoutParams;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdRequest.ErrorCode;
import com.inmobi.androidsdk.IMAdView;

public class SdkInmobi extends AsyncTask<Integer, Void, Integer> {

	/**
	 * Held in a field because the listener's posted UI work shows and animates this view after
	 * onPostExecute has returned.
	 */
	private IMAdView adView;
	private String adUnitId;

	@Override
	protected Integer doInBackground(Integer... p) {
		
		// Only the first argument is read; p1 of that entry becomes the ad unit id for a newly
		// built view.
		adUnitId = AdvtModuleParameters.sdk_networks[p[0]].p1;
		
		return null;
	}

	@Override
	protected void onPostExecute(Integer v) {
		
		// Id 1004 marks a banner added by an earlier run; reusing it avoids duplicates and keeps
		// its original listener.
		View v2 = AdvtModuleParameters.adsLayout.findViewById(1004);
		
		if (v2 != null){
			Log.i("advtmodule","Get Inmobi view. !!!!!!!! Chlid Count = "+ 
						String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
			
			adView = (IMAdView)v2;
			// A reused view loads at once, as its listener was attached when it was built.
			adView.loadNewAd();
		} else {
			Log.i("advtmodule","Create Inmobi view. !!!!!!!! Chlid Count = "+ 
						String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
		
			// InMobi ad unit code: 15 for small and medium sizes, 11 otherwise
			adView = new IMAdView(
					AdvtModuleParameters.activity, 
					AdvtModuleParameters.advtSize != AdvtSize.Small && AdvtModuleParameters.advtSize != AdvtSize.Medium
						? 11 : 15, 
					adUnitId);
			
			int adsGravity;	
			// True only when all Gravity.TOP bits are set, so TOP|CENTER_HORIZONTAL gives top
			// while BOTTOM or CENTER_VERTICAL gives bottom.
			if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
				adsGravity = Gravity.TOP;
			else
				adsGravity = Gravity.BOTTOM;
			
			LayoutParams adsLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, adsGravity);
		
			AdvtModuleParameters.adsLayout.addView(adView, adsLayoutParams);
	
			IMAdRequest request = new IMAdRequest();
			if (AdvtModuleParameters.debug)
				request.setTestMode(true);
	
			adView.setIMAdRequest(request);
			adView.setRefreshInterval(-1);
			// Hidden so the banner takes no space until onAdRequestCompleted shows it.
			adView.setVisibility(View.GONE);
			adView.setId(1004);
	
			adView.setIMAdListener(new IMAdListener() {
	
				@Override
				public void onAdRequestFailed(IMAdView arg0, ErrorCode arg1) {
					Log.i("Inmobi no ads. !!!!!!!! Chlid Count = ", String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
		
					AdvtModule.log("Inmobi failed to receive");
					
					try {
						AdvtModuleParameters.needToWaitAds = false;
						AdvtModuleParameters.readyToGo = true;
					} catch (Exception e) {
						AdvtModuleParameters.needToWaitAds = false;
						AdvtModuleParameters.readyToGo = true;
					}
				}
	
				@Override
				public void onAdRequestCompleted(IMAdView arg0) {
					Log.i("Recieved ads Inmobi view. !!!!!!!! Chlid Count = ",
									String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
					AdvtModule.log("Inmobi received");
					
					// Set before posting, so it stays true even when the posted UI work throws.
					AdvtModuleParameters.adsEnabled = true;
					
					AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								adView.setVisibility(View.VISIBLE);
								
								final float scale = AdvtModuleParameters.activity.getResources().getDisplayMetrics().density;
								// Recommended height in dp scaled to pixels and rounded: 50 at
								// density 2 gives 100.5, truncated to 100.
								int hh = (int) (AdvtModuleParameters.advtSize.getRecommendedHeight() * scale + 0.5f);
								// The height is reported before the layout may be hidden below.
								AdvtModuleParameters.globalListener.onAdsReceived(hh);
								
								// The banner stays VISIBLE; hiding the whole layout lets it appear
								// as soon as the layout is shown again.
								if (!AdvtModuleParameters.isViewVisibleNow)
									AdvtModuleParameters.adsLayout.setVisibility(View.GONE);
								
								float vv;
								if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
									vv = 0f;
								else
									vv = 1f;
								
								// Vertical grow-in, pivoting at the anchored edge: 0 for top and
								// 1 for bottom.
								ScaleAnimation scale2 = new ScaleAnimation(1f, 1f, 0f, 1f, 
				                				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				                				vv);
	
									// Fill-after holds the full-height result until onAnimationEnd
									// clears the animation.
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
	
	
								// Stays true from here until onAnimationEnd lowers it.
								AdvtModuleParameters.isAnimationAppearInProgress = true;
								adView.startAnimation(scale2);
								
								// needToWaitAds true marks success; failures set it false, and
								// readyToGo is set true either way.
								AdvtModuleParameters.needToWaitAds = true;
								AdvtModuleParameters.readyToGo = true;
							}
							catch (Exception e) {
								// An exception in the UI work is handled like a failed request.
								AdvtModuleParameters.needToWaitAds = false;
								AdvtModuleParameters.readyToGo = true;
							}
						}
					});
				}
	
				@Override
				public void onShowAdScreen(IMAdView arg0) {
				}
	
				@Override
				public void onDismissAdScreen(IMAdView arg0) {
				}
			});
			// Loaded only after the listener is attached, so the result of this first request
			// reaches it.
			adView.loadNewAd();
		}

		super.onPostExecute(v);
	}

}
