/*
 * Handles the practice-stats response for a SubCourseFragment. It stores the level in the shared
 * AppConstants.practiceLevel. Above level 1 it shows an infinity bottom sheet; otherwise it falls
 * back to the fragment's dynamic dialog.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding;
import com.valmerix.datamodels.PracticeStats2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class PracticeStatsResolver2 extends ResponseResolver<PracticeStats2>
{
    public final SubCourseFragment subCourseFragment;

    public PracticeStatsResolver2(SubCourseFragment subCourseFragment, FragmentActivity activity,
            String str) {
        super(activity, false, false, "quizResultPracticeStats", str);
        this.subCourseFragment = subCourseFragment;
    }

    @Override
    public void success(PracticeStats2 stats)
    {
        stats.getClass();
        // Written to the static field before any lifecycle check, so it is stored even when
        // nothing is shown.
        int level = AppConstants.practiceLevel = stats.getLevel();
        SubCourseFragment fragment = this.subCourseFragment;
        if(level > 1)
        {
            DynamicTestInfinityBottomSheetBinding sheetBinding = DynamicTestInfinityBottomSheetBinding.inflate(fragment.activity.getLayoutInflater());
            sheetBinding.primaryText.setOnClickListener(new DynamicTestClickListener2(fragment));
            // The sheet's content is replaced before the check below, so it changes even when the
            // sheet is not shown.
            fragment.dialogBuilder.setContentView(sheetBinding.rootView);
            // Nothing is shown if the fragment is detached or its activity is finishing or
            // destroyed.
            if(!fragment.isAdded() || fragment.activity.isFinishing() || fragment.activity.isDestroyed())
            {
                return;
            }
            // The analytics event is logged only when the sheet is actually shown.
            fragment.firebaseAnalytics.logEvent("PrctRev_create_infinity_view", null);
            fragment.dialogBuilder.show();
            return;
        }
        // Levels of 1 or below, including 0, take this path.
        fragment.showDynamicDialog();
    }

    @Override
    public final void onError(APIError aPIError)
    {
        aPIError.getMessage();
    }
}
