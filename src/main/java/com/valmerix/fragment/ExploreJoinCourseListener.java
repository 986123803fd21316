/*
 * Tap handler that opens JoinNewCourseActivity from a bottom sheet on the course search screen. It
 * passes flags marking the launch as coming from explore with no default selection and with both
 * all-course and category-course lists shown, then dismisses the sheet.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.JoinNewCourseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExploreJoinCourseListener implements View.OnClickListener {
    public final CourseSearchFragment fragment;
    public final BottomSheetDialog dialog;

    public ExploreJoinCourseListener(CourseSearchFragment courseSearchFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = courseSearchFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle(); bundle.putBoolean("isOpenedFromExplore", true); bundle.putBoolean("default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);
        CourseSearchFragment courseSearchFragment = this.fragment;
        courseSearchFragment.startActivity(new Intent(courseSearchFragment.getActivity(), JoinNewCourseActivity.class).putExtras(bundle));
        // The dismissal runs only after startActivity has been called with the prepared extras.
        this.dialog.dismiss();
    }
}
