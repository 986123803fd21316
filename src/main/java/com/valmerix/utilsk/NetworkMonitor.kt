package com.valmerix.utilsk

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

/** A default-network callback, registered nowhere at present; the flash-card screen posts its reading to [isConnected]. */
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
