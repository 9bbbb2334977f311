// Stand-in for the JumpTap SDK (com.jumptap.adtag): a plain view that, when asked for an ad,
// reports success to its listener on the main looper, as if the network had delivered a banner.
package com.jumptap.adtag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class JtAdView extends View {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private JtAdViewListener listener;

	public JtAdView(Context context, JtAdWidgetSettings settings) {
		super(context);
	}

	public void setAdViewListener(JtAdViewListener listener) {
		this.listener = listener;
	}

	public void refreshAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onNewAd(JtAdView.this, getWidth(), "banner");
			}
		});
	}
}
