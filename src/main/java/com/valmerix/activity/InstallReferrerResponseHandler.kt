/*
 * Handles the Play install-referrer callback for the splash screen. On success it reads the
 * referrer, records first-launch data once, and stores the referrer in preferences as either a
 * clicked link or a raw install referrer. A non-empty referrer also posts follow-up work to the
 * main looper, and one containing GOTIT in any case gets its own handling. The client connection
 * is closed after every callback.
 */
package com.valmerix.activity

import android.os.Handler
import android.text.TextUtils
import android.webkit.URLUtil
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.valmerix.datamodels.ReferrerActions

class InstallReferrerResponseHandler(
    private val referrerClient: InstallReferrerClient,
    private val activity: SplashScreenActivity
) : InstallReferrerStateListener {

    override fun onInstallReferrerServiceDisconnected() = Unit

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // 0 is the library's OK response code; any other code skips straight to endConnection.
        if (responseCode == 0) {
            try {
                val response = referrerClient.installReferrer
                activity.referrer = response.installReferrer
                // The first_api_call flag makes saveFirstUserData run only on the first successful
                // callback until preferences are cleared.
                val isFirstApiCall = activity.prefs!!.getBoolean("first_api_call", false)
                if (!isFirstApiCall) {
                    SplashScreenActivity.saveFirstUserData(activity)
                    val sharedPref = activity.prefs!!
                    sharedPref.edit().putBoolean("first_api_call", true)
                        ?.apply()
                }
                // A referrer that is a valid URL after trimming spaces and control characters
                // clears any stored install_referrer and is saved as clicked_link; anything else,
                // including null, is saved as install_referrer.
                if (!TextUtils.isEmpty(activity.referrer) && URLUtil.isValidUrl(
                        activity.referrer!!.trim { it <= ' ' }
                    )
                ) {
                    val sharedPref = activity.prefs!!
                    sharedPref.edit().remove("install_referrer")?.apply()
                    val sharedPrefClick = activity.prefs!!
                    sharedPrefClick.edit().putString("clicked_link", activity.referrer)?.apply()
                } else {
                    val sharedPref = activity.prefs!!
                    sharedPref.edit().putString("install_referrer", activity.referrer)
                        ?.apply()
                }
                if (!TextUtils.isEmpty(activity.referrer)) {
                        Handler(activity.mainLooper).post(androidx.credentials.playservices.controllers.BeginSignIn.b(7, activity.referrer, activity))
                }
                if (!TextUtils.isEmpty(activity.referrer) && activity.referrer?.contains("GOTIT",true) == true) {
                    ReferrerActions.handleGotItReferrer(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        }
        referrerClient.endConnection()
    }
}
