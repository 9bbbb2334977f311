// Stand-in for the AdMob SDK (com.google.ads): a request's settings, kept but not sent anywhere.
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

	/** Why no ad came; passed to AdListener.onFailedToReceiveAd. */
	public enum ErrorCode {
		NO_FILL
	}

	private boolean testing;
	private final List<String> testDevices = new ArrayList<String>();

	public void setTesting(boolean testing) {
		this.testing = testing;
	}

	public void addTestDevice(String deviceId) {
		testDevices.add(deviceId);
	}
}
