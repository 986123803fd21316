package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** "Continue" on the practice-revision exit sheet: the sheet closes and the revision goes on. */
public final class ExitSheetClickListener implements View.OnClickListener {
    public final TestRevisionActivity activity;
    public final BottomSheetDialog bottomSheet;

    public ExitSheetClickListener(TestRevisionActivity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        activity.analytics.logEvent("PrctRev_atmpt_exit_continue", null);
        bottomSheet.dismiss();
    }
}
