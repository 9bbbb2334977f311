// Stand-in for the Smaato SDK (com.smaato.soma): the ids of a BannerView, taken and not used.
package com.smaato.soma;

public class AdSettings {

	/**
	 * Ids are ignored here; Smaato uses them to request banners.
	 */
	public void setPublisherId(int publisherId) {
	}

	public void setAdspaceId(int adspaceId) {
	}
}
