/*
 * Handles the course details answer for ChapterWiseTestsFragment. It merges the filtered course
 * list into the fragment's view-model chapter tree and, if the view still exists, shows either the
 * list or the empty state. When the content provider has no row for the fragment's courseId, it
 * caches the whole answer as JSON with a timestamp. The fragment's clickedGroupPosition and
 * pendingGroupIndex must still point at the group that started the request, because the result is
 * written there. Errors are dropped.
 */
package com.valmerix.ui.fragments;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.databinding.QuotesBinding;
import com.valmerix.databinding.ExploreCourseBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.CourseDbContract2;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class CourseDetailsResolver extends ResponseResolver<CourseDetailsObject> {
    public final boolean isChapterLevel;
    public final Course course;
    public final ChapterWiseTestsFragment fragment;

    public CourseDetailsResolver(ChapterWiseTestsFragment fragment, FragmentActivity activity, String params,
        Course course, boolean isChapterLevel) {
        super(activity, "Course_AllDetails_Testing", params);
        this.fragment = fragment;
        this.course = course;
        this.isChapterLevel = isChapterLevel;
    }

    @Override
    public void success(final CourseDetailsObject courseDetails) {
        if (courseDetails.getCourseList() != null) {
            courseDetails.getCourseList().size();
        }
        // At chapter level the list replaces sub-courses two levels down, under the chapter at
        // clickedGroupPosition and then its sub-course at pendingGroupIndex; both indices must
        // still be in range or get throws.
        int index = fragment.clickedGroupPosition;
        if (isChapterLevel) {
            final ArrayList<Course> courseList = courseDetails.getCourseList();
            if (courseList != null) {
                fragment.viewModel.chapterList.get(index).getSubCourses().get(fragment.pendingGroupIndex).setSubCourses(ChapterWiseTestsFragment.filterCourses(courseList));
            }
        } else {
            // With a course, the result replaces the sub-courses of the clicked chapter; without
            // one, the filtered courses are appended as top-level chapters.
            if(course != null) {
                fragment.viewModel.chapterList.get(index).setSubCourses(ChapterWiseTestsFragment.filterCourses(courseDetails.getCourseList()));
            }
            else
                fragment.viewModel.chapterList.addAll(ChapterWiseTestsFragment.filterCourses(courseDetails.getCourseList()));
        }
        // The view is released in onDestroyView; an answer that comes after it has nothing to show.
        if (fragment.binding == null) {
            return;
        }
        // Any chapter at all shows the list and hides the quote layout; an empty tree shows the
        // no-data layout with its message instead.
        if (fragment.viewModel.chapterList.size() > 0) {
            fragment.courseAdapter.notifyDataSetChanged();
            ((QuotesBinding) fragment.binding.quotesLayout).rootView.setVisibility(View.GONE);
            ((ExpandableListView) fragment.binding.expandableListView).setVisibility(View.VISIBLE);
        } else {
            ((QuotesBinding) fragment.binding.quotesLayout).rootView.setVisibility(View.GONE);
            ((ExploreCourseBinding) fragment.binding.nodata).gpayOption.setVisibility(View.VISIBLE);
            ((TextView) ((ExploreCourseBinding) fragment.binding.nodata).separator).setText("No Chapters with tests available!");
            ((ExploreCourseBinding) fragment.binding.nodata).otherOptionsText.setVisibility(View.GONE);
        }


        // getCourse must be non-null here, since its id is read and later stored as course_id.
        final Course cd = courseDetails.getCourse();
        cd.getCourseId();
        /////////Storing new course Started
        final Uri course_uri = CourseDbContract2.CourseCacheColumns.CONTENT_URI;
        // The existence check uses the fragment's courseId appended to the content URI, while the
        // inserted row takes its course_id from the answer's course.
        Uri course_uri_2 = Uri.withAppendedPath(course_uri, fragment.courseId);
        String[] courdeTable = { "_id", "course_id"};
        if (fragment.contextRef.get() != null) {
            Cursor cr = fragment.contextRef.get().getContentResolver().query(course_uri_2, courdeTable, null, null, null);
            // A row is only inserted when none exists, so an already cached course is never
            // updated here; the cursor is closed after the check.
            if (cr == null || cr.getCount() == 0) {
                long time = System.currentTimeMillis();
                Date currentDate = new Date(time);
                // The pattern uses a 12-hour clock with an AM/PM marker in US locale, so a time of
                // 14:05:09 renders as 02:05:09 PM after the month/day/year part. setDateTime runs
                // before serialising, so the stamp appears both inside the JSON and in
                // course_date.
                DateFormat formater = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss a",
                    Locale.US);
                String date_Formated = formater.format(currentDate);
                courseDetails.setDateTime(date_Formated);
                Gson gson = new Gson();
                String courseJson = gson.toJson(courseDetails);
                String courseDate = date_Formated;
                ContentValues values = new ContentValues();
                values.put("course_id", cd.getCourseId());
                values.put("course_string", courseJson);
                values.put("course_date", courseDate);
                if (fragment.contextRef.get() != null) {
                    fragment.contextRef.get().getContentResolver().insert(course_uri, values);
                }
            }
            if (cr != null) cr.close();
        }
        /////////Storing new course ended
    }

    @Override
    public final void onError(APIError error) {
        // Failures are ignored here
    }
}
