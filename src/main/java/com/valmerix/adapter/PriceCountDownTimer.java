/*
 * Handles the button it is attached to on the dialog for editing a forum post. Empty text is
 * rejected; otherwise the new text is sent to the updateForumPost endpoint with the user token and
 * the post's root and post ids. The response is handled on the adapter's activity: an error reply
 * appears in a warning dialog. A successful one notifies the adapter's listener and then opens a
 * share bottom sheet, which is kept in the adapter's bottomSheetDialog field.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;

public final class PriceCountDownTimer implements DialogInterface.OnClickListener {
    public final QuestionAnswerAdapter adapter;
    public final EditText editText;
    public final ForumPost post;

    public PriceCountDownTimer(QuestionAnswerAdapter questionAnswerAdapter, EditText editText, ForumPost forumPost) {
        this.adapter = questionAnswerAdapter;
        this.editText = editText;
        this.post = forumPost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        // An empty box sets the required-field error on the edit text and sends nothing; text made
        // only of spaces is not empty and is sent.
        if (editText.getText().toString().isEmpty()) {
            editText.setError(this.adapter.activity.getString(R.string.error_field_required));
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        // The builder takes the value first and the parameter name second.
        builder.add(this.adapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(editText.getText(), "ForumComment");
        ForumPost forumPost = this.post;
        builder.putParam(forumPost.getRootPostId(), "RootPostId");
        builder.putParam(forumPost.getPostId(), "PostId");
        CommonParams params = new CommonParams(builder);
        // The map is built once and also rendered as text, and that text goes to the resolver with
        // the "Forum_UpdatePost" label.
        Call<ApiResponse> updateForumPost = RestClient.getApiService().updateForumPost(params.getMap());
        String requestParams = params.toString();
        final Activity activity = this.adapter.activity;
        updateForumPost.enqueue(new ResponseResolver<ApiResponse>(activity, true, true, "Forum_UpdatePost", requestParams) {
            @Override
            public final void onError(APIError aPIError) {
            }

            @Override
            public void success(ApiResponse apiResponse) {
                PriceCountDownTimer priceCountDownTimer = PriceCountDownTimer.this;
                // A reply flagged as an error shows its message in a "Warning!" dialog and neither
                // notifies the listener nor opens the share sheet.
                if (apiResponse.isError()) {
                    new MessageDialog(priceCountDownTimer.adapter.activity).showDialog("Warning!", apiResponse.getMessage(), "OK", false, () -> {
                        // nothing to do when the warning is dismissed
                    });
                    return;
                }
                QuestionAnswerAdapter.AnswerActionListener answerActionListener = priceCountDownTimer.adapter.listener;
                // The listener is optional; when it is null the completion callback is skipped.
                if (answerActionListener != null) {
                    answerActionListener.onComplete();
                }
                QuestionAnswerAdapter questionAnswerAdapter = priceCountDownTimer.adapter;
                Activity activity = questionAnswerAdapter.activity;
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_share, null);
                CardView cardView = (CardView) inflate.findViewById(R.id.cvShare);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.ivClose);
                // Each successful update builds a new BottomSheetDialog and stores it on the
                // adapter; the close and share listeners below each get the adapter.
                questionAnswerAdapter.bottomSheetDialog = new BottomSheetDialog(activity);
                questionAnswerAdapter.bottomSheetDialog.setContentView(inflate);
                questionAnswerAdapter.bottomSheetDialog.setCancelable(true);
                questionAnswerAdapter.bottomSheetDialog.setCanceledOnTouchOutside(true);
                ((View) inflate.getParent()).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                imageView.setOnClickListener(new ShareCloseClickListener(questionAnswerAdapter));
                cardView.setOnClickListener(new ShareCardClickListener(questionAnswerAdapter));
                // The sheet is shown only while the activity is not finishing, so no dialog is
                // attached to a window that is going away.
                if (!questionAnswerAdapter.activity.isFinishing()) {
                    questionAnswerAdapter.bottomSheetDialog.show();
                }
            }
        });
    }
}
