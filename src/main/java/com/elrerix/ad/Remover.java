/*
 * Hides the ad view with a collapse animation and then resets the module's state. doInBackground
 * does nothing, so executing the task just runs onPostExecute on the UI thread. If the view is
 * visible, its height scales to zero. When that ends, full-screen state is cleared, a pending
 * store URL is opened and the listener is told the ad was removed. If the view is not visible, the
 * removal and reset happen at once.
 */
package com.elrerix.ad;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class Remover extends AsyncTask<Integer, Void, Void> {

	public Remover() {

	}

	@Override
	protected Void doInBackground(Integer... params) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPostExecute(Void result) {

		Log.i("----------", "remover start");
		AdvtModuleParameters.needToGoFromTheBeginning = false;
		float pivotY = 0.0f;
		// True only when gravity already contains every TOP bit. The pivot is a fraction of the
		// view height: 1.0 is the bottom edge and -1.0 is one height above the top edge.
		if ((AdvtModuleParameters.gravity | Gravity.TOP) == AdvtModuleParameters.gravity) {
			pivotY = -1.0f;
		} else {
			pivotY = 1.0f;
		}
		if (AdvtModuleParameters.isViewVisibleNow) {

			final ScaleAnimation scale = new ScaleAnimation(1.0f, 1.0f, 1.0f,
					0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, pivotY);
			// Keeps the collapsed state after the animation ends instead of snapping back to full
			// height.
			scale.setFillAfter(true);
			scale.setDuration(AdvtModuleParameters.animationTime);
			scale.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(final Animation animation) {
					Log.i("advtmodule", "remove starat animation");
				}

				@Override
				public void onAnimationRepeat(final Animation animation) {

				}

				@Override
				public void onAnimationEnd(final Animation animation) {
					AdvtModuleParameters.isAnimationDisappiarInProgress = false;
					AdvtModule.log("remove " + false);
					if (MBaner.isFullScreen) {
						MBaner.isFullScreen = false;
						AdvtModuleParameters.globalListener.onMWebViewClosed();
					}
					MBaner.needToClose = false;
					// The store link is opened only after the hide finishes. uurl is reset to ""
					// so a later removal does not open it again.
					if (MBaner.uurl != null
							&& (MBaner.uurl.startsWith("market://") || MBaner.uurl
									.startsWith("https://play.google.com/"))) {
						Intent marketIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(MBaner.uurl));
						marketIntent
								.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						MBaner.uurl = "";
						AdvtModuleParameters.activity
								.startActivity(marketIntent);

					}
					// Both branches reset needToWaitAds and readyToGo, so the module is ready for
					// the next ad even if a listener call throws.
					try {
						Log.i("advtmodule", "remove end process");
						AdvtModuleParameters.globalListener.onAdsRemoved();
						AdvtModuleParameters.setInvisibleAllViews();

						AdvtModuleParameters.needToWaitAds = false;
						AdvtModuleParameters.readyToGo = true;

					} catch (Exception ex) {
						AdvtModuleParameters.needToWaitAds = false;
						AdvtModuleParameters.readyToGo = true;
					}
				}

			});
			View animatedView = AdvtModuleParameters.adsLayout
					.findViewById(AdvtModule.sdkType.getCode());
			// isAnimationDisappiarInProgress is set only when an animation starts; MBaner's
			// shouldOverrideUrlLoading reads it.
			if (animatedView != null) {
				AdvtModuleParameters.isAnimationDisappiarInProgress = true;
				AdvtModule.log("remove " + true);
				animatedView.startAnimation(scale);
			}
			// Ads are disabled at once, before the animation completes.
			AdvtModuleParameters.adsEnabled = false;
			Log.i("----------", "remover end");

		} else {
			try {
				AdvtModuleParameters.globalListener.onAdsRemoved();
				AdvtModuleParameters.setInvisibleAllViews();

				AdvtModuleParameters.needToWaitAds = false;
				AdvtModuleParameters.readyToGo = true;

			} catch (Exception ex) {
				AdvtModuleParameters.needToWaitAds = false;
				AdvtModuleParameters.readyToGo = true;
			}
		}

		super.onPostExecute(result);
	}

}
