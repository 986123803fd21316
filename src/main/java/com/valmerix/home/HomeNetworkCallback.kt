/*
 * Relays connectivity changes as broadcasts: each network that becomes available or is lost sends
 * HomeActivity.networkStateIntent with true or false.
 */
package com.valmerix.home

import android.net.ConnectivityManager
import android.net.Network

class HomeNetworkCallback(private val activity: HomeActivity) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        activity.sendBroadcast(HomeActivity.networkStateIntent(true))
    }

    override fun onLost(network: Network) {
        activity.sendBroadcast(HomeActivity.networkStateIntent(false))
    }
}
