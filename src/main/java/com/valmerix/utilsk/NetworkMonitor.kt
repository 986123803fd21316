package com.valmerix.utilsk

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

/** The default-network callback the flash-card screen registers; [isConnected] follows it. */
object NetworkMonitor : ConnectivityManager.NetworkCallback() {
    @JvmField
    val isConnected = MutableLiveData<Boolean>()

    override fun onAvailable(network: Network) {
        isConnected.postValue(true)
    }

    override fun onLost(network: Network) {
        isConnected.postValue(false)
    }
}
