/*
 * Asks the view model for the profile user's counts, passing that user's id, the cached token and
 * the API key as one param map.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class CommonCountsRequest(private val activity: NewCompProfileActivity) {
    fun fetch() {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam(activity.userId, "UserId")
            putParam(activity.userCacheManager.token, "token")
            putParam("YOUR_API_KEY", "apiKey")
        })
        activity.commonViewModel.getCommonCountsNew(params.map)
    }
}
