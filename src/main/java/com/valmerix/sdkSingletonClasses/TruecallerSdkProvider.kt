package com.valmerix.sdkSingletonClasses

import android.app.Activity
import com.truecaller.android.sdk.oAuth.TcSdk

/** The Truecaller SDK instance, set up for [activity] on first use (see TruecallerOAuthHelper). */
object TruecallerSdkProvider {
    @JvmStatic
    fun getInstance(activity: Activity): TcSdk =
        TruecallerOAuthHelper.getSdk(activity) ?: TruecallerOAuthHelper.initSdk(activity)
}
