/*
 * Callbacks a WebViewDialog fires when it is shown and closed.
 */
package com.module.webviewmodule;

public interface WebViewListener {
	
	public void onWebViewDismiss();
	public void onWebViewShow();

}
