/*
 * Turns a CreateWebUrl reply into a plain-text ACTION_SEND chooser. The constructor used decides
 * the screen: a non-null questionActivity selects the question branch, otherwise the result
 * activity is reached through the share listener. A missing URL is reported as a toast on the
 * question screen and as a dialog on the result screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Handles the CreateWebUrl response. On success it opens the system share sheet with the returned
 * link: a test's from the result screen, or a question's or answer's from the question screen.
 */
public final class ShareUrlCallback extends ResponseResolver<ApiResponse> {
    /**
     * Set only by the test constructor. The test branch of success reads the result activity
     * through it, so it must be non-null whenever questionActivity is null.
     */
    public final ShareTestClickListener shareTestClickListener;
    /**
     * Non-null only when the question constructor is used; success checks it first to choose the
     * branch.
     */
    public final QuestionActivity questionActivity;
    /**
     * Only picks the message prefix for question shares; always false for tests.
     */
    public final boolean isAnswer;

    /**
     * Both constructors pass the same false/true flags and the "CreateWebUrl" name to
     * ResponseResolver; str is the request's string form.
     */
    public ShareUrlCallback(final ShareTestClickListener shareTestClickListener, final TestResultActivity testResultActivity, final String str) {
        super(testResultActivity, false, true, "CreateWebUrl", str);
        this.shareTestClickListener = shareTestClickListener;
        this.questionActivity = null;
        this.isAnswer = false;
    }

    /**
     * The first activity parameter is stored and starts the chooser; the second is handed to
     * ResponseResolver.
     */
    public ShareUrlCallback(final QuestionActivity questionActivity, final QuestionActivity activity, final String str, final boolean isAnswer) {
        super(activity, false, true, "CreateWebUrl", str);
        this.shareTestClickListener = null;
        this.questionActivity = questionActivity;
        this.isAnswer = isAnswer;
    }

    @Override
    public void onError(final APIError apiError) {
    }

    @Override
    public void success(final ApiResponse apiResponse) {
        // The progress dialog is hidden before either branch, so it goes away whether or not a URL
        // came back.
        ProgressDialogHelper.hide();
        if (questionActivity != null) {
            if (!TextUtils.isEmpty(apiResponse.getUrl())) {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Example: with isAnswer true and URL u, the shared text is "Check out this
                // answer: u".
                intent.putExtra(Intent.EXTRA_TEXT, (isAnswer ? "Check out this answer: " : "Check out this question: ") + apiResponse.getUrl());
                questionActivity.startActivity(Intent.createChooser(intent, "Share using"));
            } else {
                Toast.makeText(questionActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
            // The return keeps the question path out of the test path below, where
            // shareTestClickListener is null for this constructor.
            return;
        }
        if (!TextUtils.isEmpty(apiResponse.getUrl())) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            final StringBuilder sb = new StringBuilder();
            sb.append("Check out this test: ");
            sb.append(apiResponse.getUrl());
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            this.shareTestClickListener.testResultActivity.startActivity(Intent.createChooser(intent, "Share using"));
        } else {
            // On the result screen an empty URL shows a single-button dialog instead of a toast;
            // its confirm does nothing.
            final TestResultActivity testResultActivity = this.shareTestClickListener.testResultActivity;
            new MessageDialog(testResultActivity).showDialog(null, this.shareTestClickListener.testResultActivity.getString(R.string.something_went_wrong), "OK", false, new MessageDialog.DialogCallback() {
                public void onConfirm() {
                }
            });
        }
    }
}
