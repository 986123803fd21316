/*
 * Handles the GetCourseNextContent response for TestResultActivity. A non-empty list hides the
 * placeholder and wires the view-course button. It also replaces the activity's content pages and
 * hands them, with the current position, to the first pager fragment. Errors and empty lists leave
 * the screen as it was.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.fragment.QuizScoreFragment;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CourseNavigator;

import java.util.ArrayList;

public final class ContentPagesResolver extends ResponseResolver<ArrayList<ContentPageList>> {
    public final TestResultActivity activity;

    public ContentPagesResolver(TestResultActivity activity, Activity resolverActivity, String className) {
        super(resolverActivity, false, false, "GetCourseNextContent", className);
        this.activity = activity;
    }

    @Override
    public final void onError(APIError apiError) {
    }

    @Override
    public void success(ArrayList<ContentPageList> data) {
        data.size();
        // An empty list keeps the placeholder visible and adds no listener to the view-course
        // button.
        if (data.size() > 0) {
            activity.binding.placeholderView.setVisibility(View.GONE);
            // The click logs the button event, then opens the course given by the activity's
            // courseId at click time.
            activity.binding.viewCourseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.analytics.logEvent("TestResultScr_view_course_btn_click", null);
                    CourseNavigator.openCourse(activity, activity.courseId);
                }
            });
            // Clear followed by addAll keeps the same list object, and the fragment below is
            // handed that same object.
            activity.contentPages.clear();
            activity.contentPages.addAll(data);
            // A null adapter skips the fragment hand-off, but the pages are still stored on the
            // activity.
            ProfilePagerAdapter adapter = (ProfilePagerAdapter) activity.binding.viewPager.getAdapter();
            if (adapter != null) {
                // Page 0 must be a QuizScoreFragment, or this cast throws ClassCastException.
                QuizScoreFragment fragment = (QuizScoreFragment) adapter.getItem(0);
                fragment.contentPages = activity.contentPages;
                fragment.position = activity.position;
            }
        }
    }
}
