/*
 * Handles the response to a one-time-attempt check for a quiz and opens the next screen. On a
 * first attempt it opens TestActivity directly; otherwise it opens TestModeChooseActivity. Both
 * paths pass the quiz, course and sub-course ids given to the constructor in a bundle, and errors
 * are ignored.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestModeChooseActivity
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The constructor forwards the activity and tag to ResponseResolver under the fixed name
 * "CheckOneTimeAttempt".
 */
class OneTimeAttemptResolver(val activity: SubCourseActivity, val qId: String,
                             val cId: String, val subCId: String,
                             val quizId: String, tag: String?) :
    ResponseResolver<OneTimeAttemptResponse?>(activity, true, true, "CheckOneTimeAttempt", tag) {
    override fun onError(error: APIError) {
    }

    override fun success(response: OneTimeAttemptResponse?) {
        // A null response throws here.
        if (response!!.isFirstAttempt()) {
            val bundle = Bundle()
            bundle.putString("quizGuid", qId)
            bundle.putString("courseId", cId)
            bundle.putString("subCourseId", subCId)
            bundle.putString("ParentCouresId", activity.viewModel.parentCourseId)
            // In this branch secondAttempt is always false; in the other branch it is always true.
            bundle.putBoolean("secondAttempt", !response.isFirstAttempt())
            val intent = Intent(this.activity, TestActivity::class.java)
            intent.putExtras(bundle)
            this.activity.startActivity(intent)
            // This flag is keyed by the view model's courseId, not by cId. For example, courseId
            // "12" writes "ResetCase12" = true, and the write happens after TestActivity is
            // started.
            this.activity.viewModel.defaultPreferences.edit()
                .putBoolean("ResetCase" + this.activity.viewModel.courseId, true).apply()
        } else {
            val bundle2 = Bundle()
            bundle2.putString("quizGuid", qId)
            bundle2.putString("quizId", quizId)
            bundle2.putString("courseId", cId)
            bundle2.putString("subCourseId", subCId)
            bundle2.putString("subCourseName", activity.viewModel.chapterName)
            bundle2.putBoolean("secondAttempt", !response.isFirstAttempt())
            val intent2 = Intent(activity, TestModeChooseActivity::class.java)
            intent2.putExtras(bundle2)
            activity.startActivity(intent2)
        }
    }

}
