package com.valmerix.activity

import android.app.Activity
import android.widget.Toast
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The picked image was uploaded (uploadImage): its address joins the answer being written as an
 * image tag, the form the question screen renders answers with images in.
 */
class UploadResponseResolver(
    @JvmField val callback: ImageUploadCallback,
    host: Activity?,
    params: String
) : ResponseResolver<ApiResponse>(host, "UploadImage", params) {
    override fun success(body: ApiResponse?) {
        ProgressDialogHelper.dismiss()
        val url = body?.getUrl()
        if (url.isNullOrEmpty()) {
            Toast.makeText(callback.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            return
        }
        callback.activity.answerInput?.append("<img src=\"$url\">")
    }

    override fun onError(error: APIError?) {
        ProgressDialogHelper.dismiss()
        Toast.makeText(callback.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }
}
