/*
 * Robolectric tests of the ad module's running work: setting itself up from MainActivity, the loop
 * that shows each banner network in turn inside adsLayout, turning ads off, moving the ads
 * container between layouts, and the module's own M banner fed by the test's AdServer.
 * AdTestSupport.waitFor runs the main looper in step with the wall clock, so hold times here are
 * real seconds, and tearDown's stop resets the statics each test changes.
 */
package com.elrerix.ad;

import static com.elrerix.ad.AdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.velvatro.actors.douglaskirk.AppTestSupport;
import com.velvatro.actors.douglaskirk.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

	/**
	 * The gravity the module gives the ads container: bottom edge, centred across.
	 */
	private static final int BOTTOM = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

	@After
	public void tearDown() throws Exception {
		stop();
	}

	@Test
	public void initializeStoresTheCallersValuesParsesTheConfigurationAndStartsTheModule() throws Exception {
		int d = AdvtModuleParameters.d;
		// Started without AdTestSupport's hold-time override, so the refresh times checked below
		// are the parsed ones.
		MainActivity activity = AppTestSupport.start(MainActivity.class).get();
		// Waits for the loop task to exist before checking the stored values.
		waitFor("the module", 5, () -> AdvtModuleParameters.adsThread != null);

		assertSame(activity, AdvtModuleParameters.activity);
		assertSame(AdvtSize.Small, AdvtModuleParameters.advtSize);
		assertEquals(31, AdvtModuleParameters.platform);
		assertEquals(51, AdvtModuleParameters.appNumber);
		assertEquals("1.0.0", AdvtModuleParameters.appVersion);
		assertEquals(-1, AdvtModuleParameters.color);
		assertNull(AdvtModuleParameters.text);
		assertSame(MainActivity.frameLayout, AdvtModuleParameters.layout);
		assertEquals(BOTTOM, AdvtModuleParameters.gravity);
		assertSame(AdvtDirection.VERTICAL, AdvtModuleParameters.advtDirection);
		assertEquals(47, AdvtModuleParameters.pixels); // 80 per 800 of the 470-pixel display height
		assertEquals(0.94f, AdvtModuleParameters.scaleCoeff, 1e-6f);
		assertEquals("1234567890", AdvtModuleParameters.pin);
		assertEquals("http://cc.adserver.example/cc.php?n=51&p=31&d=" + d + "&c=1&ver=1.0.0&bver=1.0.9&pin=1234567890",
				AdvtModuleParameters.mcServerParametersUrl);
		assertTrue(AdvtClose.mEnabled);
		assertEquals(3, AdvtModuleParameters.sdk_networks.length);
		String[] ids = {"1007", "1005", "1002"};
		for (int i = 0; i < 3; i++) {
			assertEquals(ids[i], AdvtModuleParameters.sdk_networks[i].sdk_id);
			assertEquals(15000, AdvtModuleParameters.sdk_networks[i].refreshTime); // ('H' - 'E') * 5000
		}
		assertEquals(99, AdvtModuleParameters.p); // 100 parsed, counted down by the first pass
		// The container starts in the activity's frame layout at 320 by 50 with the bottom
		// gravity.
		assertSame(MainActivity.frameLayout, AdvtModuleParameters.adsLayout.getParent());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) AdvtModuleParameters.adsLayout.getLayoutParams();
		assertEquals(320, params.width);
		assertEquals(50, params.height);
		assertEquals(BOTTOM, params.gravity);
		assertEquals(AsyncTask.Status.RUNNING, AdvtModuleParameters.adsThread.getStatus());
	}

	@Test
	public void rotationShowsEachNetworkInTurnForItsRefreshTimeAndPauseHoldsIt() throws Exception {
		start(1500, null);
		// The second network's server id 1005 shows up as view id 28913, as AdRulesTest maps it.
		int[] ids = {1007, 28913, 1002};
		String[] names = {"Smaato", "MMedia", "AdMob"};
		for (int i = 0; i < 3; i++) {
			int id = ids[i];
			waitFor(names[i] + " banner", 3, () -> shown(id));
			// A recorded entry reads method, argument and network, so 50 is onAdsReceived's
			// argument.
			assertTrue(events.toString(), seen("onAdsReceived 50 " + names[i]));
			// Pause is set while the second banner is up; it doesn't cut that banner's own hold
			// short.
			if (i == 1) AdvtModuleParameters.pause = true;
			double held = waitFor(names[i] + " removed", 4, () -> !shown(id));
			// More than 1.3 s on screen shows each banner keeps most of its 1.5 s hold.
			assertTrue(names[i] + " held " + held, held > 1.3);
			assertTrue(seen("onAdsRemoved " + names[i]));
			if (i == 1) {
				AppTestSupport.realTime(1);
				// A further second under pause brings no third banner; clearing pause lets the
				// loop reach it.
				assertNull(AdvtModuleParameters.adsLayout.findViewById(1002));
				AdvtModuleParameters.pause = false;
			}
		}
	}

	@Test
	public void inMobiShowsItsBannerOnItsFirstRun() throws Exception {
		// The first network becomes 1004 before the loop, so its banner is the first one shown.
		start(1000, () -> AdvtModuleParameters.sdk_networks[0].sdk_id = "1004");
		waitFor("InMobi banner", 3, () -> shown(1004));
		assertTrue(seen("onAdsReceived 50 InMobi"));
	}

	@Test
	public void disableAdvtStopsTheRotationAndANewStartKeepsAdsOff() throws Exception {
		start(1000, null);
		waitFor("Smaato banner", 3, () -> shown(1007));

		AdvtClose.disableAdvt();
		// disableAdvt ends the loop task within four seconds, before the second network's view
		// appears.
		waitFor("the loop's end", 4, () -> ended(AdvtModuleParameters.adsThread));
		assertNull(AdvtModuleParameters.adsLayout.findViewById(28913));

		AppTestSupport.stopAds();
		start(1000, null);
		// The disabled state outlives stopAds and a fresh start, and the new loop ends without
		// putting up even the first banner.
		assertFalse(AdvtClose.mEnabled);
		waitFor("the loop's end", 4, () -> ended(AdvtModuleParameters.adsThread));
		assertNull(AdvtModuleParameters.adsLayout.findViewById(1007));
	}

	@Test
	public void changeLayoutCallsMoveTheAdsContainerBetweenLayouts() throws Exception {
		MainActivity activity = start(1000, null);
		// changeLayout2 and changeLayout3 move the container into these two layouts, so the test
		// supplies them.
		AdvtModuleParameters.specStatLayout = new FrameLayout(activity);
		AdvtModuleParameters.quitLayout = new FrameLayout(activity);
		View ads = AdvtModuleParameters.adsLayout;

		AdvtModule.changeLayout2(Gravity.CENTER, 102);
		waitFor("spec/stat layout", 2, () -> ads.getParent() == AdvtModuleParameters.specStatLayout);
		AdvtModule.changeLayout(BOTTOM, 1, true);
		waitFor("main layout", 2, () -> ads.getParent() == MainActivity.frameLayout);
		// With true the container is visible back in the frame layout; with false below it is
		// GONE, though its bottom gravity returns.
		assertEquals(View.VISIBLE, ads.getVisibility());
		AdvtModule.changeLayout3(1, 101);
		waitFor("quit layout", 2, () -> ads.getParent() == AdvtModuleParameters.quitLayout);
		AdvtModule.changeLayout(BOTTOM, 1, false);
		waitFor("main layout", 2, () -> ads.getParent() == MainActivity.frameLayout);
		assertEquals(BOTTOM, ((FrameLayout.LayoutParams) ads.getLayoutParams()).gravity);
		assertEquals(View.GONE, ads.getVisibility());
	}

	@Test
	public void mBannerShowsTheServersPageAndALinkOpensTheBrowserUntilClosed() throws Exception {
		startM();
		assertTrue(shadowOf(MBaner.mBaner).getLastLoadData().data.contains("Stand-in banner"));
		assertEquals(15000, AdvtModuleParameters.mRefreshTime); // AdvtUID's 'H' - 'E', times 5000
		assertEquals(15000, AdvtModuleParameters.sdk_networks[0].refreshTime); // was 1000
		pageFinished();
		// pageFinished is what lets view 1001 show and onAdsReceived fire.
		waitFor("M banner", 2, () -> shown(1001));
		assertTrue(seen("onAdsReceived"));

		WebViewClient client = shadowOf(MBaner.mBaner).getWebViewClient();
		// A landing link is kept in the banner, which loads it and goes full screen: the container
		// grows to the 470-pixel display height.
		assertTrue(client.shouldOverrideUrlLoading(MBaner.mBaner, AdServer.LANDING_URL));
		assertTrue(MBaner.isFullScreen);
		assertTrue(seen("onBannerPressed"));
		assertEquals(AdServer.LANDING_URL, shadowOf(MBaner.mBaner).getLastLoadedUrl());
		assertEquals(470, AdvtModuleParameters.adsLayout.getLayoutParams().height);
		// Three frames give the cross and navigation views time to be added to the container.
		AppTestSupport.frames(3);
		assertSame(AdvtModuleParameters.adsLayout, MBaner.crossView.getParent());
		assertSame(AdvtModuleParameters.adsLayout, MBaner.navigationLayout.getParent());

		MBaner.crossView.performClick();
		assertNull(MBaner.crossView.getParent());
		// Closing restores the container to height hh, reports onMWebViewClosed and lets the
		// rotation reach the next network.
		assertEquals(AdvtModuleParameters.hh, AdvtModuleParameters.adsLayout.getLayoutParams().height);
		waitFor("browser closed", 3, () -> seen("onMWebViewClosed"));
		assertFalse(MBaner.isFullScreen);
		waitFor("next network", 3, () -> shown(28913));
	}

	@Test
	public void mBannerWhoseServerFailsIsReportedAndTheRotationGoesOn() throws Exception {
		server = AdServer.start();
		start(1000, () -> {
			AdvtModuleParameters.sdk_networks[0].sdk_id = "1001";
			AdvtModuleParameters.sl[0].s = AdServer.AD_HOST + "/missing"; // answered 404
		});
		// A 404 from the banner's server doesn't stop the loop: the next network shows and the
		// banner's WebView gets no page.
		waitFor("next network", 5, () -> shown(28913));
		assertNull(shadowOf(MBaner.mBaner).getLastLoadData());
	}

	@Test
	public void storeLinkOnMBannerOpensTheStoreAfterRemoval() throws Exception {
		MainActivity activity = startM();
		// A 1000 ms hold for the M banner; stop sets it back to 0.
		AdvtModuleParameters.mRefreshTime = 1000;
		pageFinished();
		waitFor("M banner", 2, () -> shown(1001));

		String store = "market://details?id=com.example.app";
		assertTrue(shadowOf(MBaner.mBaner).getWebViewClient().shouldOverrideUrlLoading(MBaner.mBaner, store));
		assertFalse(MBaner.isFullScreen);
		// Unlike a landing link, a store link leaves full screen off and starts no activity at
		// once; the store intent comes only after the banner is removed.
		assertNull(shadowOf(activity).getNextStartedActivity());
		waitFor("removal", 3, () -> !shown(1001));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(store, intent.getDataString());
	}
}
