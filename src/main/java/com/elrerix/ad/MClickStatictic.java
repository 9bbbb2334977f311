/*
 * Reports an ad click with a single HTTP GET built from the app number, platform, version,
 * position, SDK id and unique id. Each call starts a new thread, so the caller does not wait for
 * the network.
 */
package com.elrerix.ad;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class MClickStatictic {
	
	/**
	 * The three string arguments are URL-encoded; if building the URL throws, the thread returns
	 * without sending anything.
	 */
	public static final void sendStatictic(final int appNumber, final int platform, final String version, final int position, final String sdk_id, final String unique_id){
		new Thread(new Runnable(){

			@Override
			public void run() {
				String pUrl;
				try{
					pUrl = "http://clk.stats.example"
							+ "/a.php?n=" + appNumber + "&p=" + platform + "&v=" + URLEncoder.encode(version)
							+ "&ps=" + position
							+ "&an=" + URLEncoder.encode(sdk_id)
							+ "&di=" + URLEncoder.encode(unique_id);						
				}catch(Exception ex){
					return;
				}
				
				
				// The reply is read fully and only logged; every exception is ignored, and the
				// connection is closed in finally.
				try {
					URL url = null;
					HttpURLConnection urlConnection = null;
					url = new URL(pUrl);
					urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setConnectTimeout(10000);
					try {
						InputStream in = new BufferedInputStream(
								urlConnection.getInputStream());
						int len = 65536;
						int readed = 0;
						char[] arr = new char[len];
						StringBuilder out = new StringBuilder();
						Reader reader = null;
						reader = new InputStreamReader(in, "windows-1251");
						do {
							readed = reader.read(arr, 0, arr.length);
							if (readed > 0) {
								out.append(arr, 0, readed);
							}
						} while (readed >= 0);
						final String ret = out.toString();
						Log.i("AdvtBackgroundWorker", "AdvtThread loadData() loaded from " + pUrl + " = " + ret);
					} finally {
						urlConnection.disconnect();
					}
				} catch (Exception e) {
				}
			}
			
		}).start();
	}

}
