/*
 * Shows a web page in a full-screen translucent dialog with a close button. The constructor builds
 * a FrameLayout holding a LinearLayout for the WebView and a close image at the top right, and
 * starts loading url. The inner WebViewClient shows a progress dialog while each page loads and
 * reveals the hidden close image once a page finishes. WebViewListener, when set, is told on show,
 * on the close button and on back, and onStop destroys the WebView.
 */
package com.module.webviewmodule;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class WebViewDialog extends Dialog {
	
	
	private String url;
	/**
	 * Used to build the views and to start activities for non-web links; the constructor casts it
	 * to Activity, so it must be one.
	 */
	private Context context;
	
	private ProgressDialog mSpinner;
	private WebView webView;
	private FrameLayout frameLayout;
	/**
	 * One LayoutParams object shared by all instances and given to each WebView in setUpWebView.
	 */
	private static final FrameLayout.LayoutParams FILL = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	private LinearLayout linearLayout;
	private ImageView imageView;
	/**
	 * The dialog itself, kept so the close button's click listener can dismiss it.
	 */
	private WebViewDialog ittadDialog;
	/**
	 * May stay null; every call on it is guarded.
	 */
	private WebViewListener webViewListener;
	
	
	/**
	 * Call before show so onWebViewShow is delivered; a listener set later only gets the dismiss
	 * calls.
	 */
	public void setListener(WebViewListener webViewListener) {
		this.webViewListener = webViewListener;
	}

	public WebViewDialog(Context context, String url) {
		// A translucent theme without a title bar, so only the views built below are drawn over
		// the activity.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		
		this.context = context;
		ittadDialog = this;
		this.url = url;
		 // Built now, but shown only from onPageStarted and dismissed from onPageFinished and
		 // onStop.
		 mSpinner = new ProgressDialog(getContext());
		 mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 mSpinner.setMessage("Loading...");
		 
		 frameLayout = new FrameLayout(context);
	        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
	                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

	        frameLayout.setLayoutParams(params);

	        linearLayout = new LinearLayout(context);
	        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
	        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 17f);
	  	        linearLayout.setLayoutParams(param);
	        
	        imageView = new ImageView(context);
	        // Loads close.png at 43 by 43 and rescales it for the screen. The asset must exist,
	        // since the scaling step reads the size of the bitmap it is given.
	        imageView.setImageBitmap(BitmapBuilder2.scaleBitmapWithOneCoeff((Activity)context, BitmapBuilder2.getBitmapFromAssets((Activity)context, "advt/close.png", new int[]{43,43})));
	        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	        		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        lp.gravity = Gravity.RIGHT | Gravity.TOP;
	        imageView.setLayoutParams(lp);
	        // Added before the image, so the close image is drawn above the page.
	        frameLayout.addView(linearLayout);
	       
	        frameLayout.addView(imageView);
	        setContentView(frameLayout);	        
	        
	        imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Dismisses first, which leads to onStop and the WebView's destruction, and
					// then notifies the listener.
					ittadDialog.dismiss();
					if(webViewListener!= null)
						webViewListener.onWebViewDismiss();
				}
			});
	        
	        int addMargin = (imageView.getDrawable().getIntrinsicWidth())/2;
	        // Hidden until a page finishes loading; until then only back closes the dialog.
	        imageView.setVisibility(View.INVISIBLE);
	        
	        
	        setUpWebView(addMargin);
	       
	       
	}
	

	
	private void setUpWebView(int imageMargin){
		
		webView = new WebView(context);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new CurrentWebView());
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Loading starts in the constructor, so the page can begin loading before show is called.
        webView.loadUrl(url);
        webView.setLayoutParams(FILL);
        linearLayout.addView(webView);
	}
	
	@Override
	public void onBackPressed() {
		// Notifies before super.onBackPressed dismisses the dialog.
		if(webViewListener != null)
			webViewListener.onWebViewDismiss();
		super.onBackPressed();
	}
	
	@Override
	public void show() {
		// The listener hears of the show before the dialog window appears.
		if(webViewListener != null)
			webViewListener.onWebViewShow();
		super.show();
	}
	
	@Override
	protected void onStop() {
		// Dismissed by the close button, back or a caller: the page stops and its view is freed.
		mSpinner.dismiss();
		// No code here recreates the WebView, so an instance serves one showing and the next needs
		// a new WebViewDialog.
		webView.destroy();
		super.onStop();
	}
	
	private class CurrentWebView extends WebViewClient{
		
		  @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
              // Web links load inside this view; any other scheme, such as a store or phone link,
              // goes to the app that handles it, and nowhere when no app does.
              if (!URLUtil.isNetworkUrl(url)) {
                  try {
                      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                  } catch (ActivityNotFoundException e) {
                  }
                  return true;
              }
              // Loading the link in this view and returning true keeps web navigation inside the
              // dialog; each new load calls onPageStarted again and shows the spinner.
              view.loadUrl(url);
              return true;
          }
		  
		 
          public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        	  super.onReceivedError(view, errorCode, description, failingUrl);
          }
         
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
              Log.d("Twitter-WebView", "Webview loading URL: " + url);
              super.onPageStarted(view, url, favicon);
              // Runs for every page that starts loading, not only the first.
              mSpinner.show();
          }
          
          public void onPageFinished(WebView view, String url) {
              super.onPageFinished(view, url);
              mSpinner.dismiss();
              // Colour 0 is fully transparent.
              frameLayout.setBackgroundColor(0);
              webView.setVisibility(View.VISIBLE);
              // The close image first appears here; later pages set it again with no change.
              imageView.setVisibility(View.VISIBLE);
              
          }
		
	}

}
