package com.valmerix.Course

import com.valmerix.retrofit2.ErrorUtils
import android.app.Activity
import com.valmerix.util.CommonUtil
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class CoursesServerFetcher(private val viewModel: CourseViewModeln, private val params: HashMap<String, String>, private val activity: Activity) {
    suspend fun fetch() {
        try {
            val response = viewModel.mainRepository.getAllCourseDetails(params)
            // Only a 200 response resets the retry counter; any other code goes to the retry path.
            if (response.code() == 200) {
                viewModel.pageIndex = 0
                viewModel.isLoading.postValue(false) // the server's details are in: the page has loaded
                // A "Use Cache" status, in any letter case, leaves cached details in place and
                // skips processing.
                if (response.body() != null && !response.body()?.status.equals("Use Cache", true)) {
                    viewModel.currentFilter = viewModel.dateFormat.format(Date(System.currentTimeMillis()))
                    // The ResetCase flag for this course is cleared once fresh details arrive.
                    viewModel.defaultPreferences.edit().putBoolean("ResetCase" + response.body()!!.course.courseId, false).apply()
                    response.body()?.setLastUpdated(viewModel.currentFilter)
                    viewModel.processCourseDetails(response.body()!!)
                }
            } else {
                // After three retries, counting up from 0, it stops retrying; a 400 then falls
                // back to the base course id.
                if (viewModel.pageIndex >= 3) {
                    if (response.code() == 400) {
                        viewModel.queryFlow.value = viewModel.baseCourseId
                    }
                    viewModel.hasSubscriptionFlow.value = true
                } else {
                    // Retry; the failed response is still reported below
                    viewModel.pageIndex += 1
                    viewModel.startPayment(activity, params)
                }
                // The error body is read only for 500; other codes log an empty string.
                val data = if (response.code() == 500) {
                    viewModel.gson?.toJson(response.errorBody()!!.string())
                } else ""
                CommonUtil.logApiError(activity,
                    ErrorUtils.parseError(response),
                    data!!,
                    "Course_AllDetails_Testing",
                    params.toString()
                )
            }
        } catch (e: Exception) {
            // Cancellation is passed on; any other exception, including a failed body read, is
            // printed and not passed to callers, and the page keeps waiting for its details.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }
}
