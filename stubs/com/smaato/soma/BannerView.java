// Stand-in for the Smaato SDK (com.smaato.soma): a plain view that, when asked for a banner, calls
// its listeners on the main looper with a banner whose error code is NO_ERROR, as if the network
// had delivered one.
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BannerView extends View implements AdDownloaderInterface {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final AdSettings adSettings = new AdSettings();
	private final List<AdListenerInterface> listeners = new CopyOnWriteArrayList<AdListenerInterface>();

	public BannerView(Context context) {
		super(context);
	}

	public AdSettings getAdSettings() {
		return adSettings;
	}

	public void addAdListener(AdListenerInterface listener) {
		listeners.add(listener);
	}

	public void setAutoReloadEnabled(boolean enabled) {
	}

	public void setAutoReloadFrequency(int seconds) {
	}

	/**
	 * Always reports a delivered banner without a network request, unlike Smaato's, which can
	 * fail.
	 */
	public void asyncLoadNewBanner() {
		final ReceivedBannerInterface banner = new ReceivedBannerInterface() {
			@Override
			public ErrorCode getErrorCode() {
				return ErrorCode.NO_ERROR;
			}
		};
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (AdListenerInterface listener : listeners)
					listener.onReceiveAd(BannerView.this, banner);
			}
		});
	}
}
