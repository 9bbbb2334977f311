// Stand-in for the Millennial Media SDK (com.millennialmedia.android): a plain view that, when
// asked for an ad, reports success to its listener on the main looper, as if the network had
// delivered a banner.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MMAdView extends View implements MMAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private RequestListener listener;

	public MMAdView(Context context) {
		super(context);
	}

	public void setApid(String apid) {
	}

	public void setIgnoresDensityScaling(boolean ignoresDensityScaling) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void getAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.requestCompleted(MMAdView.this);
			}
		});
	}
}
