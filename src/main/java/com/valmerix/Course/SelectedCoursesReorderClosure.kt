/*
 * Runs on a course screen visit. It moves the current course to the end of the stored
 * selected-courses set and posts whether the course is completed. At most once per 24 hours per
 * course, it also sends a screen-visit request.
 */
package com.valmerix.Course

import android.text.TextUtils
import com.valmerix.constant.AppConstants
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedHashSet

class SelectedCoursesReorderClosure(private val activity: CourseActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val gson = Gson()
        val json =
            activity.viewModel.defaultPreferences.getString(AppConstants.SELECTED_COURSES, "")
        val selectedC: LinkedHashSet<String?>
        // An empty or missing preference starts a fresh set; otherwise Gson restores the set using
        // the type from CourseActivityScreenStartClosure2x1.
        if (!TextUtils.isEmpty(json)) {
            val type = CourseActivityScreenStartClosure2x1().type
            selectedC = gson.fromJson(json, type)
        } else {
            selectedC = LinkedHashSet()
        }
        // Removing the id before re-adding it moves it to the end of the insertion order, so [a,
        // b, c] with course b becomes [a, c, b]. A null course id is stored as "0".
        if (selectedC.contains(activity.viewModel.courseId)) {
            selectedC.remove(activity.viewModel.courseId)
        }
        selectedC.add(activity.viewModel.courseId ?: "0")
        val selectedCourses: String? = gson.toJson(selectedC)
        activity.viewModel.defaultPreferences.edit()
            .putString(AppConstants.SELECTED_COURSES, selectedCourses).apply()

        activity.viewModel.courseCompleted.postValue(CommonUtil.isCourseCompleted(activity.userCacheManager!!, activity.viewModel.courseId))


        // for api hit on course screen visit, at most once a day
        val isEnrolledTime =
            activity.viewModel.defaultPreferences.getLong(
                "CourseVisitApiHit" + activity.viewModel.courseId,
                0L
            )
        // 86400000 ms is 24 hours, and a stored value of zero means no visit has been recorded
        // yet.
        if (isEnrolledTime == 0L || System.currentTimeMillis() - isEnrolledTime >= 86400000L) {
            // The timestamp is written before the request, and even when there is no user data, so
            // a failed or skipped request still waits a full day.
            activity.viewModel.defaultPreferences.edit()
                .putLong("CourseVisitApiHit" + activity.viewModel.courseId, System.currentTimeMillis())
                .apply()


            if (activity.viewModel.userData != null) {
                // Each putParam call takes the value first and the key second.
                val params: CommonParams = CommonParams.Builder()
                    .putParam("YOUR_API_KEY", "apiKey")
                    .putParam(
                        activity.viewModel.userData?.token,
                        "token"
                    )
                    .putParam(2, "sourceType")
                    .putParam(activity.viewModel.courseId, "sourceId")
                    .putParam(activity.viewModel.courseId, "courseId")
                    .putParam(activity.sourceUrl,"sourceUrl")
                    .build()
                RestClient.getApiService().saveCourseScreenVisit(params.map)
                    .enqueue(ResponseCallback(activity,"SaveCourseScreenVisit", "$params"))
            }
        }
    }
}
