// Stand-in for the InMobi SDK (com.inmobi.androidsdk): a request's settings, taken and not used.
package com.inmobi.androidsdk;

public class IMAdRequest {

	/** Why no ad came; passed to IMAdListener.onAdRequestFailed. */
	public enum ErrorCode {
	}

	public void setTestMode(boolean testMode) {
	}
}
