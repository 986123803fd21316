/*
 * Handles the attempt button in TestFragment, after logging the tap. With infinity access, it
 * opens TestActivity in practice-test mode for the sub-course. Without it, allowedTest[0] holds
 * the free attempts already used. At 2 or fewer, a bottom sheet shows how many of 3 remain, with
 * click listeners on its OK and top bar. Past that, the payment screen opens when
 * canProceedToPayment allows it, and otherwise the no-internet dialog appears.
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

public final class TestAttemptClickListener implements View.OnClickListener {
    public final TestFragment fragment;
    /**
     * Only element 0 is read, and it is read at click time, so a change made to the same array
     * after construction shows up on the next click.
     */
    public final int[] allowedTest;

    public TestAttemptClickListener(final TestFragment fragment, int[] allowedTest) {
        this.fragment = fragment;
        this.allowedTest = allowedTest;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on a detached fragment are ignored, including the analytics event.
        if (this.fragment.isAdded()) {
            FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("SubCourse_testTab_PrctRev_atmpt", null);
            if (!this.fragment.hasInfinityAccess) {
                // A value of 0 shows "3 out of 3 free attempts left", and 2 shows "1 out of 3". A
                // value of 3 or more skips the sheet and goes to the payment checks.
                if (this.allowedTest[0] <= 2) {
                    HowThisWorksBottomSheetBinding inflate = HowThisWorksBottomSheetBinding.inflate(this.fragment.getLayoutInflater());
                    BottomSheetDialog dialog = new BottomSheetDialog(this.fragment.getActivity());
                    dialog.setContentView((LinearLayout) inflate.root);
                    StringBuilder sb = new StringBuilder();
                    sb.append(3 - this.allowedTest[0]);
                    sb.append(" out of 3 free attempts left");
                    ((TextView) inflate.tvFreeTests).setText(sb.toString());
                    // The OK and top-bar listeners receive this listener and the dialog, so they
                    // can act on both.
                    inflate.tvOk.setOnClickListener(new AttemptDialogOkClickListener(this, dialog));
                    FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("PrctRev_atmpt_instr_view", null);
                    ((ConstraintLayout) inflate.topBar).setOnClickListener(new AttemptDialogTopBarClickListener(this, dialog));
                    dialog.show();
                } else if (!CommonUtil.Companion.canProceedToPayment(this.fragment.getActivity())) {
                    CommonUtil.showNoInternetDialog(this.fragment.getActivity());
                } else {
                    // The payment screen receives the category, bundle id, fixed source and loader
                    // strings, and loader_icon_Invisible set to true.
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", this.fragment.catId);
                    bundle.putString("catName", this.fragment.catName);
                    bundle.putInt("bundleId", this.fragment.bundleId);
                    bundle.putString("source", "Attempted Tests");
                    bundle.putString("loader", "Attempt Again \nFeature of Learnora Infinity Package");
                    bundle.putBoolean("loader_icon_Invisible", true);
                    Intent intent = new Intent(this.fragment.getActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    this.fragment.startActivity(intent);
                }
            } else {
                // This branch runs only with hasInfinityAccess true, so
                // isActiveSubscriptionOfCourseID is always true here. The sub-course id and
                // hierarchy serve as the chapter id and name.
                Intent intent = new Intent(this.fragment.activity, TestActivity.class);
                intent.putExtra("ChapterIdPracticeTest", this.fragment.subCourseId);
                intent.putExtra("bundleId", this.fragment.bundleId);
                intent.putExtra("isActiveSubscriptionOfCourseID", this.fragment.hasInfinityAccess);
                intent.putExtra("ChapterNamePracticeTest", this.fragment.hierarchy);
                intent.putExtra("isFromPracticeTest", true);
                this.fragment.startActivity(intent);
            }
        }
    }
}
