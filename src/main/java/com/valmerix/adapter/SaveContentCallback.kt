package com.valmerix.adapter

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply to a feed row's addToSavedList request (FeedSaveContentClickListener,
 * OtherProfileSaveContentClickListener): tells the user the item is in the saved list.
 */
class SaveContentCallback(val listener: View.OnClickListener, val activity: Activity?, params: String) :
    ResponseResolver<ApiResponse>(activity, false, true, "AddToSavedList", params) {

    override fun success(body: ApiResponse) {
        activity?.let { Toast.makeText(it, "Added to your saved list", Toast.LENGTH_SHORT).show() }
    }

    override fun onError(error: APIError) {
    }
}
