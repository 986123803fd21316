/*
 * Requests the courses created by the profile's user, packing that user's id, a token and the API
 * key into one param map for the view model.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager

class CreatedCoursesFetcher(private val activity: NewCompProfileActivity) {
    fun fetch() {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam(activity.userId, "UserId")
            // This token comes from the UserCacheManager singleton looked up for this activity,
            // not from the activity's userCacheManager field used by the other requests.
            putParam(UserCacheManager.getInstance(activity).token, "token")
            putParam("YOUR_API_KEY", "apiKey")
        })
        activity.commonViewModel.getCreatedCourses(params.map)
    }
}
