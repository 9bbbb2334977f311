/*
 * Wraps a non-cancelable Dialog that shows a message, a container shared with AdvtModule, and a
 * row of text buttons, then reports the tapped button's type to a listener. The static flag
 * AdvtModuleParameters.isQuit links the two classes. show() sets the flag before opening the
 * dialog, and a button click clears it, calls the listener, and dismisses. The layout is built in
 * onCreate through onSetContentView. That step also replaces the static
 * AdvtModuleParameters.quitLayout with a fresh container before calling AdvtModule.changeLayout3.
 */
package com.elrerix.ad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Class descrubes dialog box for user input.
 */
public class AdvtDialog
{
	private InnerDialog mInnerDialog;
	
	/**
	 * Creating a dialog for user input.
	 * 
	 * @param pText dialog message text.
	 * @param pButtons array of names buttons in the dialog.
	 * @param pTypes array of types buttons in the dialog.
	 * @param pListener interface listener for event of pressing a button.
	 */
	public AdvtDialog(String pText, String[] pButtons, AdvtButtonType [] pTypes, 
			IAdvtButtonClickListener pListener) 
	{
		mInnerDialog = new InnerDialog(pText, pButtons, pTypes, pListener);
	}
	
	/**
	 * Showing a dialog for user input.
	 */
	public void show()
	{
		// While isQuit is true, show() does nothing. Only a button click in the inner dialog
		// clears the flag, so any repeated call before that click is ignored.
		if(!(AdvtModuleParameters.isQuit))
		{
		AdvtModuleParameters.isQuit = true;
		mInnerDialog.show();
		}
	}	
	static final class InnerDialog extends Dialog implements IAdvtCallback
	{
		protected Activity mContext;
		protected String[] mButtons;
		IAdvtButtonClickListener mListener;
		protected String mText;
		protected AdvtButtonType[] mTypes;
		
		protected InnerDialog(String pText, String[] pButtons, AdvtButtonType[] pTypes, 
				IAdvtButtonClickListener pListener) 
				{
					super(AdvtModuleParameters.activity);
					// The window feature has to be requested before any content is set, and here
					// it happens in the constructor, before onCreate sets the content view.
					this.requestWindowFeature(Window.FEATURE_NO_TITLE);
					this.mContext = AdvtModuleParameters.activity;
					this.mButtons = pButtons;
					this.mListener = pListener;
					this.mText = pText;
					mTypes = pTypes;
					// The back key and outside taps do not close the dialog, so closing goes
					// through the button handler, which is what resets isQuit.
					this.setCancelable(false);
					this.setCanceledOnTouchOutside(false);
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
			DisplayMetrics metrics = new DisplayMetrics();
			AdvtModuleParameters.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			LinearLayout parentLinear = new LinearLayout(mContext);
			parentLinear.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams parentLinearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// message text
			FrameLayout frameLayoutText = new FrameLayout(this.mContext);
			FrameLayout.LayoutParams frameLayoutTextParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			TextView text = new TextView(mContext);
			text.setText(mText);
			text.setPadding(20, 25, 20, 0);
			text.setTextSize(14);
			// The message text size of 14 is raised to 20 on displays wider than 900 pixels.
			if (metrics.widthPixels > 900)
			{
				text.setTextSize(20);
			}
			frameLayoutText.addView(text, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
			parentLinear.addView(frameLayoutText, frameLayoutTextParams);
			// container filled by AdvtModule
			AdvtModuleParameters.quitLayout = new FrameLayout(mContext);
		    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		    AdvtModule.changeLayout3(1, 101);
			parentLinear.addView(AdvtModuleParameters.quitLayout, frameLayoutParams);
			FrameLayout temp = new FrameLayout(mContext);
			LinearLayout linear = new LinearLayout(mContext);
			linear.setOrientation(LinearLayout.HORIZONTAL);
			FrameLayout.LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			temp.addView(linear, linearParams);
			parentLinear.addView(temp, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			// buttons
			for(int i=0;i<mButtons.length;i++)
			{
	        // mTypes is read with the same index as mButtons, so pTypes must be at least as long
	        // as pButtons, or this throws ArrayIndexOutOfBoundsException. View ids start at 5.
	        Button btn = new Button(mContext);
	        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        final AdvtButtonType type = mTypes[i]; 
	        btnParams.height = 60;
	        btnParams.width = 150;
	        
	        btn.setText(mButtons[i]);
	        btn.setId(5+i);
	        btn.setOnClickListener(new View.OnClickListener()
	        {			
				@Override
				public void onClick(View v) 
				{
					// The flag is cleared before the listener runs, so a show() call made from
					// inside the listener will open a new dialog.
					AdvtModuleParameters.isQuit = false;
					mListener.onButtonClick(type);
					InnerDialog.this.dismiss();
				}
			});
	        if (metrics.widthPixels > 700)
	        {
	        	btn.setTextSize(14);
	        }
	        linear.addView(btn, btnParams);
	        if(mButtons.length <= 3)
	        {
	        	// btnParams is the same object the button already holds, so widening it after
	        	// addView still applies at layout. For example, with three or fewer buttons on a
	        	// 1080-pixel-wide screen, each button becomes 324 pixels wide instead of 150.
	        	btnParams.width = (int)(metrics.widthPixels*0.3f);
	        }
			}
			// The minimum width comes from AdvtSize.Medium.
			parentLinear.setMinimumWidth(AdvtSize.Medium.getRecommendedWidth());
			setContentView(parentLinear, parentLinearParams);
		}

		@Override
		public void completedAdvtDialogWork() 
		{
				
		}
		
		@Override
		public void onBackPressed() 
		{
			super.onBackPressed();
		}
	}
	

}
