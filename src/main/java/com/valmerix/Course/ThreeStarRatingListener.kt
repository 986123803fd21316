/*
 * Submits the comment passed to onProgressMessage as a 3-star rating through the activity's
 * submitRating.
 */
package com.valmerix.Course

import com.valmerix.Course.callbacks.RatingCommentCallback

class ThreeStarRatingListener(val activity: CourseActivity) : RatingCommentCallback {
    override fun onProgressMessage(msg: String) {
        val i2 = CourseActivity.UNSET_INDEX
        activity.submitRating(msg, 3.0f)
    }
}
