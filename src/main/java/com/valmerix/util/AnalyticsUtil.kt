package com.valmerix.util

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Marks the analytics user as a paying (premium) one. */
object AnalyticsUtil {
    @JvmStatic
    fun logPremiumUser(context: Context?, analytics: FirebaseAnalytics?) {
        analytics?.setUserProperty("premium_user", "true")
        analytics?.logEvent("premium_user_session", null)
    }
}
