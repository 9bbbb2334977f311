/*
 * Robolectric tests of single rules of the ad module: how network codes map to types and view ids,
 * how a refresh time comes from the app uid, how the configuration URL encodes the version, what
 * happens when the pass count runs out, and how dialog buttons scale to the screen. The fields
 * keep the statics some tests overwrite, so tearDown can put them back after stop.
 */
package com.elrerix.ad;

import static com.elrerix.ad.AdTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

	/**
	 * Captured when the test instance is made, before any test changes them.
	 */
	private final Activity activity = AdvtModuleParameters.activity;
	private final int index = AdvtModuleParameters.DEF_PL_index;
	private final int begin = AdvtModuleParameters.DEF_PL_a_begin;

	@After
	public void tearDown() throws Exception {
		stop();
		AdvtModuleParameters.activity = activity;
		AdvtModuleParameters.DEF_PL_index = index;
		AdvtModuleParameters.DEF_PL_a_begin = begin;
	}

	@Test
	public void sdkCodesMapServerIdsToTypesAndTypesToViewIds() {
		int[] serverIds = {1001, 1002, 1004, 1005, 1006, 1007, 1008, 1009};
		int[] viewIds = {1001, 1002, 1004, 28913, 1006, 1007, 1008, 1009};
		AdvtSdkType[] types = {AdvtSdkType.M, AdvtSdkType.AdMob, AdvtSdkType.InMobi, AdvtSdkType.MMedia,
				AdvtSdkType.Mojiva, AdvtSdkType.Smaato, AdvtSdkType.JumpTap, AdvtSdkType.AdFonic};
		for (int i = 0; i < types.length; i++) {
			assertSame(types[i], AdvtSdkType.parseByCode(serverIds[i]));
			assertEquals(viewIds[i], types[i].getCode());
		}
		// parseByCode takes server ids only: 1003 is unknown and the view id 28913 isn't a server
		// id, so both give Empty, whose code is -1.
		assertSame(AdvtSdkType.Empty, AdvtSdkType.parseByCode(1003));
		assertSame(AdvtSdkType.Empty, AdvtSdkType.parseByCode(28913));
		assertEquals(-1, AdvtSdkType.Empty.getCode());
	}

	@Test
	public void refreshTimeOfZeroFallsBackTo20SecondsAndAShortAppUidKeepsNone() {
		// app_uid "APP_UID_PLACEHOLDER_" has 'H' at 13 and 20 characters
		assertEquals(20000, parsedRefreshTime(13, 'H'));
		// Begin 'H' against the 'H' at 13 gives ('H' - 'H') * 5000 = 0 ms, which falls back to
		// 20000; index 20 lies past the last character of the 20-character uid, and the time stays
		// 0 with no fallback.
		assertEquals(0, parsedRefreshTime(20, 'E'));
	}

	private static int parsedRefreshTime(int index, char begin) {
		AdvtModuleParameters.DEF_PL_index = index;
		AdvtModuleParameters.DEF_PL_a_begin = begin;
		// doInBackground is called directly, so the parse runs on the test thread, and the test
		// needs it to return true.
		assertTrue(new GetMCServerParameters().doInBackground());
		return AdvtModuleParameters.sdk_networks[0].refreshTime;
	}

	@Test
	public void theConfigurationUrlCarriesAVersionWithSpacesAndAmpersandsEncoded() {
		String version = AdvtModuleParameters.appVersion;
		AdvtModuleParameters.appVersion = "1.0 beta&x";
		Initializator.initializeMCUrl();
		AdvtModuleParameters.appVersion = version;
		// Space becomes + and & becomes %26 under form encoding, so the version can't split the
		// query.
		assertTrue(AdvtModuleParameters.mcServerParametersUrl, AdvtModuleParameters.mcServerParametersUrl.contains("&ver=1.0+beta%26x&bver="));
	}

	@Test
	public void passCountRunningOutReloadsTheConfigurationAndTheLoopGoesOn() throws Exception {
		// With p at 1 the first pass uses up the count; the configuration is parsed again, p
		// returns to 100 and the banner still shows.
		start(1000, () -> AdvtModuleParameters.p = 1);
		waitFor("Smaato banner", 3, () -> shown(1007));
		assertEquals(100, AdvtModuleParameters.p);
		assertEquals(15000, AdvtModuleParameters.sdk_networks[0].refreshTime); // parsed again: was 1000
	}

	@Test
	public void buttonsAreScaledAndRepositionedByTheBackgroundsRatioToTheScreen() {
		AdvtModuleParameters.activity = Robolectric.buildActivity(Activity.class).setup().get();
		// a 160 x 470 background on the 320 x 470 screen: x times 2, y times 1
		Bitmap background = Bitmap.createBitmap(160, 470, Bitmap.Config.ARGB_8888);
		Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		AdvtButtonInfo button = new AdvtButtonInfo(new Bitmap[] {image, image}, new int[] {50, 100}, AdvtButtonType.OK);
		AdvtButtonInfo.BitmapsBuilder.scaleForThisWindow(new AdvtButtonInfo[] {
				new AdvtButtonInfo(new Bitmap[] {background}, new int[] {0, 0}, AdvtButtonType.BACKGROUND), button});

		// Position and size scale by their axis ratio: x 50 × 2 = 100, y 100 × 1 = 100, width 30 ×
		// 2 = 60, height 20 × 1 = 20.
		assertArrayEquals(new int[] {100, 100}, button.mPositionTopLeft);
		for (Bitmap scaled : button.mButton) {
			assertEquals(60, scaled.getWidth());
			assertEquals(20, scaled.getHeight());
		}
	}
}
