/*
 * Broadcast receiver that takes the referrer extra, shows it in a toast and stores it in default
 * preferences. A valid URL goes to clicked_link and removes install_referrer; any other non-empty
 * value goes to install_referrer.
 */
package com.valmerix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.ReferrerActions;

public class ValmeRixReceiver extends BroadcastReceiver {
    public ValmeRixReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String refer = intent.getStringExtra("referrer");
        Toast.makeText(context,"Braod-receiver"+refer,Toast.LENGTH_LONG).show();
        if (!TextUtils.isEmpty(refer)) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The trimmed value is used only for the URL check; the stored value keeps its spaces.
            if (URLUtil.isValidUrl(refer.trim()))
            {
                preferences.edit().remove("install_referrer").apply();
                preferences.edit().putString("clicked_link", refer).apply();
            }
            else{
                // "GOTIT" in any letter case also runs ReferrerActions.handleGotIt before it is
                // saved.
                if(refer.equalsIgnoreCase("GOTIT"))
                    ReferrerActions.handleGotIt(context);
                preferences.edit().putString("install_referrer", refer).apply();
            }
        }

        Log.v("ValmeRixReceiver", "Install Referrer: " + refer);
    }
}
