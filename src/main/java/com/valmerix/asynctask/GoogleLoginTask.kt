/*
 * Runs a Google sign-in exchange behind a progress dialog: onPreExecute shows the dialog,
 * doInBackground builds the social login parameters and subscribes, and onLoggedIn or onFailed
 * dismisses it. The Rx chain does the network work on the io scheduler, so doInBackground returns
 * at once and the task's own completion says nothing about the login's outcome.
 */
package com.valmerix.asynctask

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.widget.Toast
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.UserProfile
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Logs in with a Google one-tap id token: the backend's social login checks the token and answers
 * with the user's profile, which is cached before the app restarts at its launcher.
 */
class GoogleLoginTask(private val activity: Activity, private val idToken: String) : AsyncTask<Void, Void, Void>() {

    override fun onPreExecute() {
        ProgressDialogHelper.show(activity)
    }

    override fun doInBackground(vararg params: Void?): Void? {
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(idToken, "access_token")
        builder.putParam("g+", "userType")
        builder.putParam(534, "AppVersion")
        builder.putParam(CommonUtil.getDeviceMode(activity), "ER_NetworkMode")
        // Results arrive on the main thread, since both handlers touch the dialog, the activity
        // and a Toast.
        RestClient.getApiService().socialLogin(CommonParams(builder).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body: Any? -> onLoggedIn(body) }, { _: Throwable -> onFailed() })
        return null
    }

    private fun onLoggedIn(body: Any?) {
        ProgressDialogHelper.dismiss()
        // A body that is not a UserProfile, null included, is handled as a failure.
        val profile = body as? UserProfile
        if (profile == null) {
            onFailed()
            return
        }
        UserCacheManager.getInstance(activity).saveUserData(profile)
        CommonUtil.markLoggedIn(activity)
        // Without a launch intent, the profile stays cached and marked logged in, but the activity
        // is neither restarted nor finished.
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // CLEAR_TASK together with NEW_TASK drops the current back stack, so the launcher screen
        // starts fresh under the new login.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(launch)
        activity.finish()
    }

    private fun onFailed() {
        ProgressDialogHelper.dismiss()
        // No toast once the activity is finishing, for example when the user left during the
        // request.
        if (!activity.isFinishing) Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }
}
