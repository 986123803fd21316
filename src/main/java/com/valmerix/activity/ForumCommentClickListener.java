/*
 * Dialog button handler that submits an edited forum comment for a post shown in QuestionActivity.
 * A non-empty input is sent through updateForumPost together with the post's root and post ids; an
 * empty one only sets a required-field error on the input. A response with status code 406 shows
 * the server's message in a warning dialog. Any other response puts the activity into its loading
 * state and schedules an answers refresh five seconds later.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

public final class ForumCommentClickListener implements DialogInterface.OnClickListener {
    public final QuestionActivity questionActivity;
    public final EditText commentInput;
    /**
     * Fixed at false, so the delayed refresh in success always runs.
     */
    public final boolean skipReload = false;

    public final ForumPost post;

    public ForumCommentClickListener(QuestionActivity questionActivity, EditText commentInput, ForumPost post) {
        this.questionActivity = questionActivity;
        this.commentInput = commentInput;
        this.post = post;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!commentInput.getText().toString().isEmpty()) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(questionActivity.userCache.getToken(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.add(commentInput.getText(), "ForumComment");
            builder.add(post.getRootPostId(), "RootPostId");
            builder.add(post.getPostId(), "PostId");
            CommonParams commonParams = new CommonParams(builder);

            RestClient.getApiService().updateForumPost(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(questionActivity, " Forum_UpdatePost", commonParams.toString()) {
                @Override
                public void success(ApiResponse response) {
                    // A 406 is handled as a rejected update: the server's message is shown, its OK
                    // action dismisses the comment dialog, and no refresh or loading state
                    // follows.
                    if (response.getStatusCode() == 406) {
                        MessageDialog mb = new MessageDialog(questionActivity);
                        mb.showDialog("Warning!", response.getMessage(), "OK", false, () -> dialog.dismiss());
                    } else {
                        if (!skipReload) {
                            // Taken at success time, before the delay, so the runnable gets a flag
                            // that is true only when answers held exactly one entry at that
                            // moment.
                            boolean isFirstComment = questionActivity.answers.size() == 1;
                            // new Handler() binds to the calling thread's looper; the refresh is
                            // posted 5000 ms later, while the loading state below is shown at
                            // once.
                            new Handler().postDelayed(new AnswersRefreshRunnable(questionActivity, isFirstComment), 5000L);
                        }
                        QuestionActivity.showLoadingState(questionActivity);
                    }
                }

                @Override
                public void onError(APIError error) {

                }
            });
        } else {
            commentInput.setError(questionActivity.getString(R.string.error_field_required));
        }
    }
}
