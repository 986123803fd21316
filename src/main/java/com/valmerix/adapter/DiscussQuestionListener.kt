/*
 * On tap, asks the server to open a discussion for one quiz question. It builds a parameter map
 * from the cached user id, the adapter's quiz id and the question id, logs an analytics event,
 * then enqueues the discussQuestion call.
 */
package com.valmerix.adapter

import android.app.Activity
import android.view.View
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics

class DiscussQuestionListener(val adapter: SolutionAdapter, val quizItem: QuizItem) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // putParam takes the value first and the key second.
        val builder = CommonParams.Builder()
        builder.putParam(
            UserCacheManager.getInstance(adapter.context)
                .userId, "token"
        )
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(adapter.quizId, "QuizId")
        builder.putParam(quizItem.questionId, "QuestionId")
        val params = CommonParams(builder)
        FirebaseAnalytics.getInstance(adapter.context)
            .logEvent("TestResultScr_discuss_question_click", null)
        // The call runs asynchronously. DiscussQuestionCallback gets this listener, the context
        // cast to Activity (a non-Activity context throws here) and the parameters as text.
        RestClient.getApiService()
            .discussQuestion(
                params.map
            )
            .enqueue(
                DiscussQuestionCallback(
                    this,
                    adapter.context as Activity,
                    params.toString()
                )
            )
    }

}
