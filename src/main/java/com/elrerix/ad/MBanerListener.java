/*
 * Callbacks through which MBaner and MBanerLoader report whether an ad page loaded.
 */
package com.elrerix.ad;

public interface MBanerListener {
	
	public void onFailedToReceiveAds();
	public void onReceiveAds();
}
