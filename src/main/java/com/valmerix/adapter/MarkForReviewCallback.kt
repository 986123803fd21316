package com.valmerix.adapter

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply to markForReview from a solution row (SolutionAdapter), whose mark is already shown: a
 * refusal from the server is shown to the user.
 */
class MarkForReviewCallback(private val activity: Activity, apiName: String, params: String) :
    ResponseResolver<ApiResponse>(activity, false, true, apiName, params) {

    override fun success(body: ApiResponse) {
        if (body.hasError() && !TextUtils.isEmpty(body.getMessage())) {
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(error: APIError) {
    }
}
