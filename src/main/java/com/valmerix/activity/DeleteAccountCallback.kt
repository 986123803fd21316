package com.valmerix.activity

import android.app.Activity
import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The account-removal request (removeAccount): the screen has already told the user a
 * verification mail follows; a server message, if any, is shown, and a failure is reported.
 */
class DeleteAccountCallback(
    private val activity: Activity,
    apiName: String,
    params: String
) : ResponseResolver<ApiResponse?>(activity, apiName, params) {

    override fun success(body: ApiResponse?) {
        val message = body?.getMessage()
        if (!message.isNullOrEmpty()) Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun onError(error: APIError) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }
}
