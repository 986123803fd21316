/*
 * Runs as a suspend block that, when the launching intent carries a non-empty TIMER_NOT extra,
 * stores IS_RUNNING as 1 in the model's default preferences and cancels a notification.
 */
package com.valmerix.viewmodels

import android.content.Intent
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

class CancelNotificationsCoroutine(
    val intent: Intent?,
    val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null intent, or one without extras, leaves both the preferences and the notifications
        // untouched.
        if (intent != null && intent.extras != null) {
            if (!TextUtils.isEmpty(intent.extras!!.getString("TIMER_NOT", ""))) {
                model.defaultPreferences.edit()?.putInt("IS_RUNNING", 1)?.apply()
                // Removes the running timer notification
                model.nm.cancel(6432)
            }
        }
    }
}
