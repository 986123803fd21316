package com.valmerix.utilsk

import android.net.ConnectivityManager
import android.net.Network

/** The default-network callback the flash-card screen registers; [isConnected] follows it. */
object NetworkMonitor : ConnectivityManager.NetworkCallback() {
    @JvmStatic
    @Volatile
    var isConnected = true
        private set

    override fun onAvailable(network: Network) {
        isConnected = true
    }

    override fun onLost(network: Network) {
        isConnected = false
    }
}
