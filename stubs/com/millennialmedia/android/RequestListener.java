// Stand-in for the Millennial Media SDK (com.millennialmedia.android): the callbacks an MMAdView
// reports to.
package com.millennialmedia.android;

public interface RequestListener {

	void requestCompleted(MMAd ad);

	void requestFailed(MMAd ad, MMException error);

	void MMAdOverlayLaunched(MMAd ad);

	void MMAdRequestIsCaching(MMAd ad);
}
