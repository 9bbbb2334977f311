/*
 * Repeats the background parse of the JSON configuration into the shared AdvtModuleParameters
 * fields. It uses the same per-section fallbacks to empty arrays and the same default substitution
 * for empty placeholders. A successful result, meaning a nonzero p, does not start AdvtModule; it
 * only sets the shared readyToGo flag on the UI thread. The settings are refreshed without
 * creating a new AdvtModule.
 */
package com.elrerix.ad;

import static com.elrerix.ad.AdvtModuleParameters.*;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMCServerParametersReloader extends AsyncTask<Void, Void, Boolean> {
    @Override
    protected Boolean doInBackground(Void... params) {
        JSONObject json = null;
        try {
            // Fixed configuration used in place of a server response
            mcServerResult = "{\"d\":1,\"ugz\":\"--\",\"cz\":\"--\",\"p\":100,\"sl\":[{\"gz\":\"--\",\"s\":\"adserver.example/ads\",\"v\":1}],\"yps_s\":0,\"yps_d\":0,\"yps_p\":0,\"lat\":0,\"lat_p\":0,\"stat_s\":0,\"stat\":0,\"stat_ph\":\"\",\"spec_d\":0,\"spec_d_ph\":\"\",\"sdk_networks\":[{\"sdk_id\":\"1007\",\"p1\":\"0\",\"p2\":\"0\",\"app_uid\":\"APP_UID_PLACEHOLDER_\"},{\"sdk_id\":\"1005\",\"p1\":\"SDK_1005_P1\",\"p2\":\"\",\"app_uid\":\"APP_UID_PLACEHOLDER_\"},{\"sdk_id\":\"1002\",\"p1\":\"SDK_1002_P1\",\"p2\":\"\",\"app_uid\":\"APP_UID_PLACEHOLDER_\"}]}";
            json = null;
        } catch (Exception e) {
            mcServerResult = "";
            return false;
        }
        try {
            // A missing scalar key ends these assignments at that key, and the fields after it
            // keep the values from the previous load.
            json = new JSONObject( mcServerResult );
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
            // Server entries overwrite the whole sl array rather than merging with the previous
            // load.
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
                    // With a base of 65 and a character code of 70 at DEF_PL_index, this gives (70
                    // - 65) * 5 * 1000 = 25000 ms.
                    oneAdvt.refreshTime = (oneAdvt.app_uid.charAt(DEF_PL_index) - DEF_PL_a_begin) * 5 * 1000;
                    // A result of zero or less is replaced by 20000 ms. An index past the end of
                    // app_uid skips both lines.
                    if (oneAdvt.refreshTime <= 0) oneAdvt.refreshTime = 20000;
                } catch (IndexOutOfBoundsException e) {}
                sdk_networks[i] = oneAdvt;
            }
        }
        catch (JSONException e) { sdk_networks = new SdkNetwork[0]; }
        try {
            // spar is absent from the fixed configuration, so the catch sets it to an empty array.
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

        if (stat_ph.equalsIgnoreCase("")) stat_ph = STAT_PH_DEFAULT;
        if (spec_d_ph.equalsIgnoreCase("")) spec_d_ph = SPEC_D_PH_DEFAULT;

        // Only p decides the outcome, so the load still counts as successful even when every array
        // section is empty.
        if (p != 0) return true;
        else return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // A failed load leaves readyToGo unchanged rather than clearing it.
        if (result) AdvtModuleParameters.readyToGo = true;
        super.onPostExecute(result);
    }
}
