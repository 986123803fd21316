/*
 * Sends the follow or unfollow call for the profile's user, with the API key, the cached token and
 * that user's id under PeopleUserId.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class FollowUnFollowRequest(private val activity: NewCompProfileActivity) {
    fun fetch() {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam("YOUR_API_KEY", "apiKey")
            putParam(activity.userCacheManager.token, "token")
            putParam(activity.userId, "PeopleUserId")
        })
        activity.commonViewModel.followUnFollow(params.map)
    }
}
