/*
 * Sends a report on a forum post when the user confirms a single-choice AlertDialog. The checked
 * list position picks the report type from AppConstants.forumReportTypes. The request carries the
 * user token, an API key and the forum id. The reply is handled by SaveErrorReportResolver, which
 * is also given the parameters as text.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import retrofit2.Call

class ForumReportClickListener(
    val userCacheManager: UserCacheManager, val forumId: String?,
                               val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val adapterPosition =
            (dialog as AlertDialog).listView.checkedItemPosition
        // checkedItemPosition is negative when no item is checked, so no request is sent then.
        if (adapterPosition >= 0) {
            val builder = CommonParams.Builder()
            builder.add(userCacheManager.userToken, "token")
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(forumId, "ForumId")
            // The dialog's items must be in the same order as forumReportTypes for the position to
            // pick the right type.
            builder.add(AppConstants.forumReportTypes[adapterPosition], "ForumReportType")
            val commonParams = CommonParams(builder)
            val call: Call<ApiResponse> = RestClient.getApiService().reportForumPost(commonParams.map)
            call.enqueue(SaveErrorReportResolver(activity, commonParams.toString()))
        }
    }
}
