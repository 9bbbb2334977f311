/*
 * Shows a full-screen, non-cancelable panel dialog made of a background image, OK and Cancel
 * buttons, and a caption taken from AdvtModuleParameters.spec_d_ph. show() opens it only when the
 * module is enabled, ads are awaited and visible, no such dialog is already open, and spec_d
 * equals 1. It sets the shared isSpecNow flag before opening, and onButtonClick clears it. While
 * building its content, the dialog publishes its frame in specStatLayout so the ad layout can be
 * placed inside it. A button press closes the dialog, notifies the callback and the global
 * listener, and on OK may open a web page and send a click statistic.
 */
package com.elrerix.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.module.webviewmodule.WebViewDialog;

public class AdvtSpecDialog
{
	public AdvtSpecDialog(AdvtButtonInfo[] pButtonInfos, IAdvtCallback pCallback, TextInfo pTextInfo)
	{
		mInnerDialog = new InnerDialog(pButtonInfos, pCallback, pTextInfo);
	}
	
	public boolean show()
	{
		boolean bShow = false;
		
		// When AdvtClose.mEnabled is false, this returns false and changes no shared state.
		if(!AdvtClose.mEnabled)
			return bShow;
		
		// isSpecNow blocks a second dialog while one is open; it is set before showing and reset
		// only in onButtonClick.
		if(AdvtModuleParameters.needToWaitAds && AdvtModuleParameters.isViewVisibleNow && !AdvtModuleParameters.isSpecNow)
		{
			if(AdvtModuleParameters.spec_d == 1)
			{
				AdvtModuleParameters.isSpecNow = true;
				bShow = true;
				mInnerDialog.show();
			}
		}
		
		return bShow;
	}

	private InnerDialog mInnerDialog;
	
	/**
	 * The constructor prepares bitmaps and text metrics, and the views themselves are built later
	 * in onCreate.
	 */
	private static final class InnerDialog extends Dialog implements IAdvtButtonClickListener
	{
		protected InnerDialog(AdvtButtonInfo[] pButtonInfos, IAdvtCallback pCallback, TextInfo pTextInfo)
		{
			// The owner activity comes from the shared parameters, which must already be set;
			// mContext is read from the same field.
			super(AdvtModuleParameters.activity, android.R.style.Theme_Panel);
			
			mCallback = pCallback;
			this.mTextInfo = pTextInfo;
			this.setCancelable(false);
			this.setCanceledOnTouchOutside(false);
			
			// With no button array, built-in assets are used; entry 0 must be the background,
			// because the sizes below are read from its first bitmap.
			if(pButtonInfos == null)
				loadDefault();
			else
				mButtonInfos = pButtonInfos;
			
			DisplayMetrics dm = new DisplayMetrics();
			mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
			// Default caption is 16 black with a width of half the screen width; the paddingTop
			// set here is replaced below.
			if(this.mTextInfo == null)
			{
				this.mTextInfo = new TextInfo();
				this.mTextInfo.fontSize = 16;
				this.mTextInfo.fontColor = Color.BLACK;
				this.mTextInfo.paddingTop = (int)(mButtonInfos[0].mButton[0].getHeight() * 0.3f);
				this.mTextInfo.width = (int)(dm.widthPixels * 0.5f);
			}
			
			Bitmap bgTmp = mButtonInfos[0].mButton[0];
			// Screen-to-background ratios; e.g. a 1280x720 screen and a 1024x600 background give
			// coeffX 1.25 and coeffY 1.2.
			float coeffX = dm.widthPixels / (( bgTmp.getWidth() * 1f));
			float coeffY = dm.heightPixels / (( bgTmp.getHeight() * 1f));
			// paddingTop becomes element 0 of the point {50, 0} after it is repositioned with the
			// text width and both ratios.
			this.mTextInfo.paddingTop = AdvtButtonInfo.BitmapsBuilder.reposition(new int[]{50, 0}, 0, this.mTextInfo.width, coeffX, coeffY)[0];
			
			// Runs after the ratios are read, so they are taken from the unscaled background.
			AdvtButtonInfo.BitmapsBuilder.scaleForThisWindow(mButtonInfos);
		}
		
		private void loadDefault()
		{
			int[] btnOkPos;
			int[] btnCancelPos;
			Bitmap[] bg, btnOk, btnCancel;
			
			bg = new Bitmap[2];
			btnOk = new Bitmap[2];
			btnCancel = new Bitmap[2];
			int[] bgPos = new int[2];
			
			// Positions are in the 1024x600 background's coordinates: Cancel at x 150, OK at x
			// 650, both at y 400.
			btnOkPos = new int[] {650, 400};
			btnCancelPos = new int[] {150, 400};
		
			// Both background slots hold the same bitmap; each button gets two separate images,
			// suffixed _0 and _1.
			bg[0] = bg[1] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/reklama_bg_2.png", 1024, 600);
			btnOk[0] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/ok_0.png", 235, 137);
			btnOk[1] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/ok_1.png", 235, 137);
			btnCancel[0] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/cancel_0.png", 235, 137);
			btnCancel[1] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/cancel_1.png", 235, 137);

			mButtonInfos = new AdvtButtonInfo[]
			{
				new AdvtButtonInfo(bg, bgPos, AdvtButtonType.BACKGROUND),
				new AdvtButtonInfo(btnOk, btnOkPos, AdvtButtonType.OK),
				new AdvtButtonInfo(btnCancel, btnCancelPos, AdvtButtonType.CANCEL)
			};
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			
			onSetContentView();
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			return super.onTouchEvent(event);
		}
		
		protected void onSetContentView()
		{
			AdvtModuleParameters.globalListener.onSpecShow();
			
			// Kept in the shared parameters because ChangeLayout2 adds the ad layout to this frame
			// and ChangeLayout removes it from there.
			AdvtModuleParameters.specStatLayout = new FrameLayout(mContext);
			DisplayMetrics dm = new DisplayMetrics();
			mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels, Gravity.CENTER);
			FrameLayout.LayoutParams lpBg = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			
			AdvtDialogView view = new AdvtDialogView(mButtonInfos, this);
			
			AdvtModuleParameters.specStatLayout.addView(view, lpBg);
			AdvtModule.changeLayout2(Gravity.CENTER, 102);
			
			TextView tv = new TextView(mContext);
			tv.setTextSize(mTextInfo.fontSize);
			tv.setPadding(0, mTextInfo.paddingTop, 0, 0);
			tv.setText(AdvtModuleParameters.spec_d_ph);
			tv.setTextColor(mTextInfo.fontColor);
			// The caption is anchored top-center over the background, and its vertical offset
			// comes from paddingTop.
			AdvtModuleParameters.specStatLayout.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
			try
			{
				// A failure while setting the width is ignored and the caption keeps its
				// wrap-content width.
				tv.setWidth(mTextInfo.width);
			}
			catch(Exception e)
			{
				
			}
			
			this.setContentView(AdvtModuleParameters.specStatLayout, lp);
		}
		
		@Override
		public void onButtonClick(AdvtButtonType pType)
		{
			// The dialog is dismissed and isSpecNow is cleared first, so a later show() can
			// succeed even if the callback, listener or web page step fails.
			this.dismiss();
			AdvtModuleParameters.isSpecNow = false;
			if(mCallback != null)
				mCallback.completedAdvtDialogWork();
			AdvtModuleParameters.globalListener.onSpecButtonPressed(pType);
			
			try
			{
				// Only OK with sdkType M opens MBaner.mLink and sends the "1001" statistic; any
				// exception here is dropped after the dialog has already closed.
				if(pType == AdvtButtonType.OK)
					if(AdvtModule.sdkType == AdvtSdkType.M)
					{
						new WebViewDialog(mContext, MBaner.mLink).show();
						MClickStatictic.sendStatictic(AdvtModuleParameters.appNumber,AdvtModuleParameters.platform, AdvtModuleParameters.appVersion, AdvtModuleParameters.positionIndex, "1001", AdvtModuleParameters.pin);
					}
			}
			catch(Exception e)
			{
				
			}
		}
		
		/**
		 * Field initialisers run after super() and before the constructor body, so mContext is
		 * already set when the constructor reads display metrics.
		 */
		protected Activity mContext = AdvtModuleParameters.activity;
		protected AdvtButtonInfo[] mButtonInfos;
		protected IAdvtCallback mCallback;
		protected TextInfo mTextInfo;
	}
}
