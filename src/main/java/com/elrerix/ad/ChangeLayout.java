/*
 * An AsyncTask whose background step only returns its argument, so the work runs on the UI thread
 * in onPostExecute. It stops any running ad animation, completes a pending disappearance, and
 * detaches adsLayout from each possible parent. It then re-adds adsLayout to the main layout using
 * the shared width, height and gravity, and makes it visible only if isViewVisibleNow is set.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class ChangeLayout extends AsyncTask<Integer, Void, Integer>
{
	@Override
	protected Integer doInBackground(Integer... params)
	{
		return params[0];
	}
	
	@Override
	protected void onPostExecute(Integer result)
	{
		Log.i("----------", "changelayout");
		if(AdvtModuleParameters.isAnimationAppearInProgress)
		{
			AdvtModuleParameters.adsLayout.clearAnimation();
		}
		// An interrupted disappear animation is completed here: the listener hears that ads were
		// removed, all views are hidden, and the waiting flags are reset.
		if(AdvtModuleParameters.isAnimationDisappiarInProgress)
		{
			AdvtModuleParameters.adsLayout.clearAnimation();
			AdvtModuleParameters.globalListener.onAdsRemoved();
			AdvtModuleParameters.setInvisibleAllViews();
			AdvtModuleParameters.needToWaitAds = false;
			AdvtModuleParameters.readyToGo = true;
		}
		// Each possible parent is tried separately and its failure, such as a null layout, is
		// ignored, so adsLayout has no parent before addView below.
		try
		{
			AdvtModuleParameters.layout.removeView(AdvtModuleParameters.adsLayout);
		}
		catch (Exception e)
		{
			
		}
		try
		{
			AdvtModuleParameters.specStatLayout.removeView(AdvtModuleParameters.adsLayout);
		}
		catch (Exception e)
		{
			
		}
		try
		{
			AdvtModuleParameters.quitLayout.removeView(AdvtModuleParameters.adsLayout);
		}
		catch (Exception e)
		{
			
		}
		
		AdvtModuleParameters.layout.addView(AdvtModuleParameters.adsLayout, new FrameLayout.LayoutParams(AdvtModuleParameters.ww, AdvtModuleParameters.hh, AdvtModuleParameters.gravity));
		if(AdvtModuleParameters.isViewVisibleNow)
			AdvtModuleParameters.adsLayout.setVisibility(View.VISIBLE);
		else
			AdvtModuleParameters.adsLayout.setVisibility(View.GONE);
		
		super.onPostExecute(result);
	}
}
