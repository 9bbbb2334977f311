/*
 * Holds state shared as static fields between the background ad loop, UI-thread code and the
 * per-network tasks; no instance is needed. Flags such as readyToGo, pause, needToShowAds and
 * needToWaitAds coordinate those threads, and activity, adsLayout, advtSize and sdk_networks must
 * be set before AdvtModule's loop uses them. setInvisibleAllViews hides each network's view inside
 * adsLayout.
 */
package com.elrerix.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class AdvtModuleParameters {

    public static class Server{
        public String gz;
        public String s;
        public String v;
    }

    public static class Spar{
        public String sn;
        public String sv;
    }

    public static boolean debug = true;

    public static int positionIndex;
    /**
     * While true, the ad loop spins before each network request.
     */
    public static boolean pause = false;
    public static boolean initialized = false;
    public static boolean isViewVisibleNow = true;
    /**
     * Clearing this stops the ad loop at its next check; nothing here sets it back.
     */
    public static boolean needToShowAds = true;
    /**
     * Handshake flag: a waiter clears it, starts work, then AdvtModule.waitForAsynkTask polls
     * until other code sets it true. Starting true means a wait with no prior clear returns at
     * once.
     */
    public static boolean readyToGo = true;
    /**
     * Read by the ad loop after each request; waitAdsTime clears it after the display wait.
     */
    public static boolean needToWaitAds = false;
    public static boolean adsEnabled = false;
    /**
     * Set by the loop before the Remover runs; if still true afterwards, the pass restarts from
     * the first network.
     */
    public static boolean needToGoFromTheBeginning = false;

    final static String SHARED_PARAMETERS_NAME = "com.m.ad";
    final static String SHARED_PARAMETERS_RESULT_NAME = "com.m.ad.mcparsresult";

    public static String mcServerParametersUrl;
    public static String moduleVersion;
    public static String appVersion;
    public static String mcServerResult;
    public static String ugz;
    public static String cz;
    public static String pin;
    public static String stat_ph;
    public static String spec_d_ph;
    public static String text;

    public static int stat;
    public static int spec_d;
    public static int ADVT_APP_NAME;
    public static int appNumber;
    public static int platform;
    /**
     * Display time in ms for type M ads, counted in 10 ms steps by waitAdsTime.
     */
    public static int mRefreshTime;
    /**
     * Pixel size computed on the UI thread from advtSize and scale.
     */
    public static int ww;
    public static int hh;
    /**
     * Passes of the ad loop left before parameters are reloaded; the reload fires when a decrement
     * makes it exactly zero.
     */
    public static int p;
    public static int lat;
    public static int lat_p;
    public static int gravity;
    public static int color;
    public static int DEF_PL_index;
    public static int DEF_PL_a_begin;
    public static int DEF_BL_index;
    public static int DEF_BL_a_begin;
    public static int DEF_WA_index;
    public static int DEF_CL_a_begin;
    public static int DEF_CL_index;
    public static int DEF_WA_a_begin;
    public static int DEF_TL_index;
    public static int DEF_TL_a_begin;

    public static float scale;
    /**
     * Extra factor applied to the layout size only for type M.
     */
    public static float scaleCoeff;

    public static boolean rotated;
    public static int pixels;

    public static GlobalListener globalListener;

    public static AdvtDirection advtDirection;
    public static AdvtSize advtSize;

    public static Activity activity;
    public static FrameLayout adsLayout;
    public static FrameLayout layout;
    public static FrameLayout specStatLayout;
    public static FrameLayout quitLayout;
    public static AdvtModule adsThread;

    public static Server[] sl;
    public static Spar[] spar;

    public static boolean isSpecNow = false;
    public static boolean isQuit = false;
    public static boolean isAnimationAppearInProgress = false;
    public static boolean isAnimationDisappiarInProgress = false;
    public static int animationTime = 300;
    public static String STAT_PH_DEFAULT = "Do you mind answering some easy question? You will help our company to be better.";
    public static String SPEC_D_PH_DEFAULT = "Sorry for showing you this ad.\nThanks for your understanding.";

    public static int d = -1;
    public static int c = 1;

    /**
     * One rotation entry; the order in sdk_networks is the order networks are tried.
     */
    public static class SdkNetwork {
        /**
         * Decimal string of an AdvtSdkType code, e.g. "1002" for AdMob.
         */
        public String sdk_id;
        /**
         * Time in ms a shown ad of a non-M network is kept before removal.
         */
        public int refreshTime;
        public String app_uid;
        public String p1;
        public String p2;
    }
    public static SdkNetwork[] sdk_networks;

    /**
     * set global listener
     * @param gl is implemented GlobalListener
     */
    public static void setGlobalListener(GlobalListener gl){
        globalListener = gl;
    }


    /**
     * make invisible all register views
     */
    public static void setInvisibleAllViews() {
        // The ids are the AdvtSdkType.getCode values of M, AdMob, InMobi, MMedia, Mojiva, Smaato,
        // JumpTap and AdFonic; each view found has its animation cleared and is set GONE, and
        // missing ones are skipped. Must run on the UI thread with adsLayout non-null.
        View temp;

        temp = AdvtModuleParameters.adsLayout.findViewById(1001);
        if(temp != null){
            temp.clearAnimation();
            temp.setVisibility(View.GONE);
        }

        temp = AdvtModuleParameters.adsLayout.findViewById(1002);
        if(temp != null) {
            temp.clearAnimation();
            temp.setVisibility(View.GONE);
        }

        temp = AdvtModuleParameters.adsLayout.findViewById(1004);
        if(temp != null){
            temp.clearAnimation();
            temp.setVisibility(View.GONE);
        }

        temp = AdvtModuleParameters.adsLayout.findViewById(28913);
        if(temp != null) {
            temp.clearAnimation();
            temp.setVisibility(View.GONE);
        }

        temp = AdvtModuleParameters.adsLayout.findViewById(1006);
        if(temp != null) {
            temp.clearAnimation();
            temp.setVisibility(View.GONE);
        }

        temp = AdvtModuleParameters.adsLayout.findViewById(1007);
        if(temp != null){
            temp.clearAnimation();
            temp.setVisibility(View.GONE);
        }

        temp = AdvtModuleParameters.adsLayout.findViewById(1008);
        if(temp != null) {
            temp.setVisibility(View.GONE);
            temp.clearAnimation();
        }

        temp = AdvtModuleParameters.adsLayout.findViewById(1009);
        if(temp != null){
            temp.setVisibility(View.GONE);
            temp.clearAnimation();
        }

    }
}
