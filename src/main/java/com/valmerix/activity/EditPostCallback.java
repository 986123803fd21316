/*
 * Saves a forum post edit and then refreshes whichever view shows the post. The constructor hands
 * the "Forum_EditPost" label and the request params to ResponseResolver. On success, the server's
 * message is shown and then the view is refreshed. Any error shows only the generic failure toast.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.adapter.QuestionAnswerAdapter;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * An edited forum post saved (editForumDetails), from the question screen or its answers list:
 * the server's message is shown and the question is loaded again, or the list redrawn.
 */
public final class EditPostCallback extends ResponseResolver<ApiResponse> {
    public final Object owner;
    public final Activity activity;
    public final ForumPost post;

    public EditPostCallback(Object owner, Activity activity, String params, ForumPost post) {
        super(activity, "Forum_EditPost", params);
        this.owner = owner;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void success(ApiResponse response) {
        // A null response or an empty message skips the toast, but the refresh below still runs.
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The activity check wins: inside the question screen the whole question is reloaded, even
        // when owner is an adapter. The adapter is redrawn only for other hosts, and if neither
        // matches nothing is refreshed.
        if (activity instanceof QuestionActivity) {
            ((QuestionActivity) activity).refreshQuestion();
        } else if (owner instanceof QuestionAnswerAdapter) {
            ((QuestionAnswerAdapter) owner).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(APIError error) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
