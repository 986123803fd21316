/*
 * Click handler that dismisses the fragment's current courseDialog, doing nothing when that field
 * is null.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.view.View;

public final class CourseDialogDismissListener implements View.OnClickListener {
    public final CourseSubFragment fragment;

    public CourseDialogDismissListener(CourseSubFragment courseSubFragment) {
        this.fragment = courseSubFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CourseSubFragment courseSubFragment = this.fragment;
        // The field is read at click time, so whichever dialog the fragment holds then is the one
        // dismissed.
        Dialog dialog = courseSubFragment.courseDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
