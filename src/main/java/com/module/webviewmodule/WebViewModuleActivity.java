/*
 * Demo activity for WebViewDialog. A button in its layout opens the dialog on a fixed web page,
 * with a listener that shows a toast on show and on close. The remaining overrides only log their
 * lifecycle event under the tag log and pass on to Activity.
 */
package com.module.webviewmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cup.webviewmodule.R;

public class WebViewModuleActivity extends Activity {
	
	private Context context;
	
   
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Kept so the anonymous listeners can use the activity as a Context; WebViewDialog also
        // needs it to be an Activity.
        context = this;
       
       setContentView(R.layout.main);
       
       Button b = (Button) findViewById(R.id.button1);
       b.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// A new dialog on each click, since each WebViewDialog destroys its WebView when it
			// stops.
			WebViewDialog webViewDialog = new WebViewDialog(context, "http://habrahabr.ru");
			webViewDialog.setListener(new WebViewListener() {
				
				@Override
				public void onWebViewShow() {
					Toast.makeText(context, "show", Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onWebViewDismiss() {
					Toast.makeText(context, "hide", Toast.LENGTH_SHORT).show();
				}
			});
			// show calls onWebViewShow first, so the show toast appears as the dialog opens.
			webViewDialog.show();	
		}
	});      
       
    }
    
   
	
   
    /**
     * These dialog hooks run only for dialogs opened through showDialog. The WebViewDialog here is
     * shown directly, so they don't log for it.
     */
    protected void onPrepareDialog(int id, Dialog dialog) {
    	Log.i("log", "onPrepareDialog");
    	super.onPrepareDialog(id, dialog);
    };
    
    protected Dialog onCreateDialog(int id) {
    	Log.i("log", "onCreateDialog");
    	return super.onCreateDialog(id);
    };
    
    
    protected void onRestart() {
    	Log.i("log", "onRestart");
    	super.onRestart();
    };
    
    protected void onPause() {
    	Log.i("log", "onPause");
    	super.onPause();
    };
    
    protected void onStop() {
    	Log.i("log", "onStop");
    	super.onStop();
    };
    
    protected void onResume() {
    	Log.i("log", "onResume");
    	super.onResume();
    };
  
    
    public void onWindowFocusChanged(boolean hasFocus) {
    	Log.i("log", "onWindowFocusChanged " + String.valueOf(hasFocus));
    	// Logs false when a window such as the dialog takes focus from the activity, and true when
    	// focus returns.
    	super.onWindowFocusChanged(hasFocus);
    };
        
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	Log.i("log", "onRestoreInstanceState");
    	super.onRestoreInstanceState(savedInstanceState);
    };
    
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
    	Log.i("log", "onPrepareDialog");
    	super.onPrepareDialog(id, dialog,args);
    };
   
}
