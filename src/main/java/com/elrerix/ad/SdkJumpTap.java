/*
 * Shows a JumpTap banner inside the shared ads layout from AdvtModuleParameters. doInBackground
 * copies p1 of the sdk_networks entry chosen by the task's index; onPostExecute, on the UI thread,
 * either reuses the banner already in the layout or parses that string into publisher, site and
 * spot ids, builds widget settings and a hidden view with a listener, and in both cases then
 * refreshes the ad. Callbacks post their flag updates to the UI thread: success also shows the
 * banner, reports its pixel height to globalListener and animates it in, while errors and empty
 * fills mark the load as failed.
 */
package com.elrerix.ad;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout.LayoutParams;

import com.jumptap.adtag.JtAdView;
import com.jumptap.adtag.JtAdViewListener;
import com.jumptap.adtag.JtAdWidgetSettings;
import com.jumptap.adtag.JtAdWidgetSettingsFactory;

public class SdkJumpTap extends AsyncTask<Integer, Void, Integer> {

	private JtAdView adView;
	/**
	 * Expected to hold three parts separated by "|"; onPostExecute splits it when it builds a new
	 * view.
	 */
	private String configString;

	@Override
	protected Integer doInBackground(Integer... p) {
		configString = AdvtModuleParameters.sdk_networks[p[0]].p1;
		return null;
	}

	@Override
	protected void onPostExecute(Integer v) {
		
		try
		{
			// Id 1008 marks a banner added by an earlier run; a reused view skips parsing and
			// keeps its first listener.
			View v2 = AdvtModuleParameters.adsLayout.findViewById(1008);
			if (v2 != null){
				Log.i("advtmodule","Get JampTap view. !!!!!!!! Chlid Count = "+ 
							String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
				adView = (JtAdView) v2;
			} else {
				Log.i("advtmodule","Create JampTap view. !!!!!!!! Chlid Count = "+ 
							String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
				
				
				
				// The second search starts after the first separator, so it finds the next one.
				int iDot1 = configString.indexOf("|");
				int iDot2 = configString.indexOf("|", iDot1+1);
				
				// Each id extends the one before: "pub|12|7" gives publisherId "pub", siteId
				// "pub12" and spotId "pub127". With fewer than two separators an index is -1,
				// substring throws, and the outer catch reports a failure.
				String publisherId = configString.substring(0, iDot1);
				String siteId = publisherId+configString.substring(iDot1+1, iDot2);
				String spotId = siteId+configString.subSequence(iDot2+1, configString.length());

				// Throws when the package is not found; that too ends in the outer catch.
				PackageInfo pInfo = AdvtModuleParameters.activity.getPackageManager().getPackageInfo(AdvtModuleParameters.activity.getPackageName(), 0);
				
				JtAdWidgetSettings s = JtAdWidgetSettingsFactory.createWidgetSettings();
				s.setPublisherId(publisherId);
				s.setSpotId(spotId);
				s.setSiteId(siteId);
				s.setRefreshPeriod(0);
				// Application id and version come from the running app itself, not from the
				// network entry.
				s.setApplicationId(AdvtModuleParameters.activity.getApplicationContext().getPackageName());
				s.setApplicationVersion(pInfo.versionName);
				
				
				
				adView = new JtAdView(AdvtModuleParameters.activity, s);
				
				int adsGravity;	
				if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
					adsGravity = Gravity.TOP;
				else
					adsGravity = Gravity.BOTTOM;
				
				LayoutParams adsLayoutParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, adsGravity);
				
				AdvtModuleParameters.adsLayout.addView(adView, adsLayoutParams);	
				
				// Hidden so the banner takes no space until onNewAd shows it.
				adView.setVisibility(View.GONE);
				adView.setId(1008);
	
				adView.setAdViewListener(new JtAdViewListener(){
	
					@Override
					public void onAdError(JtAdView jtAdView, int newAdStatus, int errorCause) {
						AdvtModule.log("JumpTap failed to receive");
						Log.i("advtmodule","JampTap No Ads Chlid Count = "+ String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
						AdvtModule.log("JumpTap failed to receive");
						AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								AdvtModuleParameters.needToWaitAds = false;
								AdvtModuleParameters.readyToGo = true;
							}
						});
					}
	
					@Override
					public void onBeginAdInteraction(JtAdView jtAdView, int newAdStatus) {}
	
					@Override
					public void onEndAdInteraction(JtAdView jtAdView, int newAdStatus) {}
	
					@Override
					public void onFocusChange(JtAdView jtAdView, int width, boolean isInnerFrame) {}
	
					@Override
					public void onHide(JtAdView jtAdView, int width) {}
	
					@Override
					public void onNewAd(JtAdView jtAdView, int widthInPixels, String jtAdType) {
						Log.i("advtmodule","JampTap Ad recieved Chlid Count = "+ 
									String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
						
						AdvtModule.log("JumpTap received");
						
						// Set on the callback's thread, before the posted UI work, so it holds
						// even if that work throws.
						AdvtModuleParameters.adsEnabled = true;
						
						AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									adView.setVisibility(View.VISIBLE);
									
									final float scale = AdvtModuleParameters.activity.getResources().getDisplayMetrics().density;
								    // Recommended height converted from dp to pixels with
								    // rounding: 50 at density 1.5 gives 75.
								    int hh = (int) (AdvtModuleParameters.advtSize.getRecommendedHeight() * scale + 0.5f);
									
									AdvtModuleParameters.globalListener.onAdsReceived(hh);
									
									// The banner is made visible regardless; hiding the whole
									// layout defers its appearance until the layout is shown.
									if (!AdvtModuleParameters.isViewVisibleNow)
										AdvtModuleParameters.adsLayout.setVisibility(View.GONE);
									
									float vv;
									if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
										vv = 0f;
									else
										vv = 1f;
									
									// Vertical grow-in anchored at the top edge (0) or the bottom
									// edge (1).
									ScaleAnimation scale2 = new ScaleAnimation(1f, 1f, 0f, 1f, 
					                				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					                				vv);
		
										// Keeps the grown state until onAnimationEnd clears the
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
		
		
										// Lowered only by onAnimationEnd, so it marks the whole
										// grow-in.
										AdvtModuleParameters.isAnimationAppearInProgress = true;
										adView.startAnimation(scale2);
									
									// Success leaves needToWaitAds true; onAdError, onNoAdFound
									// and each catch set it false, and all of them set readyToGo
									// true.
									AdvtModuleParameters.needToWaitAds = true;
									AdvtModuleParameters.readyToGo = true;
								}
								catch (Exception e) {
									AdvtModuleParameters.needToWaitAds = false;
									AdvtModuleParameters.readyToGo = true;
								}
							}
						});
					}
					
					@Override
					public void onInterstitialDismissed(JtAdView arg0, int arg1) {}
					@Override
					public void onNoAdFound(JtAdView arg0, int arg1) {
						Log.i("advtmodule","JampTap No Ads Chlid Count = "+ 
								String.valueOf(AdvtModuleParameters.adsLayout.getChildCount()));
						
						AdvtModule.log("JumpTap failed to receive");
						
						AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								AdvtModuleParameters.needToWaitAds = false;
								AdvtModuleParameters.readyToGo = true;
							}
						});
					}
	
				});
			}
			
			// Runs for both reused and new banners, so each run of the task requests a fresh ad.
			adView.refreshAd();
		}
		catch (Exception e) {
			// Catches failures from parsing, the package lookup, view creation and the refresh,
			// and marks the load as failed.
			AdvtModuleParameters.needToWaitAds = false;
			AdvtModuleParameters.readyToGo = true;
		}
		
		super.onPostExecute(v);
	}

}
