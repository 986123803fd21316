/*
 * Drives the end of the unenroll flow in CourseSubFragment, reached through the outer
 * UnenrollAction. When the animation starts it sends the remove-enrolled-course request with the
 * user's token, the API key and the course id, then hides the rate-course layout and opens a
 * feedback bottom sheet whose radio group, submit text and input field are wired to the rating
 * listeners. When the animation ends it hides the unenroll overlay and resets its alpha.
 */
package com.valmerix.fragment;

import android.animation.Animator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.databinding.FeedbackBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RatingDialogAnimatorListener implements Animator.AnimatorListener {
    public final CourseSubFragment$UnenrollAction this$1;

    public RatingDialogAnimatorListener(CourseSubFragment$UnenrollAction unenrollAction) {
        this.this$1 = unenrollAction;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // 8 is View.GONE; alpha is set back to 1 after hiding so the overlay is fully opaque the
        // next time it is made visible.
        this.this$1.this$0.binding.unenrollOverlay.setVisibility(8);
        this.this$1.this$0.binding.unenrollOverlay.setAlpha(1.0f);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        CourseSubFragment courseSubFragment = this.this$1.this$0;
        // Remove the course from the user's enrolled courses
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(courseSubFragment.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        CommonParams params = builder.add(courseSubFragment.courseId, "CourseId").build();
        // The request runs asynchronously with its response going to RemovePurchaseCourseResolver,
        // so the feedback sheet below is built without waiting for it.
        RestClient.getApiService().removeEnrolledCourse(params.toMap())
                .enqueue(new RemovePurchaseCourseResolver(courseSubFragment, courseSubFragment.requireActivity(), params.toString()));
        // Ask the user to rate the course
        CourseSubFragment ratingFragment = this.this$1.this$0;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ratingFragment.requireActivity());
        FeedbackBinding inflate = FeedbackBinding.inflate(ratingFragment.getLayoutInflater());
        // Hiding the rate-course layout keeps the inline prompt from showing alongside the
        // feedback sheet.
        ratingFragment.binding.rateCourseLayout.setVisibility(8);
        inflate.titleText.setText(ratingFragment.getString(R.string.how_much_would_you_rate_this_course));
        ((RadioGroup) inflate.secondaryView).setOnCheckedChangeListener(new RatingRadioListener(ratingFragment, inflate, bottomSheetDialog));
        ((TextView) inflate.ratingView).setOnClickListener(new CourseRatingSubmitListener(ratingFragment, inflate, bottomSheetDialog));
        ((EditText) inflate.feedbackInput).addTextChangedListener(new ButtonBackgroundTextWatcher(ratingFragment, inflate));
        bottomSheetDialog.setContentView((LinearLayout) inflate.rootView);
        // Any exception while checking or showing is swallowed, so a detached fragment whose
        // getActivity() is null does not crash the animation callback.
        try {
            if (!ratingFragment.getActivity().isFinishing()) {
                if (!ratingFragment.getActivity().isDestroyed()) {
                    bottomSheetDialog.show();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
