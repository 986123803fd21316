package com.valmerix.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply to a feed row's createWebUrl request (FeedShareClickListener, OtherProfileShareClickListener):
 * closes the "Sharing..." dialog the listener opened and offers the link to a share chooser.
 */
class ShareCallback(val listener: View.OnClickListener, val activity: Activity?, params: String) :
    ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", params) {

    override fun success(body: ApiResponse) {
        ProgressDialogHelper.dismiss()
        val url = body.getUrl()
        if (!TextUtils.isEmpty(url)) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Check this out: $url")
            activity?.startActivity(Intent.createChooser(send, "Share using"))
        }
    }

    override fun onError(error: APIError) {
        ProgressDialogHelper.dismiss()
    }
}
