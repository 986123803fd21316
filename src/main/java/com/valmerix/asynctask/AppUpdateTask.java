/*
 * Checks on a background thread whether a newer app version exists and records the answer in the
 * default shared preferences. doInBackground sends the API key, version 534 and vendor id in one
 * blocking request. A failed or empty reply clears the update keys. A good reply stores whether
 * the server's version code is above 534 and, if it is, also stores the reply as JSON and its
 * force flag.
 */
package com.valmerix.asynctask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.AppVersionInfo;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

public final class AppUpdateTask extends AsyncTask<Void, Void, Void> {
    /**
     * Held weakly so the task does not keep the Activity alive.
     */
    public final WeakReference<Activity> activityRef;

    public AppUpdateTask(Activity context) {
        this.activityRef = new WeakReference<>(context);
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public final Void doInBackground(Void... voids) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(534, "AppVersion");
        builder.add("15", "VendorId");
        final CommonParams mCommomParams = new CommonParams(builder);
        try {
            // Nothing is sent or stored when the Activity is gone or the device is offline.
            if (activityRef.get() !=null && CommonUtil.Companion.isOnline(activityRef.get())) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activityRef.get());
                Call<AppVersionInfo> call = RestClient.getApiService().checkAppUpdates(mCommomParams.getMap());
                Response<AppVersionInfo> responseForceAppUpdate = call.execute();
                SharedPreferences.Editor editor = preferences.edit();

                if (!responseForceAppUpdate.isSuccessful() || responseForceAppUpdate.body() == null) {
                    editor.putBoolean("update_found", false);
                    editor.remove("forceUpdateResponse");
                    editor.remove("force_update");
                    // commit writes synchronously before the early return.
                    editor.commit();
                    return null;
                }
                // The check time is saved only after a successful reply, in an edit of its own,
                // separate from editor.
                preferences.edit().putLong("update_app_check_hit", System.currentTimeMillis()).apply();
                AppVersionInfo versionInfoResponse = responseForceAppUpdate.body();
                // This is the same number sent as AppVersion, so only a strictly higher server
                // version counts as an update; an equal version sets update_found to false.
                if (versionInfoResponse.getVersionCode() > 534) {
                    editor.putBoolean("update_found", true);
                    editor.putInt("update_version", versionInfoResponse.getVersionCode());

                    Gson gson = new Gson();
                    String json = gson.toJson(versionInfoResponse);
                    editor.putString("forceUpdateResponse", json);
                    editor.putBoolean("force_update", versionInfoResponse.isForceUpdate());


                } else {
                    editor.putBoolean("update_found", false);
                    editor.remove("forceUpdateResponse");
                    editor.remove("force_update");

                }

                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
