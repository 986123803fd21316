/*
 * Click handlers for a row of AttemptedTestsAdapter. One opens the test's result screen with the
 * test's ids in the extras. The other asks the server whether the test may be retaken and passes
 * all the test's details to OneTimeAttemptResolver, which acts on the reply. Both take the
 * activity from the adapter; the first also logs through its analytics, and the second sends the
 * token from its user cache.
 */
package com.valmerix.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.TestResultActivity
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil

/** An attempted test's "view" button: its result screen. */
class OpenTestResultListener(private val adapter: AttemptedTestsAdapter, private val test: Test) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a quiz id the result cannot be loaded, so only an error toast is shown, and
        // nothing is logged or started.
        if (TextUtils.isEmpty(test.getQuizId())) {
            Toast.makeText(adapter.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            return
        }
        adapter.analytics.logEvent("AttemptedTests_view_result", null)
        val bundle = Bundle()
        bundle.putString("courseId", test.getCourseId())
        bundle.putString("subCourseId", test.getSubCourseId())
        bundle.putString("quizId", test.getQuizId())
        bundle.putString("quizName", test.getQuizName() ?: test.getTitle())
        bundle.putString("quizGuid", test.getQuizGuid())
        adapter.activity.startActivity(Intent(adapter.activity, TestResultActivity::class.java).putExtras(bundle))
    }
}

/**
 * An attempted test's "attempt again" button: asks whether the test is a one-time attempt
 * (checkForOneTimeAttempt); OneTimeAttemptResolver then opens the test or the mode sheet.
 */
class StartTestClickListener(private val adapter: AttemptedTestsAdapter, private val test: Test) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When offline, the no-internet dialog is shown and no request is sent.
        if (!CommonUtil.isNetworkAvailable(adapter.activity)) {
            CommonUtil.showNoInternetDialog(adapter.activity)
            return
        }
        val builder = CommonParams.Builder()
        builder.add(adapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey")
        val params = builder.add(test.getQuizId(), "quizId").build()
        // The time limit and the other details go to the resolver, because the test is opened only
        // once the reply arrives.
        val time = test.getTimeLimit()
        RestClient.getApiService().checkForOneTimeAttempt(params.getMap()).enqueue(
            OneTimeAttemptResolver(
                adapter, adapter.activity, params.toString(), test.getQuizId(), test.getCourseId(), test.getQuizGuid(),
                test.getCourseName(), test.getSubCourseId(), test.getTitle(), test.getBundleId(), time, test.getTestName()
            )
        )
    }
}
