/*
 * Click handler that closes whatever dialog the given CourseSubFragment holds in its dialog field
 * at the moment of the click.
 */
package com.valmerix.fragment;

import android.view.View;

public final class CourseDismissClickListener implements View.OnClickListener {
    public final CourseSubFragment fragment;

    public CourseDismissClickListener(CourseSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.dialog.dismiss();
    }
}
