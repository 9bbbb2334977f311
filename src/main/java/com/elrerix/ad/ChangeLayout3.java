/*
 * Runs on the UI thread after a pass-through background step. It moves adsLayout from the main
 * layout into quitLayout, centered at the shared width and height, and ends any animation first as
 * ChangeLayout does.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class ChangeLayout3 extends AsyncTask<Integer, Void, Integer>
{
	@Override
	protected Integer doInBackground(Integer... params)
	{
		return params[0];
	}
	
	@Override
	protected void onPostExecute(Integer result)
	{
		Log.i("advtmodule","changelayout3");
		if(AdvtModuleParameters.isAnimationAppearInProgress)
		{
			AdvtModuleParameters.adsLayout.clearAnimation();
		}
		if(AdvtModuleParameters.isAnimationDisappiarInProgress)
		{
			AdvtModuleParameters.adsLayout.clearAnimation();
			AdvtModuleParameters.globalListener.onAdsRemoved();
			AdvtModuleParameters.setInvisibleAllViews();
			AdvtModuleParameters.needToWaitAds = false;
			AdvtModuleParameters.readyToGo = true;
		}
		// This removal and the addView below are unguarded, so layout and quitLayout must be
		// non-null.
		AdvtModuleParameters.layout.removeView(AdvtModuleParameters.adsLayout);
		
		AdvtModuleParameters.quitLayout.addView(AdvtModuleParameters.adsLayout, new FrameLayout.LayoutParams(AdvtModuleParameters.ww, AdvtModuleParameters.hh, Gravity.CENTER));
		// The ad layout is shown here whatever isViewVisibleNow holds, whereas ChangeLayout
		// consults that flag.
		AdvtModuleParameters.adsLayout.setVisibility(View.VISIBLE);
		
		super.onPostExecute(result);
	}
}
