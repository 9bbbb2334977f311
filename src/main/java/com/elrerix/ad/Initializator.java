/*
 * Sets up the ad module from the host activity by filling the shared static fields of
 * AdvtModuleParameters, then starts the asynchronous configuration fetch. initialize runs the
 * steps in a fixed order. Start parameters come before the phone identifier, the identifier before
 * the request URL that embeds it, and the ad container only after activity, layout and gravity are
 * stored. The whole sequence is skipped while the shared initialized flag is set;
 * GetMCServerParameters sets it after a successful fetch. initializeExtraData is called separately
 * and has to run before the fetch if refresh intervals are to use its indexes.
 */
package com.elrerix.ad;

import static com.elrerix.ad.AdvtModuleParameters.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.FrameLayout;

import java.net.URLEncoder;

public class Initializator {

    public static void initialize(
            Activity activity,
            AdvtSize advtSize,
            int platform,
            int appNumber,
            String appVersion,
            int color,
            String text,
            FrameLayout layout,
            int gravity,
            String videoAdIdName,
            AdvtDirection advtDirection,
            int pixels) {
        // The flag is raised by the fetch's completion callback, so a second call made before that
        // callback runs repeats every step.
        if (!initialized) {
            Log.i("advtmodule", "initializeAsyncTaskWork");
            initializeAsyncTaskWork(activity);

            Log.i("advtmodule", "initializeStartParameters");
            initializeStartParameters(activity, advtSize, platform, appNumber, appVersion, color, text, layout, gravity, advtDirection, pixels);

            Log.i("advtmodule", "initializePhoneParameters");
            initializePhoneParameters();

            Log.i("advtmodule", "initializeMCUrl");
            initializeMCUrl();

            Log.i("advtmodule", "initializeAdvtModuleRemoveAds");
            initializeAdvtModuleRemoveAds();

            Log.i("advtmodule", "initializeAdvtModule");
            initializeAdvtModule();

            Log.i("advtmodule", "initializeMCServerParameters");
            initializeMCServerParameters();
        }
    }

    public static void initializeStartParameters(
            Activity activity,
            AdvtSize advtSize,
            int platform,
            int appNumber,
            String appVersion,
            int color,
            String text,
            FrameLayout layout,
            int gravity,
            AdvtDirection advtDirection,
            int pixels) {
        AdvtModuleParameters.activity = activity;
        AdvtModuleParameters.advtSize = advtSize;
        AdvtModuleParameters.platform = platform;
        AdvtModuleParameters.appNumber = appNumber;
        AdvtModuleParameters.appVersion = appVersion;
        AdvtModuleParameters.moduleVersion = "1.0.9";
        AdvtModuleParameters.color = color;
        AdvtModuleParameters.text = text;
        AdvtModuleParameters.layout = layout;
        AdvtModuleParameters.gravity = gravity;
        AdvtModuleParameters.scale = activity.getResources().getDisplayMetrics().density;
        AdvtModuleParameters.advtDirection = advtDirection;
        AdvtModuleParameters.pixels = pixels;

        // scaleCoeff compares the requested pixels with a 320 dp width or a 50 dp height. At
        // density 2.0, 640 horizontal pixels give 640 / (320 * 2.0) = 1.0.
        switch (AdvtModuleParameters.advtDirection) {
            case HORIZONTAL:
                scaleCoeff = pixels / (320.0f * scale);
                break;
            case VERTICAL:
                scaleCoeff = pixels / (50.0f * scale);
                break;
        }

        // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 and a
        // recommended width of 320 give 480.5, stored as 480.
        ww = (int)(scale * advtSize.getRecommendedWidth() + 0.5f);
        hh = (int)(scale * advtSize.getRecommendedHeight() + 0.5f);
    }

    public static void initializePhoneParameters() {
        String pin;
        // ANDROID_ID is preferred. The telephony device ID is used only when ANDROID_ID is null or
        // has three characters or fewer, and a fixed string is the last resort.
        String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (android_id != null && android_id.length() > 3) {
            pin = android_id;
        } else {
            final TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice;
            tmDevice = tm.getDeviceId();
            if (tmDevice != null && tmDevice.length() > 3) pin = tmDevice;
            else pin = "1234567890";
        }
        AdvtModuleParameters.pin = pin;
    }

    /**
     * execute starts the fetch asynchronously, so this method returns before any parameters are
     * parsed. Exceptions from starting the fetch are swallowed.
     */
    public static void initializeMCServerParameters() {
        try {
            (new GetMCServerParameters()).execute();
        } catch (Exception e) {}
    }

    public static void initializeAdvtModuleRemoveAds() {
        AdvtClose.initialize();
    }

    public static void initializeAdvtModule() {
        // The container is added to the host layout at the recommended size, converted from dp
        // with the current density and rounded as in initializeStartParameters. It needs activity,
        // advtSize, layout and gravity to be set first.
        AdvtModuleParameters.adsLayout = new FrameLayout(AdvtModuleParameters.activity);
        AdvtModuleParameters.adsLayout.setBackgroundColor(Color.TRANSPARENT);
        final float scale = activity.getResources().getDisplayMetrics().density;
        int width = (int) (AdvtModuleParameters.advtSize.getRecommendedWidth() * scale + 0.5f);
        int height = (int) (AdvtModuleParameters.advtSize.getRecommendedHeight() * scale + 0.5f);
        AdvtModuleParameters.layout.addView(AdvtModuleParameters.adsLayout, new FrameLayout.LayoutParams(width, height, AdvtModuleParameters.gravity));
    }

    /**
     * These indexes and base values feed the parsers' refresh time formula, which reads
     * DEF_PL_index and DEF_PL_a_begin.
     */
    public static void initializeExtraData(
            int ADVT_APP_NAME,
            int DEF_PL_index,
            int DEF_CL_index,
            int DEF_BL_index,
            int DEF_TL_index,
            int DEF_WA_index,
            int DEF_PL_a_begin,
            int DEF_CL_a_begin,
            int DEF_BL_a_begin,
            int DEF_TL_a_begin,
            int DEF_WA_a_begin
           ) {
        AdvtModuleParameters.ADVT_APP_NAME = ADVT_APP_NAME;
        AdvtModuleParameters.DEF_PL_index = DEF_PL_index;
        AdvtModuleParameters.DEF_CL_index = DEF_CL_index;
        AdvtModuleParameters.DEF_BL_index = DEF_BL_index;
        AdvtModuleParameters.DEF_TL_index = DEF_TL_index;
        AdvtModuleParameters.DEF_WA_index = DEF_WA_index;
        AdvtModuleParameters.DEF_PL_a_begin = DEF_PL_a_begin;
        AdvtModuleParameters.DEF_CL_a_begin = DEF_CL_a_begin;
        AdvtModuleParameters.DEF_BL_a_begin = DEF_BL_a_begin;
        AdvtModuleParameters.DEF_TL_a_begin = DEF_TL_a_begin;
        AdvtModuleParameters.DEF_WA_a_begin = DEF_WA_a_begin;
    }

    public static void initializeMCUrl() {
        // pin must already be set by initializePhoneParameters. d and c are read as they stand
        // now, before the fetch assigns d. Version and pin are URL-encoded; the other values are
        // appended as they are.
        AdvtModuleParameters.mcServerParametersUrl = "http://cc.adserver.example/cc.php?n=" + appNumber + "&p=" + platform + "&d=" + d + "&c=" + c + "&ver=" + URLEncoder.encode(appVersion) + "&bver=" + moduleVersion + "&pin=" + URLEncoder.encode(pin);
    }

    public static void initializeAsyncTaskWork(Activity activity) {
        try {
            // The task is created on the calling thread but never executed, and then the calling
            // thread sleeps 500 ms before setup continues.
            AsyncTask task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }
            };
            try {
                Thread.currentThread();
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception err) {
            Log.e("advtmodule", "initializeAsyncTaskWork EXECUTE ERROR! dummy asynctask");
        }
    }
}
