/*
 * Handles the explore-courses option in SearchTestFragment's bottom sheet by opening
 * JoinNewCourseActivity with four boolean extras that ask for all courses and category courses and
 * mark the screen as opened from explore with no default selection. The activity is started from
 * the fragment, and the sheet is dismissed only after the launch call.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.JoinNewCourseActivity;

public final class ExploreCoursesClickListener implements View.OnClickListener {
    public final SearchTestFragment parentFragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public ExploreCoursesClickListener(SearchTestFragment parentFragment,
                                 com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.parentFragment = parentFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Bundle b = new Bundle(); b.putBoolean("isOpenedFromExplore", true); b.putBoolean("default_selection", false);
        b.putBoolean("show_all_courses", true);
        b.putBoolean("show_category_courses", true);

        parentFragment.startActivity(
                new Intent(parentFragment.getActivity(), JoinNewCourseActivity.class).putExtras(b));

        dialog.dismiss();
    }
}
