package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmerix.Course.ui.MultiActionClickListener;
import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * The course list of the test screens (UnAttemptedTestActivity, CoursesForTestFragment): title and
 * picture of each course; a tap hands the position to the screen's listener, which loads that
 * course's tests.
 */
public final class CourseListAdapter extends BaseAdapter {
    public interface OnCourseClickListener {
        void onItemClick(int position);
    }

    public final Activity activity;
    public final ArrayList<Course> courses;
    /** Whether the list belongs to the unattempted-tests screen (the other caller is the discuss course list). */
    public final boolean fromUnattemptedTests;
    /** The screen's listener; the two screens set it under these two names. */
    public OnCourseClickListener clickListener;
    public OnCourseClickListener listener;

    public CourseListAdapter(Activity activity, ArrayList<Course> courses, boolean fromUnattemptedTests) {
        this.activity = activity;
        this.courses = courses;
        this.fromUnattemptedTests = fromUnattemptedTests;
    }

    public OnCourseClickListener getItemClickListener() {
        return clickListener != null ? clickListener : listener;
    }

    @Override
    public int getCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_view_course, parent, false);
        Course course = courses.get(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(course.getTitle());
        ImageView image = view.findViewById(R.id.ivCourseImage);
        CommonUtil.Companion.loadImage(activity, image, course.getImage(), course.getImage(), "c", false);
        view.setOnClickListener(new MultiActionClickListener(this, position, 1));
        return view;
    }
}
