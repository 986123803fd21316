/*
 * Fetches the profile user's details. It sends the API key, that user's id, the cached token and
 * the activity's source URL as one param map to the view model.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class UserInfoRequest(private val activity: NewCompProfileActivity) {
    fun fetch() {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam("YOUR_API_KEY", "apiKey")
            putParam(activity.userId, "userid")
            putParam(activity.userCacheManager.token, "token")
            putParam(activity.sourceUrl, "sourceUrl")
        })
        params.toString()
        activity.commonViewModel.getUserInfo(params.map)
    }
}
