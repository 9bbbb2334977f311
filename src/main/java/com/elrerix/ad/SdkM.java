/*
 * Shows the module's own MBaner inside the shared ads layout from AdvtModuleParameters.
 * doInBackground does no work beyond logging, so everything happens in onPostExecute on the UI
 * thread: it either asks the banner already in the layout to load again, or builds a new MBaner
 * with a listener, adds it to the layout and starts loading. The listener's callbacks set
 * needToWaitAds and readyToGo, and on success show the banner and grow it in with an animation.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout.LayoutParams;

public class SdkM extends AsyncTask<Integer, Void, Void> {

	/**
	 * Static, so every task and any other class sees the banner most recently found or built; the
	 * listener reads this field, not a captured local.
	 */
	public static MBaner mBaner;
	
	@Override
	protected Void doInBackground(Integer... p) {
		// The task's argument is not read here.
		Log.i("mylog", "load data and parsing started");
		return null;
	}

	@Override
	protected void onPostExecute(Void v) {
		
		// Id 1001 marks a banner from an earlier run; reusing it avoids stacking new views and
		// keeps its original listener.
		View v2 = AdvtModuleParameters.adsLayout.findViewById(1001);
		
		if (v2 != null){
			Log.i("advtmodule","Get M view. Chlid Count = "
					+ String.valueOf(AdvtModuleParameters.adsLayout
									.getChildCount()));
			
			mBaner = (MBaner)v2;
			mBaner.loadNewAds();
		} else {
			Log.i("advtmodule","Create M view. Chlid Count = "
						+ String.valueOf(AdvtModuleParameters.adsLayout
						.getChildCount()));
			
			mBaner = new MBaner(AdvtModuleParameters.activity,
					AdvtModuleParameters.advtSize,
					new MBanerListener() {
			
						@Override
						public void onReceiveAds() {
							mBaner.setVisibility(View.VISIBLE);
							Log.i("advtmodule","M ads received");
							AdvtModule.log("M received");
			
							// The banner is made visible either way; when the module view should
							// be hidden, the whole layout is hidden instead.
							if (!AdvtModuleParameters.isViewVisibleNow)
								AdvtModuleParameters.adsLayout.setVisibility(View.GONE);
							
							float vv;
							
							if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
								vv = 0f;
							else
								vv = 1f;
							
							// Grows the banner vertically from the anchored edge: 0 for top and 1
							// for bottom.
							ScaleAnimation scale2 = new ScaleAnimation(1f, 1f, 0f, 1f, 
			                				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
			                				vv);
			
							// Fill-after keeps the full-height state until onAnimationEnd clears
							// the animation.
							scale2.setFillAfter(true); 
							scale2.setDuration(
									AdvtModuleParameters.animationTime); 
							scale2.setAnimationListener(new Animation.AnimationListener() 
							{ 
							        @Override public void onAnimationStart(Animation animation) {} 
							        @Override public void onAnimationRepeat(Animation animation) {} 
							        @Override public void onAnimationEnd(Animation animation)
							        { 
							        		AdvtModuleParameters.isAnimationAppearInProgress = false;
							                mBaner.clearAnimation();
							        } 
							}); 
			
							
							// Raised before starting and lowered only by onAnimationEnd, so it
							// spans the whole grow-in.
							AdvtModuleParameters.isAnimationAppearInProgress = true;
							mBaner.startAnimation(scale2);
							
							// needToWaitAds true marks success and false marks failure; readyToGo
							// is set true in both cases.
							AdvtModuleParameters.needToWaitAds = true;
							AdvtModuleParameters.readyToGo = true;
						}
			
						@Override
						public void onFailedToReceiveAds() {
							Log.i("advtmodule","M ads NOT received");
							AdvtModule.log("M failed to receive");
							AdvtModuleParameters.needToWaitAds = false;
							AdvtModuleParameters.readyToGo = true;
						}
			});
			
			int adsGravity;	
			if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity)
				adsGravity = Gravity.TOP;
			else
				adsGravity = Gravity.BOTTOM;
			
			// The banner fills the layout in both directions, unlike a wrap-content view.
			LayoutParams adsLayoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT, 
					LayoutParams.FILL_PARENT, adsGravity);
			AdvtModuleParameters.adsLayout.addView(mBaner, adsLayoutParams);
			
			// Loading starts on the new banner immediately after it is added to the layout.
			mBaner.loadNewAds();
			mBaner.setId(1001);
			mBaner.setVisibility(View.GONE);
		}

		super.onPostExecute(v);
	}
}
