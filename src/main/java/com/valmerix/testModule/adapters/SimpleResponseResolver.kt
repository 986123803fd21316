/*
 * Lets a request be enqueued under an API name and params string while doing nothing with its
 * success or error reply.
 */
package com.valmerix.testModule.adapters

import android.app.Activity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SimpleResponseResolver(activity: Activity, apiName: String, params: String) : ResponseResolver<ApiResponse>(activity, apiName, params) {
    override fun success(apiResponse: ApiResponse?) {}
    override fun onError(error: APIError) {}
}
