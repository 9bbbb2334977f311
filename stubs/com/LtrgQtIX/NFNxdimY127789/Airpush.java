// Stand-in for the Airpush push-notification and app-wall SDK: nothing is shown or sent; each call
// writes one line to the Android log under the tag "Airpush".
package com.LtrgQtIX.NFNxdimY127789;

import android.content.Context;
import android.util.Log;

public class Airpush {

	private static final String TAG = "Airpush";

	public Airpush(Context context) {
		Log.i(TAG, "created");
	}

	public void startPushNotification(boolean test) {
		Log.i(TAG, "startPushNotification test=" + test);
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd");
	}

	public void startAppWall() {
		Log.i(TAG, "startAppWall");
	}
}
