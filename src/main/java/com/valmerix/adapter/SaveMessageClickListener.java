/*
 * Handles a click by asking the server to save a class message that points at a test. onClick
 * picks the test's content id, builds the request parameters with the user's token and the
 * adapter's class id, and enqueues the call. SaveMessageCallback2 handles the reply.
 */
package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import retrofit2.Call;

public final class SaveMessageClickListener implements View.OnClickListener {
    public final TestAdapter adapter;
    public final Test test;

    public SaveMessageClickListener(TestAdapter adapter, Test test) {
        this.adapter = adapter;
        this.test = test;
    }

    @Override
    public void onClick(View v) {
        String postId;
        // A null or empty content id falls back to the test id.
        if (!TextUtils.isEmpty(test.getContentId()))
            postId = test.getContentId();
        else
            postId = test.getTestId();

        TestAdapter adapter = this.adapter;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(UserCacheManager.Companion.getInstance(adapter.activity).getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        // The adapter's viewType field is sent as the class id.
        builder.putParam(adapter.viewType, "classId");
        builder.putParam("", "message");
        builder.putParam(3, "postType");
        builder.putParam(postId, "contentId");
        CommonParams commonParams = new CommonParams(builder);

        Call<ApiResponse> call = RestClient.getApiService().saveClassMessage(commonParams.getMap());
        // The call runs asynchronously; the callback gets the adapter, its activity and the
        // parameters as text.
        call.enqueue(new SaveMessageCallback2(adapter, adapter.activity, commonParams.toString()));
    }
}
