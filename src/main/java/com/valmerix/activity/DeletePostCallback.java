/*
 * Handles the forum post deletion reply for the question screen. Success shows a toast and reloads
 * the question through refreshQuestion, so the removed answer drops out of a fresh copy rather
 * than being taken out locally. Failure only shows a toast and leaves the screen as it was.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Deleting an answer (deleteForumPost): the question is loaded again without it. */
public final class DeletePostCallback extends ResponseResolver<ApiResponse> {
    public final QuestionActivity activity;

    public DeletePostCallback(QuestionActivity activity, Activity host, String params) {
        super(host, "Forum_DeletePost", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        Toast.makeText(activity, "Post deleted", Toast.LENGTH_SHORT).show();
        activity.refreshQuestion();
    }

    @Override
    public void onError(APIError error) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
