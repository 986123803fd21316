/*
 * Routes the user after a one-time-attempt check on a quiz. When the server reports a first
 * attempt, TestActivity opens with secondAttempt false. In every other case TestModeChooseActivity
 * opens with secondAttempt true and the quizId, and this includes a null response or a null flag.
 * Errors do nothing.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestModeChooseActivity
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class OneTimeAttemptResolver2(val activity: CourseActivity, val quizGuid:String, val courseId: String, val subCourseId: String, val quizId:String?, name: String?) :
    ResponseResolver<OneTimeAttemptResponse?>(activity, true, true, "CheckOneTimeAttempt", name) {
    /**
     * A failed request opens no screen.
     */
    override fun onError(error: APIError) {
    }

    override fun success(response: OneTimeAttemptResponse?) {
        // Comparing with true makes a null response or a null isFirstAttempt take the
        // second-attempt branch.
        if (response?.isFirstAttempt == true) {
            val bundle = Bundle()
            bundle.putString("quizGuid", quizGuid)
            bundle.putString("courseId", courseId)
            bundle.putString("subCourseId", subCourseId)
            bundle.putBoolean("secondAttempt", false)
            val intent = Intent(activity, TestActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("quizGuid", quizGuid)
            // quizId is passed only on this path and may be null.
            bundle.putString("quizId", quizId)
            bundle.putString("courseId", courseId)
            bundle.putString("subCourseId", subCourseId)
            bundle.putBoolean("secondAttempt", true)
            val intent1 = Intent(activity, TestModeChooseActivity::class.java)
            intent1.putExtras(bundle)
            activity.startActivity(intent1)
        }
    }


}
