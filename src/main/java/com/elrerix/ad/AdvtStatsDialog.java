/*
 * Shows a non-cancelable panel dialog with a background, OK, Cancel and "never show again"
 * buttons, plus a caption from AdvtModuleParameters.stat_ph. show() is gated by a boolean in the
 * "com.m.ad" preferences that defaults to true, and by stat equal to 1. OK opens a web page that
 * carries the app number, p, version and pin in its query, then clears that boolean.
 * Never-show-again clears the boolean only, while Cancel leaves it set so the dialog can appear on
 * a later call. The frame lives in this dialog's own mLayout and does not touch the shared ad
 * layout or isSpecNow.
 */
package com.elrerix.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.module.webviewmodule.WebViewDialog;

import java.net.URLEncoder;

public class AdvtStatsDialog
{
	private InnerDialog mInnerDialog;

	public AdvtStatsDialog(AdvtButtonInfo[] pButtonInfos, IAdvtCallback pCallback, TextInfo pTextInfo)
	{
		mInnerDialog = new InnerDialog(pButtonInfos, pCallback, pTextInfo);
	}
	
	public boolean show()
	{
		boolean bShow = false;
		// A missing key reads as true, so the dialog keeps qualifying until a press of OK or
		// never-show-again stores false.
		SharedPreferences sp = AdvtModuleParameters.activity.getSharedPreferences("com.m.ad", Activity.MODE_PRIVATE);
		boolean bNeedToShow = sp.getBoolean("com.m.ad.AdvtStatsDialog", true);
		if(bNeedToShow)
		{
			if(AdvtModuleParameters.stat == 1)
			{
				bShow = true;
				mInnerDialog.show();
			}
		}
	
		return bShow;
	}
	
	private static final class InnerDialog extends Dialog implements IAdvtButtonClickListener
	{
		protected InnerDialog(AdvtButtonInfo[] pButtonInfos, IAdvtCallback pCallback, TextInfo pTextInfo)
		{
			super(AdvtModuleParameters.activity, android.R.style.Theme_Panel);
			
			mCallback = pCallback;
			this.mTextInfo = pTextInfo;
			this.setCancelable(false);
			this.setCanceledOnTouchOutside(false);
			
			// With no button array, built-in assets are used; entry 0 must be the background,
			// because the default text metrics and ratios are read from its first bitmap.
			if(pButtonInfos == null)
				loadDefault();
			else
				mButtonInfos = pButtonInfos;
			
			DisplayMetrics dm = new DisplayMetrics();
			mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
			if(this.mTextInfo == null)
			{
				this.mTextInfo = new TextInfo();
				this.mTextInfo.fontSize = 16;
				this.mTextInfo.fontColor = Color.BLACK;
				// Defaults are in background pixels: for a 1024x600 background, padding 120 and
				// width 337 (1024 × 0.33 = 337.92, truncated).
				this.mTextInfo.paddingTop = (int)(mButtonInfos[0].mButton[0].getHeight() * 0.2f);
				this.mTextInfo.width = (int)(mButtonInfos[0].mButton[0].getWidth() * 0.33f);
			}
			
			Bitmap bgTmp = mButtonInfos[0].mButton[0];
			float coeffX = dm.widthPixels / (( bgTmp.getWidth() * 1f));
			float coeffY = dm.heightPixels / (( bgTmp.getHeight() * 1f));
			// Compound assignment truncates back to int; on a 1280x720 screen, padding 120 × 1.2 =
			// 144 and width 337 × 1.25 = 421.25 becomes 421.
			this.mTextInfo.paddingTop *= coeffY;
			this.mTextInfo.width *= coeffX;
			
			// Runs after the ratios are read, so they come from the unscaled background.
			AdvtButtonInfo.BitmapsBuilder.scaleForThisWindow(mButtonInfos);
		}
		
		private void loadDefault()
		{
			int[] btnOkPos;
			int[] btnCancelPos;
			int[] btnNeverShowAgainPos;
			Bitmap[] bg, btnOk, btnCancel, btnNeverShowAgain;
			
			bg = new Bitmap[2];
			btnOk = new Bitmap[2];
			btnCancel = new Bitmap[2];
			btnNeverShowAgain = new Bitmap[2];
			int[] bgPos = new int[2];
			
			// Three buttons lie along y 400 of the 1024x600 background; the never-show-again
			// images are wider (278) than OK and Cancel (235).
			btnNeverShowAgainPos = new int[] {70, 400};
			btnCancelPos = new int[] {390, 400};
			btnOkPos = new int[] {680, 400};
		
			bg[0] = bg[1] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/reklama_bg_1.png", 1024, 600);
			btnOk[0] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/ok_0.png", 235, 137);
			btnOk[1] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/ok_1.png", 235, 137);
			btnCancel[0] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/cancel_0.png", 235, 137);
			btnCancel[1] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/cancel_1.png", 235, 137);
			btnNeverShowAgain[0] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/never_0.png", 278, 137);
			btnNeverShowAgain[1] = AdvtButtonInfo.BitmapsBuilder.createBitmapFromAssets("advt/never_1.png", 278, 137);

			mButtonInfos = new AdvtButtonInfo[]
			{
				new AdvtButtonInfo(bg, bgPos, AdvtButtonType.BACKGROUND),
				new AdvtButtonInfo(btnOk, btnOkPos, AdvtButtonType.OK),
				new AdvtButtonInfo(btnCancel, btnCancelPos, AdvtButtonType.CANCEL),
				new AdvtButtonInfo(btnNeverShowAgain, btnNeverShowAgainPos, AdvtButtonType.NEVERSHOWAGAIN)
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
			AdvtModuleParameters.globalListener.onStatShow();
			
			mLayout = new FrameLayout(mContext);
			DisplayMetrics dm = new DisplayMetrics();
			mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels, Gravity.CENTER);
			FrameLayout.LayoutParams lpBg = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			
			AdvtDialogView view = new AdvtDialogView(mButtonInfos, this);
			
			mLayout.addView(view, lpBg);
			
			TextView tv = new TextView(mContext);
			tv.setTextSize(mTextInfo.fontSize);
			tv.setPadding(0, mTextInfo.paddingTop, 0, 0);
			tv.setText(AdvtModuleParameters.stat_ph);
			tv.setTextColor(mTextInfo.fontColor);
			// Only horizontal centering is given, so the caption sits at the top and its vertical
			// offset comes from paddingTop.
			mLayout.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
			try
			{
				tv.setWidth(mTextInfo.width);
			}
			catch(Exception e)
			{
				
			}
			
			this.setContentView(mLayout, lp);
		}
		
		@Override
		public void onButtonClick(AdvtButtonType pType)
		{
			// A failure in the page, preferences or listener is dropped; the dialog still closes and
			// the callback still runs.
			try
			{
				if(pType == AdvtButtonType.OK)
				{
					// Version and pin are URL-encoded, and appNumber and p are appended as they
					// are.
					new WebViewDialog(mContext, "http://info.example/page.php?n=" + AdvtModuleParameters.appNumber + "&p=" + AdvtModuleParameters.p + "&v=" + URLEncoder.encode(AdvtModuleParameters.appVersion) + "&di=" + URLEncoder.encode(AdvtModuleParameters.pin)).show();
					
					SharedPreferences.Editor e = AdvtModuleParameters.activity.getSharedPreferences("com.m.ad", Activity.MODE_PRIVATE).edit();
					e.putBoolean("com.m.ad.AdvtStatsDialog", false);
					// commit writes synchronously, so a later show() in the same run already reads
					// false.
					e.commit();
				}
				else if(pType == AdvtButtonType.NEVERSHOWAGAIN)
				{
					SharedPreferences.Editor e = AdvtModuleParameters.activity.getSharedPreferences("com.m.ad", Activity.MODE_PRIVATE).edit();
					e.putBoolean("com.m.ad.AdvtStatsDialog", false);
					e.commit();
				}
				
				AdvtModuleParameters.globalListener.onStatButtonPressed(pType);
			}
			catch(Exception e)
			{
				
			}
			finally
			{
				// Placed in finally so the dialog closes and the callback runs even when a step
				// above throws.
				this.dismiss();
	
				if(mCallback != null)
					mCallback.completedAdvtDialogWork();
			}
		}
		
		protected Activity mContext = AdvtModuleParameters.activity;
		protected AdvtButtonInfo[] mButtonInfos;
		protected IAdvtCallback mCallback;
		protected TextInfo mTextInfo;
		protected FrameLayout mLayout;
	}
}
