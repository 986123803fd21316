package com.valmerix.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends the app's "com.valmerix.CONNECTIVITY_CHANGE" broadcast that the plans screen and the study
 * history register for. Its "noConnectivity" extra is true while the default network is up, as
 * their receivers read it. The broadcast is sticky, so a screen that registers later gets the
 * current state at once (the plans screen loads its data on it).
 */
class ConnectivityBroadcaster(private val context: Context) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = send(true)

    override fun onLost(network: Network) = send(false)

    @Suppress("DEPRECATION")
    private fun send(online: Boolean) {
        val intent = Intent("com.valmerix.CONNECTIVITY_CHANGE").setPackage(context.packageName).putExtra("noConnectivity", online)
        context.sendStickyBroadcast(intent)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
