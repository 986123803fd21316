package com.valmerix.ui

import android.app.Activity
import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Answer of removing content from the saved list: tells the user it is removed.
 */
class RemoveFromSavedCallback(private val activity: Activity, params: String) :
    ResponseResolver<ApiResponse>(activity, "RemoveFromSavedList", params) {
    override fun success(response: ApiResponse?) {
        Toast.makeText(activity, response?.getMessage() ?: "Removed", Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: APIError) {}
}
