// Stand-in for the JumpTap SDK (com.jumptap.adtag): the callbacks a JtAdView reports to.
package com.jumptap.adtag;

public interface JtAdViewListener {

	void onNewAd(JtAdView adView, int widthInPixels, String adType);

	void onNoAdFound(JtAdView adView, int adStatus);

	void onAdError(JtAdView adView, int adStatus, int errorCause);

	void onBeginAdInteraction(JtAdView adView, int adStatus);

	void onEndAdInteraction(JtAdView adView, int adStatus);

	void onFocusChange(JtAdView adView, int width, boolean isInnerFrame);

	void onHide(JtAdView adView, int width);

	void onInterstitialDismissed(JtAdView adView, int adStatus);
}
