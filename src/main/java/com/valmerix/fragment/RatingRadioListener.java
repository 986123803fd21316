/*
 * Reacts to a choice in the course feedback sheet's rating radio group, logging a view event on
 * every change. "Excellent" sets the rating to 5, may reveal a Play Store prompt, wires that
 * prompt's decline and accept buttons, submits the rating with an empty comment and may close the
 * sheet. "Average" and "poor" set 3 or 1 and swap the radio group for the comment area. No rating
 * is submitted here for those two choices.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.databinding.FeedbackBinding;
import com.valmerix.databinding.PlayStoreRatingBinding;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RatingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final CourseSubFragment fragment;
    public final FeedbackBinding binding;
    public final BottomSheetDialog dialog;

    public RatingRadioListener(CourseSubFragment courseSubFragment, FeedbackBinding feedbackBinding, BottomSheetDialog bottomSheetDialog) {
        this.fragment = courseSubFragment;
        this.binding = feedbackBinding;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        CourseSubFragment courseSubFragment = this.fragment;
        // This event is logged before the id is examined, so it fires for any checked id.
        courseSubFragment.analytics.logEvent("CourseScr_rating_block_view", null);
        if (i == R.id.rbExcellent) {
            courseSubFragment.selectedRating = 5.0f;
            Bundle bundle = new Bundle(); bundle.putString("Screen_Name", "Course Screen");
            courseSubFragment.analytics.logEvent("PlayStore_Rating_Shown", bundle);
            // The prompt is revealed only while the stored rating_count is 0 or 1. A missing key
            // reads as 0, so a first-time user sees it.
            if (courseSubFragment.preferences.getInt("rating_count", 0) < 2) {
                ((LinearLayout) ((PlayStoreRatingBinding) this.binding.contentView).rootView).setVisibility(0);
            }
            // Declines the Play Store rating prompt
            ((TextView) ((PlayStoreRatingBinding) this.binding.contentView).firstView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CourseSubFragment fragment = RatingRadioListener.this.fragment;
                    // Decline path: records an app rating of 1 tagged "PlayStore_Rate_No", hides
                    // the fragment's Play Store prompt and its rating layout, logs the dismissal,
                    // and closes the sheet if one was supplied.
                    CommonUtil.Companion.submitAppRating(fragment.requireActivity(), fragment.userCacheManager.getToken(), "PlayStore_Rate_No", 1);
                    ((LinearLayout) fragment.binding.playStoreRating.rootView).setVisibility(8);
                    fragment.binding.ratingLayout.setVisibility(8);
                    Bundle bundle = new Bundle();
                    bundle.putString("Screen_Name", "Course Screen");
                    fragment.analytics.logEvent("PlayStore_Rating_Dismiss", bundle);
                    BottomSheetDialog dialog = RatingRadioListener.this.dialog;
                    // The dialog field may be null, so each use of it is guarded.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // Accepts the Play Store rating prompt
            ((TextView) ((PlayStoreRatingBinding) this.binding.contentView).secondView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Accept path: hides the rating layout, logs the event, opens the Play Store
                    // using the fragment's default preferences, then records an app rating of 5
                    // tagged "PlayStore_Rate_Yes".
                    RatingRadioListener.this.fragment.binding.ratingLayout.setVisibility(8);
                    new Bundle();
                    Bundle bundle = new Bundle();
                    bundle.putString("Screen_Name", "Course Screen");
                    CourseSubFragment fragment = RatingRadioListener.this.fragment;
                    fragment.analytics.logEvent("PlayStore_Rating_Given", bundle);
                    CommonUtil.Companion.openPlayStore(fragment.activity, fragment.defaultPreferences);
                    CommonUtil.Companion.submitAppRating(fragment.requireActivity(), fragment.userCacheManager.getToken(), "PlayStore_Rate_Yes", 5);
                    BottomSheetDialog dialog = RatingRadioListener.this.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // The 5-star rating is submitted here with an empty comment, whether or not the prompt
            // was shown and before either prompt button is tapped.
            courseSubFragment.submitRating("", courseSubFragment.selectedRating);
            BottomSheetDialog bottomSheetDialog = this.dialog;
            // This repeats the count check above. With a count of 2 or more no prompt was
            // revealed, so the sheet closes now. With a count of 0 or 1 it stays open until a
            // prompt button dismisses it.
            if (bottomSheetDialog != null && courseSubFragment.preferences.getInt("rating_count", 0) >= 2) {
                bottomSheetDialog.dismiss();
            }
        }
        // These are separate ifs, but resource ids are distinct, so at most one branch runs per
        // call.
        if (i == R.id.rbAverage) {
            // Average and poor differ only in the value, 3 versus 1. Both hide the radio group,
            // retitle the sheet to ask for feedback and show the comment container, leaving the
            // comment and submission to the user.
            courseSubFragment.selectedRating = 3.0f;
            ((RadioGroup) this.binding.secondaryView).setVisibility(8);
            this.binding.titleText.setText(courseSubFragment.getString(R.string.please_share_your_feedback));
            ((LinearLayout) this.binding.commentContainer).setVisibility(0);
        }
        if (i == R.id.rbPoor) {
            courseSubFragment.selectedRating = 1.0f;
            this.binding.titleText.setText(courseSubFragment.getString(R.string.please_share_your_feedback));
            ((RadioGroup) this.binding.secondaryView).setVisibility(8);
            ((LinearLayout) this.binding.commentContainer).setVisibility(0);
        }
    }
}
