// Stand-in for the JumpTap SDK (com.jumptap.adtag): hands out empty settings for a JtAdView.
package com.jumptap.adtag;

public final class JtAdWidgetSettingsFactory {

	private JtAdWidgetSettingsFactory() {
	}

	public static JtAdWidgetSettings createWidgetSettings() {
		return new JtAdWidgetSettings();
	}
}
