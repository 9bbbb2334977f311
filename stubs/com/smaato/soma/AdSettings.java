// Stand-in for the Smaato SDK (com.smaato.soma): the ids of a BannerView, kept but not sent
// anywhere.
package com.smaato.soma;

public class AdSettings {

	private int publisherId;
	private int adspaceId;

	public void setPublisherId(int publisherId) {
		this.publisherId = publisherId;
	}

	public void setAdspaceId(int adspaceId) {
		this.adspaceId = adspaceId;
	}
}
