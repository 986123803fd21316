/*
 * Sends a block request for the profile's user: the cached token, the API key and that user's id
 * go into one param map handed to the view model.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class BlockUserRequest(private val activity: NewCompProfileActivity) {
    fun fetch() {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam(activity.userCacheManager.token, "token")
            putParam("YOUR_API_KEY", "apiKey")
            putParam(activity.userId, "RecieverId")
        })
        activity.commonViewModel.blockUser(params.map)
    }
}
