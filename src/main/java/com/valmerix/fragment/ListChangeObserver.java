/*
 * Observer that copies each non-empty course list update into SearchTestFragment's enrolled list
 * and refreshes its adapter.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ListChangeObserver implements Observer {
    public final SearchTestFragment courseList;

    public ListChangeObserver(SearchTestFragment searchTestFragment) {
        this.courseList = searchTestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.courseList.getClass();
        // Null or empty updates return early, so the list shown keeps its last non-empty contents
        // and is never cleared here.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        this.courseList.enrolledCourses.clear();
        this.courseList.enrolledCourses.addAll(arrayList);
        this.courseList.enrolledCoursesAdapter.notifyDataSetChanged();
    }
}
