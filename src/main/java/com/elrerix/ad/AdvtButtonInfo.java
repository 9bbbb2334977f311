package com.elrerix.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Objects of the class descrube buttons and used for display buttons for dialog box, etc.
 */
public final class AdvtButtonInfo
{
	/**
	 *	Constractor.
	 *
	 * @param pButton - contain image for dialog button.
	 * @param pPositionTopLeft - contain x, y coordinate of the top left corner of the button.
	 * @param pType - type of the button.
	 */
	public AdvtButtonInfo(Bitmap[] pButton, int[] pPositionTopLeft, AdvtButtonType pType)
	{
		// The arrays are stored as given, so later scaling replaces entries in the caller's arrays
		// too.
		mButton = pButton;
		mPositionTopLeft = pPositionTopLeft;
		mType = pType;
		// Every button starts unpressed, so the first image (index 0) is drawn until a touch lands
		// on it.
		mActivated = false;
	}
	
	/**
	 * This picks the image index: false draws index 0, true draws index 1.
	 */
	boolean mActivated;
	/**
	 * Contain images of the button in normal state and in state when button pressed.
	 */
	public Bitmap[] mButton;	
	/**
	 * Contain x, y coordinate of the top left corner of the button.
	 */
	public int[] mPositionTopLeft;
	/**
	 *  Type of the button. 
	 */
	public AdvtButtonType mType;
	/**
	 * Contain methods that initialize arrays Bitmap[] and scale Bitmap.
	 */
	public final static class BitmapsBuilder
	{
		/**
		 * From a file contents creates bitmap and fixed for this screen values.
		 * 
		 * @param pFileName a full path to the file containing the desired image.
		 * @param pWidth width of the resulting bitmap.
		 * @param pHeight height of the resulting bitmap.
		 * 
		 * @return new Bitmap from the file contents.
		 */
		public static Bitmap createBitmapFromAssets(String pFileName, int pWidth, int pHeight)
		{
			// Scale factors of 1 keep the bitmap at exactly pWidth by pHeight.
			return createBitmapFromAssets(pFileName, pWidth, pHeight, 1F, 1F);
		}
		
		/**
		 * From a file contents creates bitmap and fixed for this screen values.
		 * 
		 * @param pFileName a full path to the file containing the desired image.
		 * @param pWidth width of the bitmap before scaling.
		 * @param pHeight height of the bitmap before scaling.
		 * @param pScaleFactorX The value by which the X-axis scale the image. 
		 * @param pScaleFactorY The value by which the Y-axis scale the image. 
		 * 
		 * @return new Bitmap from the file contents.
		 */
		public static Bitmap createBitmapFromAssets(String pFileName, int pWidth, int pHeight, float pScaleFactorX, float pScaleFactorY)
		{
			// This returns null when the asset cannot be opened or decoded; callers must check for
			// it.
			Bitmap bmp = null;
		    InputStream istr = null;
		    try
		    {
		        // The asset path is relative to the application's assets folder and needs the
		        // module's activity to be set first.
		        istr = AdvtModuleParameters.activity.getAssets().open(pFileName);
		        BitmapFactory.Options o = new BitmapFactory.Options();
		        o.outWidth = pWidth;
		        o.outHeight = pHeight;
		        bmp = BitmapFactory.decodeStream(istr, null, o);
		    }
		    catch (IOException e)
		    {

		    }
		    finally
		    {
		        if (istr != null)
		        {
		            try
		            {
		                istr.close();
		            }
		            catch (IOException e)
		            {
		            }
		        }
		    }
		    // Scaling runs only after the stream is closed and only on a decoded bitmap. A size of
		    // 40x20 with factors 1.5 and 2 gives 60x40.
		    if(bmp != null)
		    	bmp = Bitmap.createScaledBitmap(bmp, (int)(pWidth * pScaleFactorX), (int)(pHeight * pScaleFactorY), true);
		    return bmp;
		}
		
		/**
		 * Converts the value of bitmaps sizes and coordinates of the box to a screen size.
		 * This method maintain the ratio of the parameters.
		 * 
		 * @param pValue the array Bitmaps that contain parameters to be scaled.
		 */
		public static void scaleForThisWindow(AdvtButtonInfo[] pValue) 
		{
			// Element 0 is taken as the background. Its first image sets the screen ratio for
			// every entry, so the array must not be empty.
			Activity context = AdvtModuleParameters.activity;
			DisplayMetrics metrics = new DisplayMetrics();
			context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Bitmap bg = pValue[0].mButton[0];
			// A screen 1080 pixels wide over a 540 pixel background gives coeffX 2. The X and Y
			// ratios are kept separately, so the aspect ratio may change.
			float coeffX = (metrics.widthPixels/(bg.getWidth() * 1F));
			float coeffY = (metrics.heightPixels/(bg.getHeight() * 1F));
			for(int i=0;i<pValue.length;i++)
			{
				AdvtButtonInfo info = pValue[i];	
				// The position is computed before the images are replaced, because it reads the
				// unscaled size of image 0.
				info.mPositionTopLeft = reposition(info.mPositionTopLeft, info.mButton[0].getWidth(), info.mButton[0].getHeight(), coeffX, coeffY);
				for(int k=0;k<info.mButton.length;k++)
					info.mButton[k] = scale(info.mButton[k], coeffX,  coeffY);
			}
			
		}
		
		/**
		 * Scale a source Bitmap by the given coefficients.
		 * 
		 * @param pBmp the source Bitmap to be scaled.
		 * @param pCoeffX the coefficient applied to the width of the source.
		 * @param pCoeffY the coefficient applied to the height of the source.
		 * 
		 * @return The scaled version of source.
		 */
		public static Bitmap scale(Bitmap pBmp, float pCoeffX, float pCoeffY)
		{
			// The result is truncated to whole pixels, so 33 times 1.5 gives 49.
			return Bitmap.createScaledBitmap(pBmp, (int)(pBmp.getWidth() * pCoeffX), (int)(pBmp.getHeight() * pCoeffY), true);
		}
		
		/**
		 * Reposition a source box rectangle and get a rectangle of the coordinate and sizes on the screen device.
		 * 
		 * @param pPositionTopLeft source a parameters of rectangle. 
		 * @param pHeightTopLeft source a height of rectangle.
		 * @param pWidthTopLeft source a width of rectangle.
		 * @param pWidthKoef the coefficient applied along the X axis.
		 * @param pHeightKoef the coefficient applied along the Y axis.
		 * 
		 * @return The new parameters of the rectangle.
		 */
		static int[] reposition(int[] pPositionTopLeft, int pHeightTopLeft, int pWidthTopLeft, float pWidthKoef, float pHeightKoef)
		{
			// The centre offset cancels out, so the result is the corner times the coefficient.
			// For x 100, size 40 and k 1.5, this gives (100+20)*1.5-30 = 150.
			float dispScaleX = (pPositionTopLeft[0] + pWidthTopLeft*0.5F) * pWidthKoef;
			float dispScaleY = (pPositionTopLeft[1] + pHeightTopLeft*0.5F) * pHeightKoef;
			return  new int[]{(int)(dispScaleX - pWidthTopLeft*0.5F*pWidthKoef), (int)(dispScaleY - pHeightTopLeft*0.5F*pHeightKoef)};
		}
	}
	

}
