package com.valmerix.fragment;

import com.valmerix.callback.CategorySelectListener;

/**
 * A sub-category picked on the explore screen opens the join-course screen for it, under the
 * main category chosen before.
 */
public final class ExploreSubCategoryListener implements CategorySelectListener {
    public final ExploreCourseFragment fragment;

    public ExploreSubCategoryListener(ExploreCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(String catId, int position, String catName, String hierarchy) {
        ExploreCourseFragment.openJoinCourseActivity(fragment, catId, catName);
    }
}
