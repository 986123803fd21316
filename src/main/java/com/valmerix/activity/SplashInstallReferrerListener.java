package com.valmerix.activity;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Install referrer of the older splash (SplashActivity), as InstallReferrerResponseHandler does for
 * SplashScreenActivity: keeps the referrer, sends the first-launch call once, stores the referrer
 * as a link to open when it is a URL, and ends the connection whatever the response.
 */
public final class SplashInstallReferrerListener implements InstallReferrerStateListener {
    public final SplashActivity activity;
    public final InstallReferrerClient referrerClient;

    public SplashInstallReferrerListener(SplashActivity activity, InstallReferrerClient referrerClient) {
        this.activity = activity;
        this.referrerClient = referrerClient;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                activity.referrer = referrerClient.getInstallReferrer().getInstallReferrer();
                if (!activity.prefs.getBoolean("first_api_call", false)) {
                    SplashActivity.sendFirstAppCall(activity);
                    activity.prefs.edit().putBoolean("first_api_call", true).apply();
                }
                if (!TextUtils.isEmpty(activity.referrer) && URLUtil.isValidUrl(activity.referrer.trim())) {
                    activity.prefs.edit().remove("install_referrer").apply();
                    activity.prefs.edit().putString("clicked_link", activity.referrer).apply();
                } else {
                    activity.prefs.edit().putString("install_referrer", activity.referrer).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        referrerClient.endConnection();
    }
}
