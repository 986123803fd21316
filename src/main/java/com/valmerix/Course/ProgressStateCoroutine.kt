/*
 * Decides whether a certificate is available for the course and sets certificateAvailable on the
 * view model, using the given stats and the course score stored in default preferences.
 */
package com.valmerix.Course

import android.util.Log
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.CourseStats
import kotlinx.coroutines.CoroutineScope

class ProgressStateCoroutine(private val activity: CourseActivity) :
    suspend (CourseStats) -> Unit {

    override suspend fun invoke(courseProgress: CourseStats) {
        //certificate
        Log.e("cert", "___${courseProgress.totalCount}__${courseProgress.title}__${activity.viewModel.defaultPreferences.getFloat(AppConstants.COURSE_SCORE
                + activity.viewModel.courseId,0f)}")

        // every video and quiz of the course has been completed
        if ((courseProgress.completedVideos
                + courseProgress.completedQuizzes) > 0
            && (courseProgress.completedVideos
                + courseProgress.completedQuizzes) == courseProgress.totalCount.plus(courseProgress.totalQuizzes)
        ) {

            // Passes when the stored score divided by totalCount, truncated to an integer, is at
            // least 50: 1800 over 40 gives 45 and no certificate, while 2400 over 40 gives 60. A
            // totalCount of zero skips the check and grants it.
            if (courseProgress.totalCount > 0 && activity.viewModel.defaultPreferences.getFloat(AppConstants.COURSE_SCORE
                    + activity.viewModel.courseId,0f).div(courseProgress.totalCount
                    .toFloat()).toInt() < 50
            ) {
                activity.viewModel.certificateAvailable.value = false
            } else {
                activity.viewModel.certificateAvailable.value = true
            }

        } else {
            activity.viewModel.certificateAvailable.value = false
        }
    }
}
