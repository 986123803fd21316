/*
 * Applies the infinity-course filter on the recommended course screen. It marks the option
 * checked, rebuilds the shown list from the full course list, refreshes the adapter, closes the
 * filter sheet, and updates the filter label and empty state. A second constructor builds the
 * options binding from the filter sheet's own binding.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.databinding.ReminderConfirmationBinding;

public final class InfinityCourseClickListener implements View.OnClickListener {
    public final RecommendedCourseFragment courseFragment;
    public final ReminderConfirmationBinding binding;

    public InfinityCourseClickListener(RecommendedCourseFragment courseFragment, ReminderConfirmationBinding reminderConfirmationBinding) {
        this.courseFragment = courseFragment;
        this.binding = reminderConfirmationBinding;
    }

    @Override
    public final void onClick(View view) {
        RecommendedCourseFragment courseFragment1 = this.courseFragment;
        ReminderConfirmationBinding reminderConfirmationBinding = this.binding;
        courseFragment1.binding.filterIndicator.setVisibility(View.VISIBLE);
        ((RadioButton) reminderConfirmationBinding.messageText).setChecked(true);
        courseFragment1.courseType = 1;
        if (((RadioButton) reminderConfirmationBinding.messageText).isChecked()) {
            // courses is cleared and refilled in place while allCourses is only read, so
            // allCourses must stay the unfiltered source for every filter.
            courseFragment1.courses.clear();
            for (Course course : courseFragment1.allCourses) {
                if (course.isInfinityCourse()) {
                    courseFragment1.courses.add(course);
                }
            }
            courseFragment1.courseAdapter.notifyDataSetChanged();
            // The sheet is dismissed only while the activity is neither finishing nor destroyed;
            // otherwise it is left alone, and the label and empty state still update.
            if (!courseFragment1.requireActivity().isFinishing() && !courseFragment1.requireActivity().isDestroyed()) {
                courseFragment1.filterSheet.dismiss();
            }
            courseFragment1.binding.tvSelectedFilter.setText(courseFragment1.getString(R.string.infinity_courses));
            courseFragment1.updateEmptyState();
        }
    }

    /** From the course filter sheet's own binding. */
    public InfinityCourseClickListener(RecommendedCourseFragment fragment, com.valmerix.databinding.FilterAllCoursesBottomSheetBinding sheet) {
        this(fragment, sheet.asOptionsBinding());
    }
}
