// Stand-in for the InMobi SDK (com.inmobi.androidsdk): a plain view that, when asked for an ad,
// reports success to its listener on the main looper, as if the network had delivered a banner.
package com.inmobi.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class IMAdView extends View {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IMAdListener listener;

	public IMAdView(Context context, int adUnit, String appId) {
		super(context);
	}

	public void setIMAdRequest(IMAdRequest request) {
	}

	/**
	 * Ignored here; no new ad follows the first.
	 */
	public void setRefreshInterval(int seconds) {
	}

	public void setIMAdListener(IMAdListener listener) {
		this.listener = listener;
	}

	public void loadNewAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdRequestCompleted(IMAdView.this);
			}
		});
	}
}
