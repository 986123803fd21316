/*
 * Handles a tap on a course in the search results. While the fragment is added, it saves the
 * course's id, title and image to shared preferences, opens the course through CourseNavigator and
 * logs an analytics event.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.util.CourseNavigator;

public final class SearchCourseSelectListener implements ItemClickListener {
    public final CourseSearchFragment fragment;

    public SearchCourseSelectListener(CourseSearchFragment courseSearchFragment) {
        this.fragment = courseSearchFragment;
    }

    @Override // com.valmerix.callback.ItemClickListener
    public final void onItemClick(int i, View view) {
        CourseSearchFragment courseSearchFragment = this.fragment;
        if (courseSearchFragment.isAdded()) {
            // The position must index into courses; the id is stored as a string and each key is
            // written by its own apply.
            courseSearchFragment.prefs.edit().putString("practiceReviseCourseId", String.valueOf(courseSearchFragment.courses.get(i).getId())).apply();
            courseSearchFragment.prefs.edit().putString("practiceReviseCourseName", courseSearchFragment.courses.get(i).getTitle()).apply();
            courseSearchFragment.prefs.edit().putString("practiceReviseCourseImage", courseSearchFragment.courses.get(i).getImage()).apply();
            CourseNavigator.openCourse(courseSearchFragment.getActivity(), courseSearchFragment.courses.get(i).getId());
            courseSearchFragment.analytics.logEvent("SearchScr_allTab_courses", null);
        }
    }
}
