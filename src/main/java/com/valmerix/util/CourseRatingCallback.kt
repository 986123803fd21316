/*
 * Handles the course rating response: success logs the response message and expects a non-null
 * response, errors are ignored, and the constructor arguments go to ResponseResolver.
 */
package com.valmerix.util

import android.app.Activity
import android.util.Log
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class CourseRatingCallback(activity: Activity, apiName: String?, reqData: String?) : ResponseResolver<ApiResponse?>(activity, apiName, reqData) {

    public override fun success(apiResponse: ApiResponse?) {
        Log.e("successRating","success__${apiResponse!!.message}")
    }

    public override fun onError(error: APIError) {}

}
