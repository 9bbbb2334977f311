// Stand-in for the AdMob SDK (com.google.ads): a request's settings, taken and not used.
package com.google.ads;

public class AdRequest {

	/** Why no ad came; passed to AdListener.onFailedToReceiveAd. */
	public enum ErrorCode {
	}

	public void setTesting(boolean testing) {
	}

	public void addTestDevice(String deviceId) {
	}
}
