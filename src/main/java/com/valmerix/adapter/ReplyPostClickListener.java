/*
 * Handles a dialog button that sends an edited forum comment. If the text field is empty, it sets
 * a required-field error and sends nothing. Otherwise it builds parameters from the user's token,
 * an API key, the text, and the post's root and own ids, and enqueues updateForumPost. When the
 * call succeeds, a response that reports an error opens a warning dialog, and one without an error
 * calls the owner's listener.onPostUpdated. The onError callback does nothing.
 */
package com.valmerix.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

public final class ReplyPostClickListener implements DialogInterface.OnClickListener {
    public final ReplyAdapter owner;
    public final EditText commentInput;
    public final ForumPost post;

    public ReplyPostClickListener(ReplyAdapter replyAdapter, EditText editText, ForumPost forumPost) {
        this.owner = replyAdapter;
        this.commentInput = editText;
        this.post = forumPost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ReplyAdapter adapter = this.owner;
        EditText editText = this.commentInput;
        ForumPost forumPost = this.post;
        // Only a zero-length text is refused. A comment made only of spaces passes this check.
        if (!editText.getText().toString().isEmpty()) {
            CommonParams.Builder builder = new CommonParams.Builder();
            // Each builder call takes the value first and the parameter name second.
            builder.add(adapter.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            builder.putParam(editText.getText(), "ForumComment");
            builder.putParam(forumPost.getRootPostId(), "RootPostId");
            builder.putParam(forumPost.getPostId(), "PostId");
            CommonParams reqBody = new CommonParams(builder);
            // The request body's map is what gets sent. Its string form is passed to the resolver
            // together with the "Forum_UpdatePost" label.
            RestClient.getApiService().updateForumPost(reqBody.getMap()).enqueue(new ResponseResolver<ApiResponse>(adapter.activity, true, true, "Forum_UpdatePost", reqBody.toString()) {

                @Override
                public void success(ApiResponse apiResponse) {
                    // A response can arrive successfully and still carry an error flag. In that
                    // case its message is shown and the listener is not told of any update.
                    if (apiResponse.hasError()) {
                        new MessageDialog(ReplyPostClickListener.this.owner.activity).showDialog("Warning!", apiResponse.getMessage(), "OK", false, new ReplyWarningDialogListener());
                    } else if (ReplyPostClickListener.this.owner.listener != null) {
                        ReplyPostClickListener.this.owner.listener.onPostUpdated();
                    }
                }

                @Override
                public void onError(APIError aPIError) {
                }
            });
            return;
        }
        // The error is shown on the input field itself, and no request is made.
        editText.setError(adapter.activity.getString(R.string.error_field_required));
    }
}
