package com.valmerix.ui.fragments

import android.app.Activity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Answer of a fire-and-forget request (the support request): the sender has already moved on, so
 * only the loader and error handling of ResponseResolver apply.
 */
class ApiResponseCallback(
    activity: Activity,
    isSinglePost: Boolean,
    isArray: Boolean,
    apiName: String,
    params: String
) : ResponseResolver<ApiResponse>(activity, isSinglePost, isArray, apiName, params) {
    override fun success(response: ApiResponse?) {}

    override fun onError(error: APIError) {}
}
