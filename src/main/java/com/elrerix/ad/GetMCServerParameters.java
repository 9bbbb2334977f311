/*
 * Runs in the background to parse a JSON configuration into the shared static fields of
 * AdvtModuleParameters: scalar settings, a server list, SDK network entries with a refresh
 * interval, and optional extra pairs. Each array section is parsed in its own try block, so a
 * missing or malformed array leaves that array empty without touching the others. The result
 * reports whether p is nonzero. On success the UI-thread callback starts AdvtModule once, guarded
 * by the shared initialized flag.
 */
package com.elrerix.ad;

import static com.elrerix.ad.AdvtModuleParameters.*;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMCServerParameters extends AsyncTask<Void, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Void... params) {
        AdvtModule.log("MC requesting");
        JSONObject json = null;
        try {
            // Fixed configuration used in place of a server response
            mcServerResult = "{\"d\":1,\"ugz\":\"--\",\"cz\":\"--\",\"p\":100,\"sl\":[{\"gz\":\"--\",\"s\":\"adserver.example/ads\",\"v\":1}],\"yps_s\":0,\"yps_d\":0,\"yps_p\":0,\"lat\":0,\"lat_p\":0,\"stat_s\":0,\"stat\":0,\"stat_ph\":\"\",\"spec_d\":0,\"spec_d_ph\":\"\",\"sdk_networks\":[{\"sdk_id\":\"1007\",\"p1\":\"0\",\"p2\":\"0\",\"app_uid\":\"APP_UID_PLACEHOLDER_\"},{\"sdk_id\":\"1005\",\"p1\":\"SDK_1005_P1\",\"p2\":\"\",\"app_uid\":\"APP_UID_PLACEHOLDER_\"},{\"sdk_id\":\"1002\",\"p1\":\"SDK_1002_P1\",\"p2\":\"\",\"app_uid\":\"APP_UID_PLACEHOLDER_\"}]}";
            json = null;
        } catch(Exception e) {
            mcServerResult = "";
            return false;
        }
        try {
            // A missing scalar key stops the assignments at that key, and the fields after it keep
            // their previous values; the exception is only printed.
            json = new JSONObject(mcServerResult);
            d = json.getInt("d");
            ugz = json.getString("ugz");
            cz = json.getString("cz");
            p = json.getInt("p");
            lat = json.getInt("lat");
            lat_p = json.getInt("lat_p");
            stat = json.getInt("stat");
            stat_ph = json.getString("stat_ph");
            spec_d = json.getInt("spec_d");
            spec_d_ph = json.getString("spec_d_ph");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray jArray = json.getJSONArray("sl");
            // The array is sized from the JSON length before the loop. If an entry fails partway,
            // the catch replaces the whole array with an empty one.
            sl = new Server[jArray.length()];
            for (int i = 0; i < sl.length; i++) {
                JSONObject oneJson = jArray.getJSONObject(i);
                Server oneAdvt = new Server();
                oneAdvt.gz = oneJson.getString("gz");
                oneAdvt.s = oneJson.getString("s");
                oneAdvt.v = oneJson.getString("v");
                sl[i] = oneAdvt;
            }
        }
        catch (JSONException e) { sl = new Server[0]; }
        try {
            JSONArray jArray = json.getJSONArray("sdk_networks");
            sdk_networks = new SdkNetwork[jArray.length()];
            for (int i = 0; i < sdk_networks.length; i++) {
                JSONObject oneJson = jArray.getJSONObject(i);
                SdkNetwork oneAdvt = new SdkNetwork();
                oneAdvt.app_uid = oneJson.getString("app_uid");
                oneAdvt.p1 = oneJson.getString("p1");
                oneAdvt.p2 = oneJson.getString("p2");
                oneAdvt.sdk_id = oneJson.getString("sdk_id");
                try {
                    // The refresh interval is the character code at DEF_PL_index minus
                    // DEF_PL_a_begin, in steps of five seconds. A character four above the base
                    // gives 4 * 5 * 1000 = 20000 ms. An out-of-range index leaves refreshTime
                    // unassigned by this code.
                    oneAdvt.refreshTime = (oneAdvt.app_uid.charAt(DEF_PL_index) - DEF_PL_a_begin) * 5 * 1000;
                    // A zero or negative result, from a character at or below the base, falls back
                    // to 20 seconds.
                    if (oneAdvt.refreshTime <= 0) oneAdvt.refreshTime = 20000;
                } catch (IndexOutOfBoundsException e) {}
                sdk_networks[i] = oneAdvt;
            }
        }
        catch (JSONException e) { sdk_networks = new SdkNetwork[0]; }
        try {
            // The fixed configuration has no "spar" key, so getJSONArray throws and spar ends up
            // empty.
            JSONArray jArray = json.getJSONArray("spar");
            spar = new Spar[jArray.length()];
            for (int i = 0; i < spar.length; i++) {
                JSONObject oneJson = jArray.getJSONObject(i);
                Spar oneAdvt = new Spar();
                oneAdvt.sn = oneJson.getString("sn");
                oneAdvt.sv = oneJson.getString("sv");
                spar[i] = oneAdvt;
            }
        }
        catch (JSONException e) { spar = new Spar[0]; }

        // Empty strings are swapped for the module defaults before use.
        if (stat_ph.equalsIgnoreCase("")) stat_ph = STAT_PH_DEFAULT;
        if (spec_d_ph.equalsIgnoreCase("")) spec_d_ph = SPEC_D_PH_DEFAULT;

        if (p != 0) {
            AdvtModule.log("MC received");
            return true;
        }
        else {
            AdvtModule.log("MC failed to receive");
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // Requiring both a successful parse and an uninitialized module keeps a second run
            // from starting another AdvtModule.
            if (result && !initialized) {
                initialized = true;
                adsThread = new AdvtModule();
                Log.i("advtmodule", "AdvtModuleParameters.adsThread.execute()");
                adsThread.execute();
            }
        } catch (Exception e) {}
        super.onPostExecute(result);
    }
}
