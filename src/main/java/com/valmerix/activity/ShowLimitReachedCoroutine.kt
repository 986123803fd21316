/*
 * Runs as a suspend block that takes a CoroutineScope, so it can be handed straight to a coroutine
 * builder. When a course id is known, it refreshes the subscription flag for that course. It then
 * switches the limit-reached panels to match the flag, attaches contentModel to the current
 * content details, and passes those details to showLimitReachedScreen.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.contentLearn.model.ContentExtraDetails
import com.valmerix.util.CommonUtil
import kotlinx.coroutines.CoroutineScope

class ShowLimitReachedCoroutine(val activity: ContentDisplayActivity, val contentModel: ContentExtraDetails) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When both ids are empty, the flag keeps its earlier value. baseCourseID takes priority:
        // with base empty and direct "c1", courseId becomes "c1". directCourseId cannot be null at
        // the !!, because the outer test passed while base was empty.
        if (!TextUtils.isEmpty(activity.mContVModel.directCourseId) || !TextUtils.isEmpty(
                activity.mContVModel.baseCourseID
            )
        ) {
            var courseId = activity.mContVModel.baseCourseID ?: ""
            if (TextUtils.isEmpty(activity.mContVModel.baseCourseID)) {
                courseId = activity.mContVModel.directCourseId!!
            }
            activity.mContVModel.isActiveSubscriptionOfCourseID.value =
                CommonUtil.hasActiveSubscription(
                    activity.mContVModel.userCacheManager!!,
                    courseId
                )
        }
        // Only a true flag counts as subscribed; null or false shows the upgrade and locked views.
        // The active branch leaves upgradeView as it is.
        if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == true) {
            activity.binding.limitReachedLayout.lockedView.visibility = View.GONE
            activity.binding.limitReachedLayout.unlockedView.visibility = View.VISIBLE
        } else {
            activity.binding.limitReachedLayout.upgradeView.visibility = View.VISIBLE
            activity.binding.limitReachedLayout.lockedView.visibility = View.VISIBLE
            activity.binding.limitReachedLayout.unlockedView.visibility = View.GONE
        }
        (activity.mContVModel.contentDetails.value)?.extraDetails = contentModel
        Log.e("recent", "showLimitReachedScreen ")
        // contentDetails.value must already be set by this point, or this line throws.
        activity.showLimitReachedScreen(activity.mContVModel.contentDetails.value!!)
    }
}
