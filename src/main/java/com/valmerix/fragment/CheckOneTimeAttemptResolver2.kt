/*
 * Handles the reply to a check of whether a quiz attempt is the user's first, and sends the user
 * to the next screen. On success both branches build the same extras (quizGuid, courseId,
 * subCourseId, secondAttempt). A first attempt starts TestActivity, and any other attempt starts
 * TestModeChooseActivity. onError has an empty body, so a failed check starts no activity from
 * this class.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestModeChooseActivity
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The first parameter is accepted but never stored. The activity and request go to
 * ResponseResolver together with the two true flags and the CheckOneTimeAttempt tag.
 */
class CheckOneTimeAttemptResolver2(
    ignored: String?,
    private val courseId: String?,
    private val fragment: androidx.fragment.app.Fragment,
    private val quizGuid: String?,
    private val subCourseId: String?,
    activity: FragmentActivity?,
    request: String?
) : ResponseResolver<OneTimeAttemptResponse>(activity, true, true, "CheckOneTimeAttempt", request) {

    override fun onError(error: APIError?) {
    }

    override fun success(checkOneTimeAttempt: OneTimeAttemptResponse) {
        // A detached fragment has no activity, so the result is dropped instead of starting an
        // activity.
        if (fragment.activity != null) {
            // A first attempt opens the test directly, otherwise the mode chooser is shown
            if (checkOneTimeAttempt.isFirstAttempt) {
                val bundle = Bundle()
                bundle.putString("quizGuid", quizGuid)
                bundle.putString("courseId", courseId)
                bundle.putString("subCourseId", subCourseId)
                // This is always false here, because this branch only runs when isFirstAttempt is
                // true.
                bundle.putBoolean("secondAttempt", !checkOneTimeAttempt.isFirstAttempt)
                val intent = Intent(fragment.activity, TestActivity::class.java)
                intent.putExtras(bundle)
                fragment.activity!!.startActivity(intent)
            } else {
                val bundle = Bundle()
                bundle.putString("quizGuid", quizGuid)
                bundle.putString("courseId", courseId)
                bundle.putString("subCourseId", subCourseId)
                // This is always true here, because this branch only runs when isFirstAttempt is
                // false.
                bundle.putBoolean("secondAttempt", !checkOneTimeAttempt.isFirstAttempt)
                val intent = Intent(fragment.activity, TestModeChooseActivity::class.java)
                intent.putExtras(bundle)
                fragment.activity!!.startActivity(intent)
            }
        }
    }
}
