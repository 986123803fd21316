/*
 * Callback for the test rating request that ignores both the success result and any APIError,
 * passing its arguments to ResponseResolver.
 */
package com.valmerix.util

import android.app.Activity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class TestRatingCallback(activity: Activity, apiName: String?, requestData: String?) : ResponseResolver<ApiResponse?>(activity, apiName, requestData) {

    public override fun success(apiResponse: ApiResponse?) {}

    public override fun onError(error: APIError) {

    }

}
