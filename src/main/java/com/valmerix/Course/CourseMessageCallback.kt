/*
 * Submits a five-star rating with the received message, then requests a store rating once the
 * stored rating_count is at least two.
 */
package com.valmerix.Course

import com.valmerix.Course.callbacks.RatingCommentCallback

class CourseMessageCallback(val activity: CourseActivity) : RatingCommentCallback {
    override fun onMessage(msg: String) {
        activity.submitRating(msg, 5f)
        val count = activity.viewModel.defaultPreferences.getInt("rating_count", 0)
        if (count >= 2) {
            CourseActivity.requestPlayStoreRating(activity)
        }
    }
}
