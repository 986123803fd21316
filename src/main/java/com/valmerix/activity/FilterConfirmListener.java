package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Confirm in the attempted-questions filter sheet: the option picked in the sheet is applied, so
 * the question list is loaded again from its first page.
 */
public final class FilterConfirmListener implements View.OnClickListener {
    public final ForumActivity1 activity;
    public final BottomSheetDialog sheetDialog;

    public FilterConfirmListener(ForumActivity1 activity, BottomSheetDialog sheetDialog) {
        this.activity = activity;
        this.sheetDialog = sheetDialog;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (activity.selectedFilterIndex >= 0 && activity.selectedFilterIndex < activity.filterOptions.size()) {
            bundle.putString("filter", activity.filterOptions.get(activity.selectedFilterIndex));
        }
        activity.analytics.logEvent("Discuss_HeaderAsk_filter_confirm", bundle);
        sheetDialog.dismiss();
        activity.pageNumber = 0;
        activity.hasMore = true;
        activity.loadQuestions();
    }
}
