// Stand-in for the InMobi SDK (com.inmobi.androidsdk): the callbacks an IMAdView reports to.
package com.inmobi.androidsdk;

public interface IMAdListener {

	void onAdRequestCompleted(IMAdView adView);

	void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode error);

	void onShowAdScreen(IMAdView adView);

	void onDismissAdScreen(IMAdView adView);
}
