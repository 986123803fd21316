package com.valmerix.activity

import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

// Logs the unlock option click and hands over to the subscription flow.
class UnlockOptionLogger(
    private val activity: ContentDisplayActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val firebaseAnalytics: FirebaseAnalytics = activity.mContVModel.firebaseAnalytics
        // The event is logged before the subscription screen opens, and the label tells that
        // screen where the user came from.
        firebaseAnalytics.logEvent("VidScr_Unlock_all_infinity_ad", null)
        CommonUtil.openSubscriptionScreen(activity, "Content Page Unlock option")
    }
}
