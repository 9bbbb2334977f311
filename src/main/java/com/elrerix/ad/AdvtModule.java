/*
 * Runs the ad rotation on a background AsyncTask thread: while ads are wanted it walks the
 * configured networks in order, sizes the shared ad layout on the UI thread, starts that network's
 * request task, and blocks until the shared readyToGo flag is true again. Every blocking step uses
 * one handshake: clear readyToGo, start work elsewhere, then poll the flag in waitForAsynkTask.
 * After an ad is waited out and removed, the pass restarts from the first network, and a pass with
 * no such ad ends with a five-second pause.
 */
package com.elrerix.ad;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.FrameLayout;

public class AdvtModule extends AsyncTask<Integer, Void, Void> {

    /**
     * Type of the network being requested; the UI-thread runnable reads this field when it runs,
     * and the loop does not reassign it until waitForAsynkTask returns.
     */
    public static AdvtSdkType sdkType;
    /**
     * True once an ad was waited out in the current pass; decides whether the pass ends with the
     * five-second pause and is reset after every pass.
     */
    private static boolean receivedAdsPerLoop = false;

    @Override
    protected Void doInBackground(Integer... params) {

        // Checked only once; if false the task returns at once without entering the loop.
        if(AdvtClose.mEnabled){

            while (AdvtModuleParameters.needToShowAds) {

                // reload parameters
                //
                if (--AdvtModuleParameters.p == 0) {
                    AdvtModuleParameters.readyToGo = false;
                    GetMCServerParametersReloader gm = new GetMCServerParametersReloader();
                    gm.execute();
                    waitForAsynkTask();
                }

                // Networks are tried in array order, and a pass restarts at index 0 after an ad is
                // shown, so earlier entries take priority.
                for (int index = 0; index < AdvtModuleParameters.sdk_networks.length; index++) {

                    // pause check
                    //
                    while (AdvtModuleParameters.pause) {

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Rechecked after the pause so that stopping ads while paused takes effect
                    // before another request is made.
                    if( ! AdvtModuleParameters.needToShowAds){
                        break;
                    }

                    Log.i("advtmodule", "AdvtModule works with element number " + String.valueOf(index));
                    AdvtModuleParameters.SdkNetwork sdk = AdvtModuleParameters.sdk_networks[index];

                    // sdk_id must be a decimal string or Integer.parseInt throws
                    // NumberFormatException; a code parseByCode does not know yields Empty.
                    sdkType = AdvtSdkType.parseByCode(Integer.parseInt(sdk.sdk_id));

                    // update adsLayout
                    //
                    if( sdkType == AdvtSdkType.M ){

                        AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                    AdvtModuleParameters.ww = (int) ( AdvtModuleParameters.advtSize.getRecommendedWidth() * AdvtModuleParameters.scale*AdvtModuleParameters.scaleCoeff + 0.5f);
                                    AdvtModuleParameters.hh = (int) ( AdvtModuleParameters.advtSize.getRecommendedHeight() * AdvtModuleParameters.scale*AdvtModuleParameters.scaleCoeff + 0.5f);

                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AdvtModuleParameters.ww, AdvtModuleParameters.hh, AdvtModuleParameters.gravity);
                                AdvtModuleParameters.adsLayout.setLayoutParams(params);
                                AdvtModuleParameters.adsLayout.requestLayout();
                            }
                        });

                    }else{

                        AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                    AdvtModuleParameters.ww = (int) ( AdvtModuleParameters.advtSize.getRecommendedWidth() * AdvtModuleParameters.scale  + 0.5f);
                                    AdvtModuleParameters.hh = (int) ( AdvtModuleParameters.advtSize.getRecommendedHeight() * AdvtModuleParameters.scale  + 0.5f);

                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AdvtModuleParameters.ww, AdvtModuleParameters.hh, AdvtModuleParameters.gravity);
                                AdvtModuleParameters.adsLayout.setLayoutParams(params);
                                AdvtModuleParameters.adsLayout.requestLayout();
                            }
                        });

                    }

                    // send request to sdk
                    //
                    AdvtModuleParameters.readyToGo = false;
                    // Copy of index for the anonymous Runnable, which can only capture effectively
                    // final locals.
                    final int s = index;

                    AdvtModuleParameters.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateBanner(sdkType, s);
                            log("update banner" + String.valueOf(s));
                        }
                    });
                    waitForAsynkTask();

                    // wait for ads shown
                    //
                    if (AdvtModuleParameters.needToWaitAds) {
                        waitAdsTime(sdkType, index);

                        // Set before the Remover runs; the pass restarts from the first network
                        // unless the flag is cleared while the Remover is awaited.
                        AdvtModuleParameters.needToGoFromTheBeginning = true;
                        receivedAdsPerLoop = true;

                        AdvtModuleParameters.readyToGo = false;
                        Remover rem = new Remover();
                        rem.execute();
                        waitForAsynkTask();
                        if (AdvtModuleParameters.needToGoFromTheBeginning) {
                            AdvtModuleParameters.needToGoFromTheBeginning = false;
                            break;
                        }
                    }
                }

                if(! AdvtModuleParameters.needToShowAds){
                    break;
                }

                // A pass that showed no ad sleeps five seconds before retrying the whole list, so
                // a list where every network fails is not requested in a tight loop.
                if(! receivedAdsPerLoop){
                    try {
                        log("waiting for 5 sec");
                        Thread.sleep(5000);
                    } catch (InterruptedException e) { }

                    receivedAdsPerLoop = false;
                }
                receivedAdsPerLoop = false;
            }
            // Reached when needToShowAds turns false, not on a thread interrupt.
            Log.i("----------", "thread interrupted");

        }

        return null;
    }

    /**
     * Runs on the UI thread and starts a new AsyncTask for the chosen network with its index, as
     * an AsyncTask instance can execute only once. Empty, Mojiva and AdFonic have no case, so no
     * task starts for them and the caller's wait ends only when other code sets readyToGo.
     */
    private static void updateBanner(AdvtSdkType sdkType, int currentIndex) {
        switch (sdkType) {
            case AdMob:
                Log.i("advtmodule", "AdMob async executed!");
                log("Admob requesting");
                SdkAdmob adH = new SdkAdmob();
                adH.execute(currentIndex);
                break;
            case MMedia:
                Log.i("advtmodule", "MMedia async executed!");
                log("MMedia requesting");
                SdkMMedia sdkMMedia = new SdkMMedia();
                sdkMMedia.execute(currentIndex);
                break;
            case M:
                Log.i("advtmodule", "Sampleads async executed!");
                log("M requesting");
                SdkM sdkM = new SdkM();
                sdkM.execute(currentIndex);
                break;
            case Smaato:
                Log.i("advtmodule", "Smaato async executed!");
                log("Smaato requesting");
                SdkSmaato so = new SdkSmaato();
                so.execute(currentIndex);
                break;
            case JumpTap:
                Log.i("advtmodule", "JumpTap async executed!");
                log("JumpTap requesting");
                SdkJumpTap jt = new SdkJumpTap();
                jt.execute(currentIndex);
                break;
            case InMobi:
                Log.i("advtmodule", "InMobi async executed!");
                log("Inmobi requesting");
                SdkInmobi inmob = new SdkInmobi();
                inmob.execute(currentIndex);
                break;
        }
    }

    /**
     * Polls readyToGo every 200 ms, so the caller must clear it before starting the work it waits
     * for; if the flag is already true it returns at once. Interrupts are logged and polling
     * continues.
     */
    public static void waitForAsynkTask() {
        Log.i("advtmodule", "waitForAsynkTask | start");
        while (true) {
            if (AdvtModuleParameters.readyToGo) break;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.i("advtmodule", "waitForAsynkTask | end");
    }

    /**
     * For type M, counts up to mRefreshTime in 10 ms sleeps, e.g. 30000 ms takes about 3000 steps;
     * if the M banner goes full screen the count is ended and it waits in 100 ms steps until
     * MBaner.needToClose. Other types sleep their network's refreshTime in one call. needToWaitAds
     * is cleared at the end either way.
     */
    public static void waitAdsTime(AdvtSdkType sdkType, int index) {
        Log.i("advtmodule", "waitAdsTime | start");

        if( sdkType == AdvtSdkType.M ){

            // waiting till m banner is closed
            //
            if (AdvtModuleParameters.needToWaitAds) {
                int mCount = 0;

                while (mCount < AdvtModuleParameters.mRefreshTime) {
                    // mCount only advances when a sleep completes, so an interrupted step is
                    // repeated.
                    try {
                        Thread.sleep(10);
                        mCount += 10;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // if banner full screen
                    //
                    if (MBaner.isFullScreen) {
                        mCount = AdvtModuleParameters.mRefreshTime;

                        // wait user to push close button
                        //
                        while (!MBaner.needToClose) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }else{

            // waiting till ads hidden by defined timeout
            //
            if (AdvtModuleParameters.needToWaitAds) {
                try {
                    Thread.sleep(AdvtModuleParameters.sdk_networks[index].refreshTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

        Log.i("advtmodule", "waitAdsTime | end");
        AdvtModuleParameters.needToWaitAds = false;
    }

    /**
     * Stores visibility, position and gravity first, so they are kept even before initialization;
     * only once initialized is set does it start a new ChangeLayout task with the gravity. Any
     * exception from creating or starting the task is swallowed, leaving the stored values in
     * place.
     */
    public static void changeLayout(int gravity, int position, boolean isViewVisibleNow){
        AdvtModuleParameters.isViewVisibleNow = isViewVisibleNow;
        AdvtModuleParameters.positionIndex = position;
        AdvtModuleParameters.gravity = gravity;

        if(AdvtModuleParameters.initialized){
            try{
                ChangeLayout cl = new ChangeLayout();
                cl.execute(gravity);
                AdvtModuleParameters.positionIndex = position;
            }catch (Exception e){
            }
        }
    }

    /**
     * Same pattern as changeLayout, without touching isViewVisibleNow and starting ChangeLayout2.
     */
    public static void changeLayout2(int gravity, int position){
        AdvtModuleParameters.positionIndex = position;
        AdvtModuleParameters.gravity = gravity;

        if(AdvtModuleParameters.initialized){
            try{
                ChangeLayout2 cl2 = new ChangeLayout2();
                cl2.execute(gravity);
                AdvtModuleParameters.positionIndex = position;
            }catch (Exception e){
            }
        }
    }

    /**
     * Same pattern as changeLayout2, starting ChangeLayout3.
     */
    public static void changeLayout3(int gravity, int position){
        AdvtModuleParameters.positionIndex = position;
        AdvtModuleParameters.gravity = gravity;

        if(AdvtModuleParameters.initialized){
            try{
                ChangeLayout3 cl3 = new ChangeLayout3();
                cl3.execute(gravity);
                AdvtModuleParameters.positionIndex = position;
            }catch (Exception e){
            }
        }
    }

    /**
     * Empty body, so every log call in this class does nothing; only the Log.i calls reach logcat.
     */
    public static void log(String s){
    }
}
