/*
 * A tap on the sheet's start bar dismisses the sheet first, then reaches the TestFragment through
 * the attempt listener. It launches TestActivity with that fragment's chapter id, bundle id,
 * unlimited-access flag and chapter name, flagged as a practice test.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The free-attempts sheet's start bar on the test tab: closes the sheet and starts the chapter's
 * practice test, as the unlimited path of TestAttemptClickListener does.
 */
public final class AttemptDialogTopBarClickListener implements View.OnClickListener {
    public final TestAttemptClickListener listener;
    public final BottomSheetDialog dialog;

    public AttemptDialogTopBarClickListener(TestAttemptClickListener listener, BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        TestFragment fragment = listener.fragment;
        // The sheet is already closed here, so a fragment without an activity just ends the tap
        // with no test started.
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), TestActivity.class);
        intent.putExtra("ChapterIdPracticeTest", fragment.subCourseId);
        intent.putExtra("bundleId", fragment.bundleId);
        intent.putExtra("isActiveSubscriptionOfCourseID", fragment.hasInfinityAccess);
        intent.putExtra("ChapterNamePracticeTest", fragment.hierarchy);
        intent.putExtra("isFromPracticeTest", true);
        fragment.startActivity(intent);
    }
}
