/*
 * On click, checks connectivity first: when offline it shows the no-internet dialog and returns
 * without navigating. Otherwise it logs an analytics event for signed-in sessions and passes the
 * stored course's id to CourseNavigator.openCourseAbout, using the fragment's host activity.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;


import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

public final class CourseAboutClickListener implements View.OnClickListener {
    public final CourseSubFragment fragment;
    public final Course course;

    public CourseAboutClickListener(CourseSubFragment courseSubFragment, Course course) {
        this.fragment = courseSubFragment;
        this.course = course;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CourseSubFragment courseSubFragment = this.fragment;
        if (!CommonUtil.Companion.isNetworkConnected(courseSubFragment.requireActivity())) {
            CommonUtil.showNoInternetDialog(courseSubFragment.requireActivity());
            return;
        }
        // Only a non-empty user id logs the event; the navigation below runs either way.
        if (!TextUtils.isEmpty(courseSubFragment.userSession.getUserId())) {
            courseSubFragment.analytics.logEvent("CourseScr_about_course_click", null);
        }
        CourseNavigator.openCourseAbout(courseSubFragment.requireActivity(), this.course.getCourseId());
    }
}
