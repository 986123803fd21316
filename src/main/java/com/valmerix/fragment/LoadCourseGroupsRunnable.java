/*
 * Parses the cached course-group JSON from the fragment's preferences with Gson and writes the
 * result into slot 0 of the array it was given, so whoever supplied the array can read it after
 * run returns.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.CourseGroup;
import com.google.gson.Gson;

public final class LoadCourseGroupsRunnable implements Runnable {
    public final RecommendedCourseFragment fragment;

    public final CourseGroup[] result;

    public LoadCourseGroupsRunnable(RecommendedCourseFragment recommendedCourseFragment, CourseGroup[] arrayOfCourseGroup) {
        this.fragment = recommendedCourseFragment;
        this.result = arrayOfCourseGroup;
    }

    @Override
    public final void run() {
        // A missing key yields an empty string, for which Gson returns null, so result[0] may be
        // null.
        CourseGroup courseGroup = (CourseGroup)(new Gson()).fromJson(this.fragment.prefs.getString("GetCategoriesCoursesList_Pagination", ""), (new CourseGroupTypeToken()).getType());
        this.result[0] = courseGroup;
    }
}
