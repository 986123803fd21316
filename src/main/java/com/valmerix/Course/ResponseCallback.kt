package com.valmerix.Course

import android.app.Activity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/** Callback of a call whose answer the screen does not use, such as the course-visit report. */
class ResponseCallback(activity: Activity, apiName: String, params: String) :
    ResponseResolver<ApiResponse?>(activity, apiName, params) {
    override fun success(body: ApiResponse?) {}

    override fun onError(error: APIError) {}
}
