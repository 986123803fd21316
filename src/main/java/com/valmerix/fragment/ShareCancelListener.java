/*
 * Closes a share bottom sheet from its cancel button, logging the "Share_popup1_cancel" event
 * through the CourseSubFragment's analytics before dismissing.
 */
package com.valmerix.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShareCancelListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final CourseSubFragment fragment;

    public ShareCancelListener(CourseSubFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CourseSubFragment fragment = this.fragment;
        fragment.firebaseAnalytics.logEvent("Share_popup1_cancel", null);
        dialog.dismiss();
    }
}
