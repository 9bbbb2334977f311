// Stand-in for the Smaato SDK (com.smaato.soma): the source that reports a received banner;
// BannerView is one.
package com.smaato.soma;

public interface AdDownloaderInterface {
}
