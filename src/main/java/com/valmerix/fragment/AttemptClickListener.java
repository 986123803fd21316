/*
 * Handles a tap on the attempt control of a sub-course's practice review. After logging an
 * analytics event it takes one of three paths. A non-subscriber with attempts left sees a bottom
 * sheet that counts the free attempts. A subscriber goes straight to the test screen. A
 * non-subscriber who has used every free attempt is sent to the payment screen once a network
 * check passes.
 */
package com.valmerix.fragment;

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

public final class AttemptClickListener implements View.OnClickListener {
    /**
     * Only index 0 is read. The array is kept by reference, so a count the creator updates after
     * construction is what the next click sees.
     */
    public final int[] attempts;
    public final SubCourseFragment fragment;

    public AttemptClickListener(SubCourseFragment fragment, int[] attempts) {
        this.fragment = fragment;
        this.attempts = attempts;
    }

    @Override
    public final void onClick(View view) {
        SubCourseFragment subCourseFragment = this.fragment;
        // A detached fragment has no activity, and starting an activity from it would throw, so
        // taps during teardown are dropped.
        if (!subCourseFragment.isAdded()) {
            return;
        }
        FirebaseAnalytics.getInstance(subCourseFragment.activity).
                logEvent("SubCourse_allTab_PrctRev_atmpt", null);
        int[] attempts = this.attempts;

        // Non-subscribers get three free attempts before being sent to payment
        if (!subCourseFragment.isSubscribed && attempts[0] <= 2) {

            HowThisWorksBottomSheetBinding binding = HowThisWorksBottomSheetBinding.inflate(fragment.getLayoutInflater());
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.getActivity());
            dialog.setContentView((LinearLayout) binding.rootLayout);

            // The remaining attempts are 3 minus the count. Only counts 0 through 2 reach this
            // branch, and a count of 1 shows "2 out of 3 free attempts left".
            String attemptMsg = (3 - attempts[0]) + " out of 3 free attempts left";

            ((TextView) binding.tvFreeTests).setText(attemptMsg);

            // The OK text and the top bar both get listeners built from this listener and the
            // dialog, so they can reach the fragment and the sheet.
            binding.tvOk.setOnClickListener(new DismissClickListener(this, dialog));

            FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("PrctRev_atmpt_instr_view", null);

            ((ConstraintLayout) binding.topBar).setOnClickListener(new ProceedClickListener(this, dialog));
            dialog.show();
        } else if (subCourseFragment.isSubscribed) {

            // Subscribers skip the attempt limit and open the test screen with the course, bundle,
            // name path and a practice-test flag.
            Intent intent = new Intent(this.fragment.activity, TestActivity.class);
            intent.putExtra("ChapterIdPracticeTest", fragment.courseId);
            intent.putExtra("bundleId", fragment.bundleId);
            intent.putExtra("isActiveSubscriptionOfCourseID", fragment.isSubscribed);

            intent.putExtra("ChapterNamePracticeTest", fragment.hierarchy);
            intent.putExtra("isFromPracticeTest", true);
            this.fragment.startActivity(intent);

        } else {
            // Only non-subscribers with a count of 3 or more reach this branch. Without a
            // connection they see just the no-internet dialog and are not sent to payment.
            if (!CommonUtil.Companion.isNetworkAvailable(this.fragment.getActivity())) {
                CommonUtil.showNoInternetDialog(this.fragment.getActivity());
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("catId", this.fragment.catId);
            bundle.putString("catName", this.fragment.catName);
            bundle.putInt("bundleId", this.fragment.bundleId);
            bundle.putString("source", "Attempted Tests");
            bundle.putString("loader", "Attempt Again \nFeature of Learnova Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(this.fragment.getActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }
    }
}
