/*
 * On a click, asks the server to open a discussion for one quiz question. It builds a parameter
 * map from the user id (named "token"), the API key, the quiz id and the question id. It then
 * enqueues the call with a DiscussCallback.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.QuizItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class DiscussClickListener implements View.OnClickListener {

    public final QuizItem item;
    public final MarkedQuestionsAdapter adapter;

    public DiscussClickListener(MarkedQuestionsAdapter adapter, QuizItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(adapter.cacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(item.getQuizId(), "QuizId");
        builder.putParam(item.getQuestionId(), "QuestionId");
        CommonParams commonParams = new CommonParams(builder);
        // The callback gets this listener, the adapter's context cast to Activity, and the
        // parameters as text, so the adapter's context must be an Activity.
        RestClient.getApiService().discussQuestion(commonParams.getMap())
                .enqueue(new DiscussCallback(this, (Activity) adapter.context, commonParams.toString()));
    }
}
