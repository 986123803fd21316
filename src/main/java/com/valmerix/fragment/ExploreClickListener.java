/*
 * Handles a click by opening JoinNewCourseActivity from a SearchContentFragment with four boolean
 * extras. These mark the screen as opened from explore, turn on both all-course and
 * category-course listing, and turn default selection off. It then dismisses the bottom sheet that
 * holds the button.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.JoinNewCourseActivity;

public final class ExploreClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final SearchContentFragment fragment;

    public ExploreClickListener(SearchContentFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpenedFromExplore", true);
        bundle.putBoolean("default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);
        Intent intent = new Intent(fragment.requireActivity(), JoinNewCourseActivity.class)
                .putExtras(bundle);
        fragment.startActivity(intent);
        // Dismissed only after startActivity, so the sheet closes once the new screen has been
        // requested.
        dialog.dismiss();
    }
}
