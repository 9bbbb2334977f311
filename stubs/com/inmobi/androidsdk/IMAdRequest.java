// Stand-in for the InMobi SDK (com.inmobi.androidsdk): a request's settings, kept but not sent
// anywhere.
package com.inmobi.androidsdk;

public class IMAdRequest {

	/** Why no ad came; passed to IMAdListener.onAdRequestFailed. */
	public enum ErrorCode {
		NO_FILL
	}

	private boolean testMode;

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
}
