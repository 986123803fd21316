package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/*
 * Replies to the requests of an answer's menu (AnswerMenuEditDeleteListener,
 * AnswerMenuFollowReportListener).
 */

/** deleteForumPost: the row is already gone; the server's message is shown. */
final class DeleteForumPostCallback extends ResponseResolver<ApiResponse> {
    private final Activity activity;

    DeleteForumPostCallback(QuestionAnswerAdapter adapter, Activity activity, String params) {
        super(activity, true, true, "DeleteForumPost", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        if (activity != null && response != null && !TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(APIError error) {
    }
}

/** followUnFollow on an answer's author: the answer now shows the other follow state. */
final class FollowResponseCallback extends ResponseResolver<String> {
    private final AnswerMenuFollowReportListener listener;
    private final Activity activity;

    FollowResponseCallback(AnswerMenuFollowReportListener listener, Activity activity, String params) {
        super(activity, true, true, "FollowUnFollow", params);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        // A number is the new follower count; any other text is the server's refusal.
        if (!TextUtils.isEmpty(response) && !TextUtils.isDigitsOnly(response.trim())) {
            if (activity != null) {
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        listener.replyClickListener.answer.following = !listener.replyClickListener.answer.isFollowing();
        listener.replyClickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(APIError error) {
    }
}
