/*
 * Robolectric test of WebViewDialog: it loads its URL, shows its close button once the page
 * finishes, passes links it can't load to another app, and reports show and dismiss to its
 * listener. events collects those callbacks in order, so one string checks both count and
 * sequence.
 */
package com.module.webviewmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewDialogTest {

	private final StringBuilder events = new StringBuilder();

	private WebViewDialog open(Activity activity, String url) {
		WebViewDialog dialog = new WebViewDialog(activity, url);
		// The listener is set before show so the first onWebViewShow is recorded.
		dialog.setListener(new WebViewListener() {
			@Override
			public void onWebViewShow() {
				events.append("show ");
			}

			@Override
			public void onWebViewDismiss() {
				events.append("dismiss ");
			}
		});
		dialog.show();
		return dialog;
	}

	@Test
	public void showsThePageThenCloseButtonAndBackEachDismissIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String url = "http://example.com/page";

		WebViewDialog dialog = open(activity, url);
		// The content's first child is a frame holding the WebView's container first and the close
		// button second.
		ViewGroup frame = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		WebView webView = (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
		View close = frame.getChildAt(1);
		assertTrue(dialog.isShowing());
		assertEquals("show ", events.toString());
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		// The close button stays hidden while the page loads.
		assertEquals(View.INVISIBLE, close.getVisibility());

		shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
		// Page started, then finished, reveals it.
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		// Idling the main looper runs any work the close click posted before the checks.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("show dismiss ", events.toString());

		// A link the WebView cannot load goes to the app that handles it; the page stays.
		String store = "market://details?id=com.example.app";
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, store));
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		// The link leaves as an ACTION_VIEW intent started from the activity, carrying the link as
		// its data.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(store, intent.getDataString());

		dialog = open(activity, url);
		// Back dismisses a fresh dialog the same way, adding one more show and dismiss.
		dialog.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("show dismiss show dismiss ", events.toString());
	}
}
