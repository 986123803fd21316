/*
 * Click handler that logs an analytics event and asks the host SearchResultActivity to open
 * secondary tab 3.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;

public final class SearchTestsViewAllListener implements View.OnClickListener {
    public final CourseSearchFragment fragment;

    public SearchTestsViewAllListener(CourseSearchFragment courseSearchFragment) {
        this.fragment = courseSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CourseSearchFragment courseSearchFragment = this.fragment;
        // The host activity must be a SearchResultActivity, or the cast below throws.
        courseSearchFragment.analytics.logEvent("SearchScr_tests_viewAll", null);
        ((SearchResultActivity) courseSearchFragment.getActivity()).openSecondaryTab(3);
    }
}
