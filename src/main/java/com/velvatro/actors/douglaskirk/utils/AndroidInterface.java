/*
 * Lists the calls that the shared code makes into the platform layer: exiting, showing ads,
 * rating, opening social pages and the app list, sending email, the wake lock and logging
 * analytics events.
 */
package com.velvatro.actors.douglaskirk.utils;

public interface AndroidInterface {
	public void exitApp();
    public void showAirpushWallAds();
    public boolean flurryShowAds();
    public void rateIt();
    public void openFacebookPage();
    public void openTwitterPage();
    public void openAllApps();
    public void sendEmail();
    public void wakeLockAcquire();
    public void wakeLockRelease();
    public void flurryLogEvent(String eventName);
}
