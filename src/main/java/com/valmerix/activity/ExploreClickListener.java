package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

/**
 * The "add exam" card of the documents tab: opens the join-course screen on all courses and the
 * category courses, as the explore entry points do.
 */
public final class ExploreClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), JoinNewCourseActivity.class);
        intent.putExtra("isOpenedFromExplore", true);
        intent.putExtra("default_selection", false);
        intent.putExtra("show_all_courses", true);
        intent.putExtra("show_category_courses", true);
        v.getContext().startActivity(intent);
    }
}
