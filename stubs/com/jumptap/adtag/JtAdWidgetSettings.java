// Stand-in for the JumpTap SDK (com.jumptap.adtag): the ids and options of a JtAdView, kept but
// not sent anywhere.
package com.jumptap.adtag;

public class JtAdWidgetSettings {

	private String publisherId;
	private String siteId;
	private String spotId;
	private int refreshPeriod;
	private String applicationId;
	private String applicationVersion;

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public void setSpotId(String spotId) {
		this.spotId = spotId;
	}

	public void setRefreshPeriod(int seconds) {
		this.refreshPeriod = seconds;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}
}
