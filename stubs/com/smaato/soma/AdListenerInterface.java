// Stand-in for the Smaato SDK (com.smaato.soma): the single callback a BannerView reports to, for
// success and failure alike (told apart by the banner's error code).
package com.smaato.soma;

public interface AdListenerInterface {

	void onReceiveAd(AdDownloaderInterface downloader, ReceivedBannerInterface banner);
}
