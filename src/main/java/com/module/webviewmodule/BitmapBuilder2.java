/*
 * Loads bitmaps from the app's assets and resizes them for the current screen. getBitmapFromAssets
 * decodes an asset and stretches it to an exact size. The two scaleBitmap methods read the display
 * size and multiply a bitmap's width and height by factors measured against an 800-wide, 480-high
 * reference. All methods are static and keep no state.
 */
package com.module.webviewmodule;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapBuilder2 {

    /**
     * normalSize must hold at least two entries, width then height. Returns null when the asset
     * can't be opened or decodeStream can't decode it, and the stream is closed in every case.
     */
    public static Bitmap getBitmapFromAssets(Activity context, String path,
            int[] normalSize) {
        boolean failed = false;
        InputStream istream = null;
        Bitmap bitmap = null;
        try {
            AssetManager mngr = context.getAssets();
            istream = mngr.open(path);
            BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
            // Setting out fields before decoding does not resize the result; decodeStream
            // overwrites them with the real size, so the bitmap is scaled to normalSize after.
            bmpOptions.outWidth = normalSize[0];
            bmpOptions.outHeight = normalSize[1];
            bitmap = BitmapFactory.decodeStream(istream, null, bmpOptions);
            if (bitmap != null)
                bitmap = scaleForCurrentDevice(bitmap, normalSize);
        } catch (IOException e) {
            failed = true;
        } finally {
            if (istream != null) {
                try {
                    istream.close();
                } catch (IOException e) {
                    Log.i("BitmapBuilder", "Failed to delete istream");
                }
            }
            if (failed) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Stretches to exactly newParams[0] by newParams[1] with filtering, so the aspect ratio is not
     * kept.
     */
    public static Bitmap scaleForCurrentDevice(Bitmap picture, int[] newParams) {
        Bitmap result = Bitmap.createScaledBitmap(picture, newParams[0],
                newParams[1], true);
        return result;
    }

    public static Bitmap scaleBitmap(Activity activity, Bitmap bitmap) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Each axis gets its own factor, so the result follows the screen's shape: on 1280 by 720,
        // 1.6 and 1.5 turn 100 by 50 into 160 by 75. The casts truncate, and a size of 0 makes
        // createScaledBitmap throw IllegalArgumentException.
        float normCoeffX = metrics.widthPixels / 800.0f;
        float normCoeffY = metrics.heightPixels / 480.0f;

        Bitmap b = Bitmap.createScaledBitmap(bitmap,
                (int) (bitmap.getWidth() * normCoeffX),
                (int) (bitmap.getHeight() * normCoeffY), true);
        return b;

    }

    /**
     * bitmap must not be null, since its width and height are read directly.
     */
    public static Bitmap scaleBitmapWithOneCoeff(Activity activity,
            Bitmap bitmap) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float normCoeffX;
        float normCoeffY;
        // One factor for both axes keeps the aspect ratio. Below 500 pixels high it is height/480,
        // so at 320 a 43-pixel side becomes 28 (28.67 truncated). From 500 up it stays at
        // 1.0416666, which is 500/480, so 43 becomes 44.
        if (metrics.heightPixels < 500) {
            normCoeffX = metrics.heightPixels / 480.0f;
            normCoeffY = metrics.heightPixels / 480.0f;
        } else {
            normCoeffX = 1.0416666f;
            normCoeffY = 1.0416666f;
        }

        Bitmap b = Bitmap.createScaledBitmap(bitmap,
                (int) (bitmap.getWidth() * normCoeffX),
                (int) (bitmap.getHeight() * normCoeffY), true);
        return b;

    }
}
