/*
 * Requests the content uploaded by the profile's user, sending the API key, the cached token and
 * that user's id under the lowercase userId key.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class TeacherUploadedDataRequest(private val activity: NewCompProfileActivity) {
    fun fetch() {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam("YOUR_API_KEY", "apiKey")
            putParam(activity.userCacheManager.token, "token")
            putParam(activity.userId, "userId")
        })
        activity.commonViewModel.getTeacherUploadedData(params.map)
    }
}
