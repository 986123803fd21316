package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The free-attempts sheet's start bar on the sub course screen: closes the sheet and starts the
 * chapter's practice test, as the subscribed path of AttemptClickListener does.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final AttemptClickListener listener;
    public final BottomSheetDialog dialog;

    public ProceedClickListener(AttemptClickListener listener, BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        SubCourseFragment fragment = listener.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), TestActivity.class);
        intent.putExtra("ChapterIdPracticeTest", fragment.courseId);
        intent.putExtra("bundleId", fragment.bundleId);
        intent.putExtra("isActiveSubscriptionOfCourseID", fragment.isSubscribed);
        intent.putExtra("ChapterNamePracticeTest", fragment.hierarchy);
        intent.putExtra("isFromPracticeTest", true);
        fragment.startActivity(intent);
    }
}
