/*
 * Records the clicked index as a string parameter on the VidScr_next_click analytics event, then
 * opens the subscription screen tagged as Paid Content.
 */
package com.valmerix.activity

import android.os.Bundle
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

// Logs a click on the next (paid) content item.
class NextContentClickLogger(
    private val clickedIndex: Int,
    private val activity: ContentDisplayActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in whatever coroutine scope the caller launches it in; the scope argument itself is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bundle = Bundle().apply {
            putString("Clicked_Index", clickedIndex.toString())
        }
        val firebaseAnalytics: FirebaseAnalytics = activity.mContVModel.firebaseAnalytics
        firebaseAnalytics.logEvent("VidScr_next_click", bundle)
        CommonUtil.openSubscriptionScreen(activity, "Paid Content")
    }
}
