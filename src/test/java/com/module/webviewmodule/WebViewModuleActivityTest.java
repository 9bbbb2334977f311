/*
 * Starts WebViewModuleActivity under Robolectric, clicks its button and follows the dialog it
 * opens: the page its WebView loads, the toast on show, and, once the page finishes and the
 * frame's second child is clicked, the dialog closing with a toast on hide.
 */
package com.module.webviewmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.cup.webviewmodule.R;
import com.velvatro.actors.douglaskirk.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewModuleActivityTest {

	@Test
	public void buttonOpensTheDialogWithToastsForShowAndHide() {
		WebViewModuleActivity activity = AppTestSupport.start(WebViewModuleActivity.class).get();

		Button button = (Button) activity.findViewById(R.id.button1);
		assertEquals("Open", button.getText().toString());
		button.performClick();

		WebViewDialog dialog = (WebViewDialog) ShadowDialog.getLatestDialog();
		// The dialog's content holds a frame: its first child wraps the WebView, and its second
		// child is the control clicked below.
		ViewGroup frame = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		WebView webView = (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
		assertTrue(dialog.isShowing());
		assertEquals("http://habrahabr.ru", shadowOf(webView).getLastLoadedUrl());
		assertEquals("show", ShadowToast.getTextOfLatestToast());

		// Robolectric's WebView loads nothing, so onPageFinished is called on the client here,
		// before the second child is clicked.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://habrahabr.ru");
		frame.getChildAt(1).performClick();
		// Idling the main looper runs any work the click posted, so the dismissal and its toast
		// are done before the asserts.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("hide", ShadowToast.getTextOfLatestToast());
	}
}
