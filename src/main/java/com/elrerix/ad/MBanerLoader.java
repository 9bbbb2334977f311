/*
 * Fetches ad markup over HTTP on a background thread and loads it into MBaner's shared WebView.
 * doInBackground builds the request URL, reads the reply into value and parses a refresh time from
 * it. onPostExecute then runs on the UI thread and either reports failure for an empty or "no ads"
 * reply, or prefixes a style block and loads the markup. currentIndex is never assigned here, so
 * it stays 0 and selects the first entry of sl and sdk_networks.
 */
package com.elrerix.ad;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class MBanerLoader extends AsyncTask<MBanerListener, Void, Void> {

	private String value;

	private MBanerListener mListener;
	private String text;
	private String href;
	private Bitmap advtBitmap;
	private String[] bitmapsLinks;
	private int currentIndex;
	private int refreshTime;

	@Override
	protected Void doInBackground(MBanerListener... params) {
		// Only the first listener passed to execute is used.
		mListener = params[0];
		loadData(getUrl());
		parse();
		Log.i("mylog", "load data and parsing finished");
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		// value is "" whenever the request failed, since loadData catches every exception, so a
		// failed fetch is reported like a "no ads" reply.
		if (value.length() == 0 || value.equalsIgnoreCase("no ads")){
			value = null;
			mListener.onFailedToReceiveAds();
		}

		if (value != null) {
			// The style block removes body margins so the ad fills the banner edge to edge.
			String htmlCode = "<style>\r\n" + "body {margin:0; padding:0; "
					+ "textAlign:center;}\r\n" + "</style>";
			htmlCode = htmlCode.concat(value);
			MBaner.mBaner.loadData(htmlCode, "text/html; charset=UTF-8", null);
		}

		super.onPostExecute(result);
	}

	private String getUrl() {
		// Only appVersion and pin are URL-encoded; sizes, position and the coordinate fields are
		// inserted as they are.
		final String ret = "http://" + AdvtModuleParameters.sl[currentIndex].s
				+ "/a.php?" + "n=" + AdvtModuleParameters.appNumber + "&" + "p="
				+ AdvtModuleParameters.platform + "&" + "v="
				+ URLEncoder.encode(AdvtModuleParameters.appVersion) + "&"

				+ "s=55&"

				+ "i=1&" + "h="
				+ AdvtModuleParameters.advtSize.getRecommendedHeight() + "&"
				+ "w="
				+ AdvtModuleParameters.advtSize.getRecommendedWidth() + "&"
				+ "cz=--"
				+ "&bver="
				+ AdvtModuleParameters.moduleVersion + "&" + "pos=1"
				+ "&" + "lat=" + AdvtModuleParameters.lat
				+ "&" + "long=" + AdvtModuleParameters.lat_p + "&"

				+ "pin=" + URLEncoder.encode(AdvtModuleParameters.pin);
		return ret;
	}

	/**
	 * Sends the WebView's user agent on this request and also sets it as the http.agent system
	 * property. The reply is read in 65536-char chunks decoded as windows-1251 until read returns
	 * -1. On any failure the result stays "", and the result is also stored in value for parse.
	 */
	protected String loadData(String pUrl) {
		String ret = "";

		try {
			URL url;
			HttpURLConnection urlConnection = null;
			try {
				url = new URL(pUrl);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestProperty("User-Agent",
						MBaner.mBaner.getSettings().getUserAgentString());
				System.setProperty("http.agent", MBaner.mBaner.getSettings()
						.getUserAgentString());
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
					ret = out.toString();

					Log.i("AdvtBackgroundWorker", "AdvtThread loadData() loaded from " + pUrl + " = " + ret);
				} finally {
					urlConnection.disconnect();
				}
			} catch (Exception e) {

			}
		} catch (Exception e) {
		}

		value = ret;
		return ret;
	}
	
	private void parse(){
		try{
			parseUidData();
		}catch(Exception ex){
			
		}
	}
	
	private void parseUidData() {
		// Reads the 20 characters after "AdvtUID=", which is 8 characters long. The refresh time
		// is the char at DEF_PL_index minus DEF_PL_a_begin, times 5 seconds; a difference of 3
		// gives 15000 ms, and a result of 0 or below becomes 20000. If fewer than 20 characters
		// follow, substring throws and parse ignores it.
		if (value.indexOf("AdvtUID=") < 0)
			return;
		final int uidFindHintIndexBegin = value.indexOf("AdvtUID=")
				+ 8;
		new Random();
		final String dataStr = value.substring(uidFindHintIndexBegin,
					uidFindHintIndexBegin + 20);
		try {
			refreshTime = (dataStr.charAt(AdvtModuleParameters.DEF_PL_index) - AdvtModuleParameters.DEF_PL_a_begin)
						* 5 * 1000;
			AdvtModuleParameters.mRefreshTime = refreshTime;
			if (refreshTime <= 0) {
				refreshTime = 20000;
				AdvtModuleParameters.mRefreshTime = refreshTime;
			}
			AdvtModuleParameters.sdk_networks[currentIndex].refreshTime = refreshTime;
		} catch (IndexOutOfBoundsException e) {
		}
	}
}
