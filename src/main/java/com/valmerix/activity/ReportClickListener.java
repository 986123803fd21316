/*
 * Asks the user to confirm, then sends a reportForumPost request with the user's token and the
 * post's id, and reports the outcome with a toast.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

/**
 * The reply screen's report button: after a confirmation the post is reported to the moderators.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReplyActivity activity;
    public final ForumPost post;

    public ReportClickListener(ReplyActivity activity, ForumPost post) {
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        // Only the positive button reports; cancel just dismisses, so nothing is sent unless the
        // user confirms.
        new AlertDialog.Builder(activity)
                .setMessage("Report this post as inappropriate?")
                .setPositiveButton(R.string.okay, (dialog, which) -> report())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void report() {
        // When the listener was built without a post, the screen's forumId is reported in its
        // place.
        CommonParams params = new CommonParams.Builder()
                .add(activity.userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(post != null ? post.getPostId() : activity.forumId, "PostId")
                .build();
        // The answer only produces a toast; nothing on screen is changed.
        RestClient.getApiService().reportForumPost(params.getMap())
                .enqueue(new ResponseResolver<ApiResponse>(activity, "ReportForumPost", params.toString()) {
                    @Override
                    public void success(ApiResponse body) {
                        // Any successful answer thanks the user, whatever the body holds.
                        Toast.makeText(activity, "Thanks, the post has been reported.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(APIError error) {
                        // Failure shows a generic message; the report can be sent again by tapping
                        // the button.
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
