/*
 * On a click, sends a mark-for-review request for one question, built from its quiz and question
 * ids, a selectedValue of 0, the user id and the API key. The reply goes to a MarkReviewCallback.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.QuizItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class MarkReviewClickListener implements View.OnClickListener {

    /**
     * Held along with item and adapter in public fields, so the callback, which receives this
     * listener, can reach the row being acted on.
     */
    public final RecyclerView.ViewHolder holder;
    public final QuizItem item;
    public final MarkedQuestionsAdapter adapter;

    public MarkReviewClickListener(MarkedQuestionsAdapter adapter, QuizItem item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no network, the click does nothing: no request is sent and no message is shown.
        if (!CommonUtil.Companion.isNetworkAvailable(adapter.context))
            return;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(item.getQuizId(), "quizid");
        builder.putParam(item.getQuestionId(), "QuestionId");
        builder.putParam(0, "selectedValue");
        builder.putParam(adapter.cacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        // The adapter's context is cast to Activity, so the adapter must be built with one.
        RestClient.getApiService().markForReview(commonParams.getMap())
                .enqueue(new MarkReviewCallback(this, (Activity) adapter.context, commonParams.toString()));
    }
}
