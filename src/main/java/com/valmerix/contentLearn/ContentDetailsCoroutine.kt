/*
 * Builds a request parameter map from the view model's content id, guid and cached user id, plus a
 * fixed forceOpen flag, logs it, and hands it to the view model's content-detail fetch.
 */
package com.valmerix.contentLearn

import com.valmerix.retrofit2.CommonParams

suspend fun DocViewerActivity.getContenExtatDetails() {

    val builder = CommonParams.Builder()
    builder.add("YOUR_API_KEY", "apiKey")
    builder.add(mContVModel.conId, "conId")
    builder.add(mContVModel.guid, "guidWithType")
    builder.add(true, "forceOpen")
    builder.add(mContVModel.userCacheManager?.getUserId(), "token")
    val params = builder.build()

    // Log the API call to Logcat
    android.util.Log.e(logTag, "api_getContenExtatDetails_" + params.map)

    mContVModel.getContentOtherDetail(params.map)
}
