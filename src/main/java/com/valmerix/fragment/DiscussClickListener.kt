/*
 * Sends a forum discussion request for one question of a test result. A click gathers the user
 * token, key, quiz id and question id, logs an analytics event and enqueues the discuss call, and
 * DiscussQuestionCallback handles the reply.
 */
package com.valmerix.fragment

import android.app.Activity
import android.view.View
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.firebase.analytics.FirebaseAnalytics

class DiscussClickListener(
    val fragment: TestResultSolutionsFragment,
    val question: QuizItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = CommonParams.Builder()
        builder.add(fragment.userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(fragment.quizId, "QuizId")
        builder.add(question.questionId, "QuestionId")
        val params = CommonParams(builder)
        FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_discuss_question_click", null)
        // The callback keeps this listener so it can reach the fragment later. appContext must be
        // an Activity, or the cast throws before the request is sent.
        RestClient.getApiService().discussQuestion(params.map)
            .enqueue(DiscussQuestionCallback(this, (fragment.appContext as Activity), params.toString()))
    }
}
