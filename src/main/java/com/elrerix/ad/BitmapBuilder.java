/*
 * Static helpers that load images from the activity's assets and resize bitmaps. One path resizes
 * to an exact size, one scales each axis by the screen's ratio to an 800x480 baseline, and one
 * applies a single factor to both axes.
 */
package com.elrerix.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapBuilder
{
	/**
	 * Returns null when opening fails with an IOException or the stream cannot be decoded, and
	 * closes the stream in every case; pSize must hold width and height.
	 */
	public static Bitmap getBitmapFromAssets(Activity pActivity, String pPath, int[] pSize)
	{
		InputStream istream = null;
		Bitmap image = null;
		boolean failed = false;
		try
		{
			istream = pActivity.getAssets().open(pPath);
			BitmapFactory.Options bop = new BitmapFactory.Options();
			bop.outWidth = pSize[0];
			bop.outHeight = pSize[1];
			// The outWidth and outHeight set above are outputs of decoding, so the image is
			// decoded at its asset size and then scaled to pSize.
			image = BitmapFactory.decodeStream(istream, null, bop);
			if (image != null)
				image = scaleForCurrentDevice(image, pSize);
		}
		catch (IOException e)
		{
			failed = true;
		}
		finally
		{
			if (istream != null)
			{
				try
				{
					istream.close();
				}
				catch (IOException e)
				{
					Log.i("BitmapBuilder", "Failed to delete istream");
				}
			}
			// failed is set only by an IOException, and it then discards any image so the caller
			// gets null.
			if (failed)
			{
				image = null;
			}
		}

		return image;
	}
	
	public static Bitmap scaleForCurrentDevice(Bitmap pBmp, int[] pSize)
	{
		Bitmap scaled = Bitmap.createScaledBitmap(pBmp, pSize[0], pSize[1], true);
		return scaled;
	}
	
	public static Bitmap scaleBitmap(Activity activity, Bitmap pBmp)
	{
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		final float DEF_SCREEN_WIDTH = 800;
		float DEF_SCREEN_HEIGHT = 480;

		// Axes scale independently, so aspect can change; e.g. a 1280x720 screen gives 1.6 and
		// 1.5, and a 100x50 bitmap becomes 160x75.
		float coeffX = dm.widthPixels / DEF_SCREEN_WIDTH;
		float coeffY = dm.heightPixels / DEF_SCREEN_HEIGHT;


		Bitmap out = Bitmap.createScaledBitmap(pBmp,
				(int) (pBmp.getWidth() * coeffX),
				(int) (pBmp.getHeight() * coeffY), true);

		return out;
	}
	
	public static Bitmap scaleBitmapWithOneCoeff(Activity activity, Bitmap pBmp)
	{
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		float coeffX;
		float coeffY;
		
		// Under 500 px tall, one factor of height/480 keeps the aspect, e.g. 360 px gives 0.75;
		// taller screens always use 800/768 ≈ 1.042.
		if(dm.heightPixels < 500)
		{
			coeffX = dm.heightPixels / (480f);
			coeffY = dm.heightPixels / (480f);
		}
		else
		{
			coeffX = 800f / 768f;
			coeffY = 800f / 768f;
		}

		Bitmap out = Bitmap.createScaledBitmap(pBmp,
				(int) (pBmp.getWidth() * coeffX),
				(int) (pBmp.getHeight() * coeffY), true);

		return out;
	}
}
