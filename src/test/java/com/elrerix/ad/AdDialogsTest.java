/*
 * Robolectric tests of the ad module's three dialogs: the quit dialog with caller-given buttons,
 * the spec dialog and the stats dialog. Each test starts MainActivity through AdTestSupport, whose
 * recording GlobalListener turns each callback into an events entry that seen matches by prefix,
 * and tearDown's stop resets the module's statics so no dialog flag carries into the next test.
 */
package com.elrerix.ad;

import static com.elrerix.ad.AdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.module.webviewmodule.WebViewDialog;
import com.velvatro.actors.douglaskirk.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

	@After
	public void tearDown() throws Exception {
		stop();
	}

	@Test
	public void advtDialogShowsTextAdsAndButtonsAndAButtonReportsItsTypeAndClosesIt() throws Exception {
		// Every network holds its banner 1000 ms, and no step runs before the rotation.
		start(1000, null);
		List<AdvtButtonType> pressed = new ArrayList<AdvtButtonType>();
		// Labels and button types pair by index; the callback only records the pressed type.
		new AdvtDialog("Quit now?", new String[] {"Yes", "No"}, new AdvtButtonType[] {AdvtButtonType.YES, AdvtButtonType.NO},
				pressed::add).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Quit now?", AppTestSupport.find(dialog.getWindow().getDecorView(), TextView.class).getText().toString());
		// Showing the dialog moves the shared ads container into quitLayout, which the next
		// assertion places inside the dialog's window.
		waitFor("ads in the dialog", 2, () -> AdvtModuleParameters.adsLayout.getParent() == AdvtModuleParameters.quitLayout);
		assertSame(dialog.getWindow().getDecorView(), AdvtModuleParameters.quitLayout.getRootView());
		// The buttons carry view ids from 5 in order, so 6 is the second one, No.
		Button no = dialog.findViewById(6);
		assertEquals("Yes", ((Button) dialog.findViewById(5)).getText().toString());
		assertEquals("No", no.getText().toString());

		new AdvtDialog("Again?", new String[] {"OK"}, new AdvtButtonType[] {AdvtButtonType.OK}, pressed::add).show();
		// A second quit dialog asked for while one is up opens nothing new.
		assertSame(dialog, ShadowDialog.getLatestDialog());

		no.performClick();
		assertEquals(List.of(AdvtButtonType.NO), pressed);
		assertFalse(dialog.isShowing());
		// One click reports only its own type, closes the dialog and leaves isQuit false.
		assertFalse(AdvtModuleParameters.isQuit);
	}

	@Test
	public void specDialogNeedsSpecDAndAnAdAndOkOnMOpensTheLinkAndSendsTheClick() throws Exception {
		startM();
		AdvtModuleParameters.spec_d = 1;
		// spec_d alone isn't enough: no banner page has finished loading yet.
		assertFalse(new AdvtSpecDialog(null, null, null).show()); // no ad up yet
		pageFinished();
		AdvtModuleParameters.spec_d = 0;
		assertFalse(new AdvtSpecDialog(null, null, null).show());

		AdvtModuleParameters.spec_d = 1;
		assertTrue(new AdvtSpecDialog(null, null, null).show());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(seen("onSpecShow"));
		// Unlike the quit dialog, this one takes the ads container into specStatLayout.
		waitFor("ads in the dialog", 2, () -> AdvtModuleParameters.adsLayout.getParent() == AdvtModuleParameters.specStatLayout);
		tap(dialog, AdvtButtonType.CANCEL);
		assertTrue(seen("onSpecButtonPressed CANCEL"));
		assertFalse(dialog.isShowing());

		assertTrue(new AdvtSpecDialog(null, null, null).show());
		// OK replaces the dialog with a WebViewDialog on the M banner's link and sends one click
		// to the test server within five seconds.
		tap(ShadowDialog.getLatestDialog(), AdvtButtonType.OK);
		assertTrue(seen("onSpecButtonPressed OK"));
		Dialog page = ShadowDialog.getLatestDialog();
		assertTrue(page instanceof WebViewDialog && page.isShowing());
		assertEquals(MBaner.mLink, AppTestSupport.pageOf(page));
		waitFor("the click statistic", 5, () -> !server.clicks().isEmpty());
		assertEquals(List.of("http://clk.stats.example/a.php?n=51&p=31&v=1.0.0&ps=102&an=1001&di=1234567890"), server.clicks());
	}

	@Test
	public void statsDialogShowsWhileStatIsOneAndOkOpensTheInfoPageForGood() throws Exception {
		start(1000, null);
		assertFalse(new AdvtStatsDialog(null, null, null).show()); // stat 0 in the configuration
		// Setting stat by hand is what lets the dialog show.
		AdvtModuleParameters.stat = 1;
		assertTrue(new AdvtStatsDialog(null, null, null).show());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(seen("onStatShow"));

		tap(dialog, AdvtButtonType.OK);
		assertTrue(seen("onStatButtonPressed OK"));
		assertFalse(dialog.isShowing());
		Dialog page = ShadowDialog.getLatestDialog();
		assertTrue(page instanceof WebViewDialog && page.isShowing());
		// The info page URL carries the module's current p value.
		assertEquals("http://info.example/page.php?n=51&p=" + AdvtModuleParameters.p + "&v=1.0.0&di=1234567890", AppTestSupport.pageOf(page));
		// Once OK has opened the page, stat still being 1 no longer brings the dialog back.
		assertFalse(new AdvtStatsDialog(null, null, null).show());
	}

	@Test
	public void statsDialogClosesAndCallsBackWhenTheListenerThrows() throws Exception {
		start(1000, null);
		AdvtModuleParameters.stat = 1;
		// This proxy replaces the recording listener, throws only from onStatButtonPressed and
		// returns null for every other call, so no events are recorded here.
		AdvtModuleParameters.setGlobalListener((GlobalListener) Proxy.newProxyInstance(GlobalListener.class.getClassLoader(),
				new Class<?>[] {GlobalListener.class}, (proxy, method, args) -> {
					if (method.getName().equals("onStatButtonPressed")) throw new IllegalStateException("listener failed");
					return null;
				}));
		List<String> callbacks = new ArrayList<String>();
		// The second argument's callback is expected once, after the button is pressed.
		assertTrue(new AdvtStatsDialog(null, () -> callbacks.add("completed"), null).show());
		Dialog dialog = ShadowDialog.getLatestDialog();

		tap(dialog, AdvtButtonType.CANCEL);
		assertFalse(dialog.isShowing());
		// The listener's exception neither keeps the dialog open nor skips the callback.
		assertEquals(List.of("completed"), callbacks);
	}

	@Test
	public void statsDialogComesBackAfterCancelButNotAfterNever() throws Exception {
		start(1000, null);
		AdvtModuleParameters.stat = 1;
		assertTrue(new AdvtStatsDialog(null, null, null).show());
		tap(ShadowDialog.getLatestDialog(), AdvtButtonType.CANCEL);
		assertTrue(seen("onStatButtonPressed CANCEL"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		assertTrue(new AdvtStatsDialog(null, null, null).show());
		tap(ShadowDialog.getLatestDialog(), AdvtButtonType.NEVERSHOWAGAIN);
		assertTrue(seen("onStatButtonPressed NEVERSHOWAGAIN"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// NEVERSHOWAGAIN stops later shows although stat is still 1, where CANCEL let the dialog
		// come back.
		assertFalse(new AdvtStatsDialog(null, null, null).show());
	}
}
