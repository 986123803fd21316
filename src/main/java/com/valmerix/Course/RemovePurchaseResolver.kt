/*
 * Handles the reply to a purchase-removal request: on success it clears the course-completed flag,
 * sends local broadcasts that enrolment changed, and deletes the entry at courseUri through the
 * content resolver. Errors are ignored.
 */
package com.valmerix.Course

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

internal class RemovePurchaseResolver(
    private val activity: CourseActivity,
    msg: String
) : ResponseResolver<ApiResponse>(activity, false, false, "RemovePurchaseCourse", msg) {

    override fun success(response: ApiResponse?) {
        activity.viewModel.courseCompleted.value = false
        val broadcastManager = LocalBroadcastManager.getInstance(activity.hostContext)

        broadcastManager.sendBroadcast(Intent("enrolled_course"))
        // The partner-course broadcast goes out only when isFirstLoad holds false; null or true
        // skips it.
        if (activity.viewModel.isFirstLoad?.value == false) {
            broadcastManager.sendBroadcast(Intent("enrolled_partner_course"))
        }

        // A failed delete, including a null courseUri hitting !!, is caught and printed, so
        // success never throws from here.
        try {
            val courseUri: Uri? = activity.courseUri
            activity.contentResolver.delete(activity.courseUri!!, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(error: APIError) {}
}
