/*
 * Handles a tap on a chapter row of CourseChapterAdapter. A course with sub-courses toggles its
 * nested list and arrow icon. If those sub-courses are not loaded yet, it first records the
 * clicked positions on the outer ChapterWiseTestsFragment and attaches a CourseDetailsObserver for
 * this course id. A course without sub-courses logs an analytics event, navigates to the test
 * discussion screen with the chapter's id and title plus the adapter's category, and retitles the
 * hosting activity.
 */
package com.valmerix.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ChapterWiseTestsCallback;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.ui.fragments.ChapterWiseTestsFragment;
import com.valmerix.ui.fragments.CourseDetailsObserver;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Clicklistener used by {@link CourseChapterAdapter}
 */
public final class CourseClickListener implements View.OnClickListener
{
    /**
     * All four values are captured when the row is bound, so they describe the row as it was at
     * that moment.
     */
    public final CourseChapterAdapter adapter;
    public final Course course;
    public final int position;
    public final CourseChapterAdapter.ChapterViewHolder holder;

    public CourseClickListener(CourseChapterAdapter adapter, Course course, int position, CourseChapterAdapter.ChapterViewHolder holder)
    {
        this.adapter = adapter;
        this.course = course;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        if(course.getSubCourseCount() > 0)
        {
            if(course.getSubCourses() == null)
            {
                ChapterWiseTestsCallback callback = adapter.listener;
                String courseId = course.getId();
                int pos = adapter.position;
                // The cast requires adapter.listener to be a
                // ChapterWiseTestsFragment.ChapterCallback; any other callback type throws
                // ClassCastException here.
                ChapterWiseTestsFragment fragment = ((ChapterWiseTestsFragment.ChapterCallback) callback).outerFragment;
                // Two positions are stored: the adapter's own position as the group index and this
                // row's position as the pending index within it.
                fragment.clickedGroupPosition = pos;
                fragment.pendingGroupIndex = position;
                fragment.firebaseAnalytics.logEvent("Discuss_hdrQues_Course_subCourse_click", null);
                // Observing with the view lifecycle owner ties the observer to the fragment's view
                // rather than to the fragment itself.
                fragment.viewModel.courseDetails.observe(fragment.getViewLifecycleOwner(),
                        new CourseDetailsObserver(fragment, courseId, null, true));
            }
            // The toggle runs whether or not loading was started above: a visible list is hidden
            // with the up arrow, otherwise it is shown with the down arrow.
            if(((RecyclerView) holder.binding.rvSubCourses).getVisibility()==View.VISIBLE)
            {
                holder.binding.ivArrow.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.up_arrow_show));
                ((RecyclerView) holder.binding.rvSubCourses).setVisibility(View.GONE);
            }
            else
            {
                holder.binding.ivArrow.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.down_arrow_hide));
                ((RecyclerView) holder.binding.rvSubCourses).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            FirebaseAnalytics.getInstance(adapter.context).logEvent("Discuss_hdrQues_Course_test_click", null);
            androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(v);
            Bundle bundle = new Bundle();
            // The chapter is read from adapter.courses by the captured position, not from the
            // course field, so the list must not have shifted since binding.
            bundle.putString("chapterid", adapter.courses.get(position).getId());
            bundle.putString("courseId", adapter.category);
            bundle.putString("courseName", adapter.courses.get(position).getTitle());
            // adapter.context must be a DiscusQuestionsActivity, because the next line casts it to
            // that type after navigation.
            navController.navigate(R.id.action_chapterWiseTestsFragment_to_testDiscussionFragment, bundle);
            ((DiscusQuestionsActivity)adapter.context).showCourse(null, "Course wise questions");
        }
    }
}
