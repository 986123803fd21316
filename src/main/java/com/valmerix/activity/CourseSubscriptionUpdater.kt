/*
 * Picks the content's course ID and publishes, through the view model's observable flag, whether
 * the cached user has an active subscription to it.
 */
package com.valmerix.activity

import android.text.TextUtils
import com.valmerix.util.CommonUtil

// Refreshes whether the user has an active subscription for the content's course.
internal fun CourseSubscriptionUpdater(activity: ContentDisplayActivity) {
    if (TextUtils.isEmpty(activity.mContVModel.directCourseId) && TextUtils.isEmpty(activity.mContVModel.baseCourseID)) {
        return
    }
    // A non-empty baseCourseID wins; otherwise the early return guarantees directCourseId is
    // non-empty, so the !! cannot hit null.
    val string = if (TextUtils.isEmpty(activity.mContVModel.baseCourseID)) {
        activity.mContVModel.directCourseId!!
    } else {
        activity.mContVModel.baseCourseID ?: ""
    }
    val isSubscribed = CommonUtil.hasActiveSubscription(activity.mContVModel.userCacheManager!!, string)
    activity.mContVModel.isActiveSubscriptionOfCourseID.value = isSubscribed
}
