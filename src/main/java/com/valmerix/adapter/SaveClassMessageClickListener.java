/*
 * Saves a class message for a forum post when it is clicked. It sends the post's content id, the
 * adapter's answerType as classId, an empty message and postType 5. The reply goes to
 * SaveMessageCallback with the adapter, its context and the params' string form.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import retrofit2.Call;

public final class SaveClassMessageClickListener implements View.OnClickListener {
    public final  AnswerAdapter parentAdapter;
    public final  ForumPost item;

    public SaveClassMessageClickListener(AnswerAdapter parentAdapter, ForumPost item) {
        this.parentAdapter = parentAdapter;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        String uniqueId = item.getContentId();

        AnswerAdapter adapter = parentAdapter;
        CommonParams.Builder builder = new CommonParams.Builder();
        // Values come before keys in putParam. The token is the cached user's id, looked up
        // through the adapter's context.
        builder.putParam(UserCacheManager.Companion.getInstance(adapter.context).getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(adapter.answerType, "classId");
        builder.putParam("", "message");
        builder.putParam(5, "postType");
        builder.putParam(uniqueId, "contentId");
        CommonParams params = new CommonParams(builder);

        Call<ApiResponse> call = RestClient.getApiService().saveClassMessage(params.getMap());
        call.enqueue(new SaveMessageCallback(adapter, adapter.context, params.toString()));

    }
}
