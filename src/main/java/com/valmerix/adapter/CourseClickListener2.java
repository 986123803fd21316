/*
 * Opens SubCourseActivity for the tapped course row of CourseAdapter2 after asking
 * CourseChapterViewModel for that course's details. The observer acts on the first emission and
 * then decides what to do. If the details are null, it checks connectivity and shows a no-internet
 * dialog when offline, and otherwise starts the screen anyway. If the details are non-null, it
 * starts the screen only when getData() is non-null. Both launch paths build the same bundle from
 * adapter fields and the course.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.util.CommonUtil;
import com.valmerix.viewmodels.CourseChapterViewModel;

/**
 * Holds the adapter whose activity and course-level fields feed the bundle, the tapped Course, and
 * the holder used for the row position.
 */
public final class CourseClickListener2 implements View.OnClickListener {
    public final CourseAdapter2 adapter;
    public final Course course;
    public final CourseAdapter2.CourseViewHolder holder;

    public CourseClickListener2(CourseAdapter2 adapter, Course course, CourseAdapter2.CourseViewHolder holder) {
        this.adapter = adapter;
        this.course = course;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A new view model and observer are created on every click; the observer removes itself
        // after the first emission, so each click can start the screen at most once.
        CourseChapterViewModel viewModel = new CourseChapterViewModel(adapter.activity,
                course.getCourseId());
        // The adapter's activity is cast to LifecycleOwner, so it must be one, or the cast throws.
        // The observer stops receiving values once that owner is destroyed.
        viewModel.courseDetails.observe((LifecycleOwner) adapter.activity, new Observer<CourseDetailsObject>() {
            @Override
            public void onChanged(CourseDetailsObject courseDetailsObject) {
                viewModel.courseDetails.removeObserver(this);
                // Null details are not treated as an error. When online, the screen still opens
                // using only the course and adapter values.
                if( courseDetailsObject==null) {
                    boolean isInternetAvailable = CommonUtil.Companion.isInternetAvailable(adapter.activity);
                    if (!isInternetAvailable) {
                        CommonUtil.showNoInternetDialog(adapter.activity);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // isSubTopic is put only when the course has sub-courses. Otherwise the key is
                    // absent and the receiver sees its default.
                    if (course.getSubCourseCount() > 0)
                        bundle.putBoolean("isSubTopic", true);
                    bundle.putString("courseId", course.getCourseId());
                    bundle.putString("baseCourseId", adapter.baseCourseId);
                    bundle.putBoolean("isEnrolled", adapter.isEnrolled);
                    // itemPosition is one-based, so the row at adapter position 0 sends 1.
                    bundle.putInt("itemPosition", holder.getBindingAdapterPosition() + 1);
                    bundle.putInt("bundleId", adapter.bundleId);
                    bundle.putBoolean("isInfinity", adapter.isInfinity);
                    bundle.putString("upNextMainCourseTitle", adapter.upNextMainCourseTitle);
                    Intent intent = new Intent(adapter.activity, SubCourseActivity.class);
                    intent.putExtras(bundle);

                    adapter.activity.startActivity(intent);
                }else {
                    // A non-null details object with null data opens nothing.
                    if (courseDetailsObject.getData() != null) {
                        Bundle bundle = new Bundle();
                        if (course.getSubCourseCount() > 0)
                            bundle.putBoolean("isSubTopic", true);
                        bundle.putString("courseId", course.getCourseId());

                        bundle.putString("baseCourseId", adapter.baseCourseId);
                        bundle.putBoolean("isEnrolled", adapter.isEnrolled);
                        bundle.putInt("itemPosition", holder.getBindingAdapterPosition() + 1);
                        bundle.putInt("bundleId", adapter.bundleId);
                        bundle.putBoolean("isInfinity", adapter.isInfinity);
                        bundle.putString("upNextMainCourseTitle", adapter.upNextMainCourseTitle);
                        Intent intent = new Intent(adapter.activity, SubCourseActivity.class);
                        intent.putExtras(bundle);
                        adapter.activity.startActivity(intent);
                    }
                }
            }
        });

        CommonUtil.Companion.isInternetAvailable(adapter.activity);
    }
}
