/*
 * Callbacks the host receives for dialog shows, button presses, web view closing, ad removal,
 * banner taps and received ad counts.
 */
package com.elrerix.ad;

public interface GlobalListener {
    public void onSpecShow();
    public void onSpecButtonPressed(AdvtButtonType advtButtonType);    
    public void onStatShow();
    public void onStatButtonPressed(AdvtButtonType advtButtonType);
    public void onMWebViewClosed();
    public void onAdsRemoved();
    public void onBannerPressed();
    public void onAdsReceived(int number);
}
