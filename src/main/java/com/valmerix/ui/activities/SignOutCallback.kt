package com.valmerix.ui.activities

import android.app.Activity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Answer of the sign-out call; the local logout does not wait for it, so nothing is left to do.
 */
class SignOutCallback(activity: Activity, apiName: String, params: String) :
    ResponseResolver<ApiResponse>(activity, apiName, params) {
    override fun success(response: ApiResponse?) {}

    override fun onError(error: APIError) {}
}
