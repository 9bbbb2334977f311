// Stand-in for the JumpTap SDK (com.jumptap.adtag): the ids and options of a JtAdView, taken and
// not used.
package com.jumptap.adtag;

public class JtAdWidgetSettings {

	public void setPublisherId(String publisherId) {
	}

	public void setSiteId(String siteId) {
	}

	public void setSpotId(String spotId) {
	}

	public void setRefreshPeriod(int seconds) {
	}

	public void setApplicationId(String applicationId) {
	}

	public void setApplicationVersion(String applicationVersion) {
	}
}
