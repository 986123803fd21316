/*
 * After a one-second suspend, sends a local "user_activated" broadcast. The preference flag is
 * then set to true, so only the first call sends it and later calls do nothing.
 */
package com.valmerix.contentLearn

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.delay

// Emits the user-activation broadcast after 1 s
suspend fun DocViewerActivity.sendContentAttemptedBroadcast() {

    delay(1000)
    Log.e(logTag, "sent broadcast from content page")
    if (!prefs!!.getBoolean("user_activation_read_doc", false)) {
        val intent = Intent("user_activated")
        intent.putExtra("option", "user_activation_read_doc")
        LocalBroadcastManager.getInstance(this@sendContentAttemptedBroadcast).sendBroadcast(intent)
        prefs!!.edit().putBoolean("user_activation_read_doc", true).apply()
    }
}
