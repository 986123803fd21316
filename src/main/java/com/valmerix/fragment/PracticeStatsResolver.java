/*
 * Handles the practice-stats response for TestFragment. The attempt count is stored in
 * AppConstants.practiceAttemptCount; above one, an infinity upsell bottom sheet is built whose
 * primary text opens payment through DynamicTestClickListener, otherwise the fragment's dynamic
 * test dialog is shown. Both paths act only while the fragment is added and its activity is set;
 * errors only have their message read.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding;
import com.valmerix.datamodels.PracticeStats2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PracticeStatsResolver extends ResponseResolver<PracticeStats2> {
    public final TestFragment fragment;

    public PracticeStatsResolver(TestFragment testFragment, FragmentActivity fragmentActivity, String str) {
        super(fragmentActivity, false, false, "quizResultPracticeStats", str);
        this.fragment = testFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
        aPIError.getMessage();
    }

    @Override
    public void success(PracticeStats2 practiceStats2) {
        AppConstants.practiceAttemptCount = practiceStats2.getAttemptCount();
        // For example a count of 2 builds the upsell sheet, while 0 or 1 goes to
        // showDynamicTestDialog.
        if (AppConstants.practiceAttemptCount > 1) {
            if (this.fragment.isAdded()) {
                if (this.fragment.activity != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.fragment.activity);
                    DynamicTestInfinityBottomSheetBinding inflate = DynamicTestInfinityBottomSheetBinding.inflate(this.fragment.getLayoutInflater());
                    inflate.primaryText.setOnClickListener(new DynamicTestClickListener(this.fragment));
                    bottomSheetDialog.setContentView(inflate.rootView);
                    // The sheet is shown and the view event logged only while the activity is
                    // neither finishing nor destroyed, because showing a dialog on a dead window
                    // can throw.
                    if (!this.fragment.activity.isFinishing()) {
                        if (!this.fragment.activity.isDestroyed()) {
                            this.fragment.analytics.logEvent("PrctRev_create_infinity_view", null);
                            bottomSheetDialog.show();
                        }
                    }
                }
            }
        } else if (this.fragment.isAdded()) {
            if (this.fragment.activity != null) {
                this.fragment.showDynamicTestDialog();
            }
        }
    }
}
