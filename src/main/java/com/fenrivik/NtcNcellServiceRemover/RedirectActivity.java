package com.fenrivik.NtcNcellServiceRemover;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DispatchHandler;
import prefs.PrefStore;

/**
 * The launcher: fetches the app's remote settings, stores them for the dashboard and opens it as a fresh task
 * with the update extras; when the settings can't be had, DispatchHandler kind 11 opens the dashboard as it is.
 */
public class RedirectActivity extends Activity {
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, ApiConfig.baseUrl + ApiConfig.settingsPath,
                this::openDashboard, new DispatchHandler(11, this, progressDialog)));
    }

    /**
     * The reply is {"settings":{name:value},"update":{app_version, desc, update_type, update_url}}: an int
     * setting goes to PrefStore, any other to the default preferences as a string, as the dashboard reads them.
     */
    public final void openDashboard(String response) {
        Intent intent = new Intent(this, NewDashboardHomeScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        try {
            JSONObject reply = new JSONObject(response);
            JSONObject settings = reply.getJSONObject("settings");
            SharedPreferences.Editor strings = PreferenceManager.getDefaultSharedPreferences(this).edit();
            for (Iterator<String> names = settings.keys(); names.hasNext(); ) {
                String name = names.next();
                Object value = settings.get(name);
                if (value instanceof Integer) PrefStore.putInt(this, name, (Integer) value);
                else strings.putString(name, String.valueOf(value));
            }
            strings.apply();
            JSONObject update = reply.getJSONObject("update");
            intent.putExtra("app_version", update.getInt("app_version"))
                    .putExtra("versionCode", getPackageManager().getPackageInfo(getPackageName(), 0).versionCode)
                    .putExtra("desc", update.getString("desc"))
                    .putExtra("update_type", update.getInt("update_type"))
                    .putExtra("update_url", update.getString("update_url"));
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        startActivity(intent);
        finish();
        progressDialog.dismiss();
    }
}
