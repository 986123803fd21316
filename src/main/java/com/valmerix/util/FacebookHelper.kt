package com.valmerix.util

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether social sign-in can start on [activity]: the screens set the activity, then ask through
 * one of the names below before starting Google or Facebook sign-in.
 */
object FacebookHelper {
    @JvmField
    var activity: Activity? = null

    /** Google Play services (which the sign-in flows need) are present and up to date. */
    @JvmStatic
    fun canProceed(): Boolean {
        val a = activity ?: return false
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(a) == ConnectionResult.SUCCESS
    }

    class Checker {
        fun isAvailable(): Boolean = canProceed()
        fun isSdkAvailable(): Boolean = canProceed()
        fun isSessionActive(): Boolean = canProceed()
    }

    @JvmField
    val sdk = Checker()

    @JvmField
    val sdkChecker = Checker()

    @JvmField
    val sessionManagerGoogle = Checker()
}
