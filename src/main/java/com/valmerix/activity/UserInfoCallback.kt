package com.valmerix.activity

import android.app.Activity
import com.valmerix.datamodels.UserProfile
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The user's profile for the sub-course screen (after a purchase): kept in the user cache when a
 * refresh is asked for, then the course details are loaded again so the new access shows.
 */
class UserInfoCallback(
    val activity: SubCourseActivity__,
    context: Activity,
    params: String,
    val showLoader: Boolean,
    val refreshUserdata: Boolean
) : ResponseResolver<UserProfile>(context, "GetUserInfo", params) {
    override fun success(body: UserProfile?) {
        if (body != null && refreshUserdata) {
            activity.userCacheManager.saveUser(body)
        }
        SubCourseActivity__.fetchCourseDetails(activity, showLoader, "")
    }

    override fun onError(error: APIError?) {
        SubCourseActivity__.fetchCourseDetails(activity, showLoader, "")
    }
}
