/*
 * Handles a tap on a practice or revise entry from RecentPracticeAdapter: it removes three saved
 * course keys, logs an analytics event, then takes one of three paths. With an active subscription
 * it opens TestActivity for the chapter at chapterIndex. Without one, while attemptCounts[0] is 4
 * or less, it shows a bottom sheet with the free attempts left, an okay button that counts the
 * attempt and starts the test, and an upgrade area that opens PaymentBaseActivity. From 5 upward
 * it sends logged-in users straight to PaymentBaseActivity.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.HowThisWorksBottomSheetBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PracticeReviseClickListener implements View.OnClickListener {
    public final int bundleId;
    public final String catId;
    public final String catName;
    public final int chapterIndex;
    public final boolean isActiveSubscription;
    public final RecentPracticeAdapter parent;
    /**
     * Only index 0 is used, and the array is held by reference, so an increment made in the sheet
     * is seen by later taps and by whoever passed the array in.
     */
    public final int[] attemptCounts;

    public PracticeReviseClickListener(RecentPracticeAdapter parent, boolean isActiveSubscription, int[] attemptCounts, int chapterIndex, int bundleId, String catName, String catId) {
        this.parent = parent;
        this.isActiveSubscription = isActiveSubscription;
        this.attemptCounts = attemptCounts;
        this.chapterIndex = chapterIndex;
        this.bundleId = bundleId;
        this.catName = catName;
        this.catId = catId;
    }

    @Override
    public final void onClick(View view) {
        // Each removal is its own edit, applied asynchronously.
        this.parent.preferences.edit().remove("practiceReviseCourseId").apply();
        this.parent.preferences.edit().remove("practiceReviseCourseName").apply();
        this.parent.preferences.edit().remove("practiceReviseCourseImage").apply();

        this.parent.analytics.logEvent(this.parent.eventPrefix + "_PrctRev_click", null);

        if (this.isActiveSubscription) {
            Intent intent = new Intent(this.parent.activity, TestActivity.class);
            intent.putExtra("ChapterIdPracticeTest", this.parent.chapters.get(this.chapterIndex).getId());
            intent.putExtra("isActiveSubscriptionOfCourseID", this.isActiveSubscription);
            intent.putExtra("ChapterNamePracticeTest", this.parent.chapters.get(this.chapterIndex).getName());
            intent.putExtra("isFromPracticeTest", true);
            this.parent.activity.startActivity(intent);
        } else if (attemptCounts[0] <= 4) {
            HowThisWorksBottomSheetBinding binding = HowThisWorksBottomSheetBinding.inflate(this.parent.activity.getLayoutInflater());
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.parent.activity);
            bottomSheetDialog.setContentView((LinearLayout) binding.rootLayout);
            // A count of 0 reads "5 out of 5", and 4 reads "1 out of 5", while a count of 5 never
            // reaches this branch.
            String freeAttemptsText = (5 - attemptCounts[0]) + " out of 5 free attempts left";
            ((TextView) binding.tvAttemptsLeft).setText(freeAttemptsText);

            View.OnClickListener onClickListener1 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(parent.activity, TestActivity.class);
                    intent.putExtra("ChapterIdPracticeTest", parent.chapters.get(chapterIndex).getId());
                    intent.putExtra("isFromPracticeTest", true);
                    intent.putExtra("isActiveSubscriptionOfCourseID", isActiveSubscription);
                    intent.putExtra("ChapterNamePracticeTest", parent.chapters.get(chapterIndex).getName());
                    // The count is raised and stored under practiceOpenCount before the test
                    // starts, so after the fifth attempt the next tap takes the payment path.
                    attemptCounts[0] = attemptCounts[0] + 1;
                    parent.preferences.edit().putInt("practiceOpenCount", attemptCounts[0]).apply();
                    FirebaseAnalytics.getInstance(parent.activity).logEvent("PrctRev_atmpt_instr_okay", null);
                    parent.activity.startActivity(intent);
                    bottomSheetDialog.dismiss();
                }
            };
            binding.btnOkay.setOnClickListener(onClickListener1);
            FirebaseAnalytics.getInstance(this.parent.activity).logEvent("PrctRev_atmpt_instr_view", null);
            View.OnClickListener onClickListener2 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Upgrade from the sheet sends the chapter id as courseId and carries no
                    // catId, unlike the final branch.
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("bundleId", bundleId);
                    bundle1.putString("catName", catName);
                    bundle1.putString("courseId", parent.chapters.get(chapterIndex).getId());
                    bundle1.putString("source", "Dynamic Test Screen");
                    Intent intent = new Intent(parent.activity, PaymentBaseActivity.class);
                    FirebaseAnalytics.getInstance(parent.activity).logEvent("PrctRev_atmpt_instr_upgrd", null);
                    intent.putExtras(bundle1);
                    parent.activity.startActivity(intent);
                    bottomSheetDialog.dismiss();
                }
            };
            ((ConstraintLayout) binding.clUpgrade).setOnClickListener(onClickListener2);
            bottomSheetDialog.show();
        } else {
            // When isUserLoggedIn is false, the no-internet dialog is shown and no payment screen
            // opens.
            if (!CommonUtil.Companion.isUserLoggedIn(this.parent.activity)) {
                CommonUtil.showNoInternetDialog(this.parent.activity);
                return;
            }
            // The payment screen gets the category, the bundle, a loader message and a flag to
            // hide the loader icon.
            Bundle bundle = new Bundle();
            bundle.putString("catId", this.catId);
            bundle.putInt("bundleId", this.bundleId);
            bundle.putString("catName", this.catName);
            bundle.putString("source", "Attempted Tests");
            bundle.putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(this.parent.activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            this.parent.activity.startActivity(intent);
        }
    }
}
