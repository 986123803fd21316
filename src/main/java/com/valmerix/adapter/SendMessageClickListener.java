/*
 * Sends one attached content item to a class as a message when clicked. The request parameters are
 * gathered from the host adapter and the cached user token, then a Retrofit call is enqueued. The
 * result is handed to a SaveClassMessageCallback, which gets the host, its activity and the
 * parameters as text.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import retrofit2.Call;

/**
 * Posts the bound content to the class as a message (post type 2, empty text).
 */
public final class SendMessageClickListener implements View.OnClickListener {
    public final AttachDocumentAdapter host;
    public final Content content;

    public SendMessageClickListener(AttachDocumentAdapter host, Content content) {
        this.host = host;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // The id is read at click time from the Content this listener was built with.
        long contentId = content.getContentId();
        // putParam takes the value first and the parameter name second.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(UserCacheManager.Companion.getInstance(host.activity).getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        // The host's layoutType is what gets sent as classId.
        builder.putParam(host.layoutType, "classId");
        builder.putParam("", "message");
        builder.putParam(2, "postType");
        builder.putParam(contentId, "contentId");
        CommonParams params = new CommonParams(builder);

        // getMap is taken from the finished CommonParams, so all params above must be added before
        // this point.
        Call<ApiResponse> call = RestClient.getApiService().saveClassMessage(params.getMap());
        // The string form of the params is captured before the request is enqueued and passed to
        // the callback.
        String paramsText = params.toString();
        Activity activity = host.activity;
        // enqueue returns at once and performs the request in the background; the click handler
        // does not wait for or inspect the response.
        call.enqueue(new SaveClassMessageCallback(
                host,
                activity,
                paramsText
        ));
    }
}
