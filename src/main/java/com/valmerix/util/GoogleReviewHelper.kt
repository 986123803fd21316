package com.valmerix.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/** Asks Google Play for its in-app review sheet; if Play cannot show it, the store page opens instead. */
object GoogleReviewHelper {
    @JvmStatic
    fun requestReview(activity: Activity?) {
        if (activity == null) return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            } else {
                CommonUtil.openPlayStore(activity)
            }
        }
    }
}
