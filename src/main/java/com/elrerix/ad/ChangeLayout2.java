/*
 * Runs on the UI thread after a pass-through background step. It moves adsLayout from the main
 * layout into specStatLayout, the dialog frame AdvtSpecDialog stores, centered at the shared width
 * and height, after ending any animation as ChangeLayout does.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

public class ChangeLayout2 extends AsyncTask<Integer, Void, Integer>
{
	@Override
	protected Integer doInBackground(Integer... params)
	{
		return params[0];
	}
	
	@Override
	protected void onPostExecute(Integer result)
	{
		Log.i("advtmodule","changelayout2");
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
		// Only the main layout is detached from here, and layout must be non-null because this
		// call is not guarded.
		AdvtModuleParameters.layout.removeView(AdvtModuleParameters.adsLayout);
		
		// An exception from adding, e.g. a null specStatLayout or adsLayout still having another
		// parent, is ignored and leaves adsLayout detached.
		try
		{
			AdvtModuleParameters.specStatLayout.addView(AdvtModuleParameters.adsLayout, new FrameLayout.LayoutParams(AdvtModuleParameters.ww, AdvtModuleParameters.hh, Gravity.CENTER));
		}
		catch (Exception e)
		{
			
		}
		
		super.onPostExecute(result);
	}
}
