/*
 * Handles the reply to a test rating for QuizScoreFragment. While the fragment is attached,
 * non-empty written feedback produces a bottom sheet showing only the thank-you layout.
 * DelayedDismissRunnable is scheduled on that sheet 2000 ms later. Empty or null feedback produces
 * a long toast instead, and failures are ignored.
 */
package com.valmerix.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.databinding.FeedbackNewBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedbackResolver extends ResponseResolver<ApiResponse> {
    public final QuizScoreFragment fragment;
    public final String feedback;

    public FeedbackResolver(QuizScoreFragment fragment, final FragmentActivity activity, final String params, final String feedback) {
        super(activity, "Test_Rate", params);
        this.fragment = fragment;
        this.feedback = feedback;
    }

    @Override
    public void success(ApiResponse response) {
        if (this.fragment.isAdded()) {
            // TextUtils.isEmpty treats null and "" alike, so both take the toast branch.
            if (!TextUtils.isEmpty(this.feedback)) {
                final FeedbackNewBinding binding = FeedbackNewBinding.inflate(this.fragment.hostActivity.getLayoutInflater());
                final BottomSheetDialog dialog = new BottomSheetDialog(this.fragment.hostActivity, R.style.AppBottomSheetDialogTheme3);
                // Rating, stars, like-app and comment sections are set GONE so the sheet shows the
                // feedback layout purely as a thank-you message.
                binding.ratingLayout.setVisibility(8);
                binding.starsImage.setVisibility(8);
                binding.likeAppLayout.setVisibility(8);
                binding.commentLayout.setVisibility(8);
                binding.thankYouLayout.setVisibility(0);
                binding.starsImage.setImageResource(R.drawable.ic_feedback_new);
                dialog.setContentView((RelativeLayout)binding.rootView);
                dialog.show();
                // The runnable receives the fragment and this sheet; a new Handler posts it on the
                // current thread's looper after 2000 ms.
                new Handler().postDelayed(new DelayedDismissRunnable(this.fragment, dialog), 2000L);
            }
            else {
                Toast.makeText(this.fragment.hostActivity, "Thank you for your feedback", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onError(APIError failureResponse) {
    }
}
