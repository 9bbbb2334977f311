/*
 * Draws every AdvtButtonInfo bitmap at its top-left position and tracks presses by hand. Each
 * entry's mActivated flag is set on touch-down inside it. It is cleared on touch-up, and a click
 * is reported only when the release lands inside the same entry.
 */
package com.elrerix.ad;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A class representing drawing with the same content as the dialog, with buttons advertisements. 
 */
class AdvtDialogView extends View
{
	public AdvtDialogView(AdvtButtonInfo[] pButtons, IAdvtButtonClickListener pListener)
	{
		super(AdvtModuleParameters.activity);
		this.mButtons = pButtons;
		this.mListener = pListener;
	}
	
	private AdvtButtonInfo[] mButtons;
	private IAdvtButtonClickListener mListener;
	
	@Override
	protected void onDraw(Canvas canvas) 
	{
		for(int i=0;i<mButtons.length;i++)
		{
			AdvtButtonInfo btn = mButtons[i];
			// An activated entry draws mButton[1], so every pressable entry needs at least two
			// bitmaps.
			int stateIndex = btn.mActivated ? 1 : 0;
			float posX = btn.mPositionTopLeft[0];
			float posY = btn.mPositionTopLeft[1];
			canvas.drawBitmap(btn.mButton[stateIndex], posX, posY, null);
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float posX = event.getX();
		float posY = event.getY();
		// Index 0 is drawn but never hit-tested, so the first entry (the one scaleForThisWindow
		// uses for its reference size) can never be pressed.
		for(int i=1;i<mButtons.length;i++)
		{
			AdvtButtonInfo btn = mButtons[i];
			boolean in =isIn(posX, posY, btn);
			if(event.getAction() == MotionEvent.ACTION_DOWN) 
			{
				if(in)
				{
					btn.mActivated = true;
				}
				else
				{
					btn.mActivated = false;
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP) 
			{
				boolean wasActivated = btn.mActivated;
				btn.mActivated = false;
				// A click is reported only when a listener exists, the button was pressed and the
				// release point lies within the button.
				if(mListener != null && in && wasActivated)
					mListener.onButtonClick(btn.mType);
			}
		}
		// Returning true keeps the following events of the gesture, including ACTION_UP, coming to
		// this view. invalidate() then redraws the changed press states.
		super.onTouchEvent(event);
	    invalidate();
	    return true;
	}

	private boolean isIn(float posX, float posY, AdvtButtonInfo btn)
	{
		float posBtnXleft = btn.mPositionTopLeft[0];
		float posBtnYtop = btn.mPositionTopLeft[1];
		float posBtnXright = btn.mPositionTopLeft[0] + btn.mButton[0].getWidth();
		float posBtnYbottom = btn.mPositionTopLeft[1] + btn.mButton[0].getHeight();
		// The bounds are strict, so edge points count as outside. A button at x=10 with width 100
		// accepts x only strictly between 10 and 110.
		return posX > posBtnXleft && posX < posBtnXright &&
				posY > posBtnYtop && posY < posBtnYbottom;
	}
	
}
