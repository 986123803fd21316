package com.valmerix.ui

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Answer of "save to revise later": tells the user the content is saved; anchor is the view the
 * content is shown in and is left as it is.
 */
class AddToSavedCallback(private val activity: Activity, private val anchor: View?, params: String) :
    ResponseResolver<ApiResponse>(activity, "AddToSavedList", params) {
    override fun success(response: ApiResponse?) {
        Toast.makeText(activity, response?.getMessage() ?: "Saved", Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: APIError) {}
}
