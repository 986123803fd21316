/*
 * Handles the "all courses" choice in the recommended-course filter sheet. It hides the
 * extra-course list and shows the main course container, checks the option and sets courseType to
 * 0. It then refills the fragment's displayed courses from allCourses, closes the sheet, retitles
 * the filter and refreshes the adapter and empty state.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.valmerix.databinding.ReminderConfirmationBinding;

public final class AllCoursesClickListener implements View.OnClickListener {
    public AllCoursesClickListener(RecommendedCourseFragment fragment, ReminderConfirmationBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public final RecommendedCourseFragment fragment;

    public final ReminderConfirmationBinding binding;

    @Override
    public final void onClick(View v) {
        final RecommendedCourseFragment fragment = this.fragment;
        fragment.binding.rvExtraCourses.setVisibility(android.view.View.GONE);
        fragment.binding.courseContainer.setVisibility(android.view.View.VISIBLE);
        ((RadioButton) binding.rbAllCourses).setChecked(true);
        fragment.courseType = 0;
        
        // This is always true, because the radio button was checked two lines above.
        if (((RadioButton) binding.rbAllCourses).isChecked()) {
            // Clear and add all courses
            fragment.courses.clear();
            // Clearing first replaces the contents rather than appending, so tapping twice does
            // not duplicate every course.
            fragment.courses.addAll(fragment.allCourses);
            
            // The dismiss is skipped while the host activity is finishing or destroyed.
            if (!fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
                fragment.filterSheet.dismiss();
            }

            fragment.binding.tvFilterTitle.setText("All Courses");
            fragment.courseAdapter.notifyDataSetChanged();
            fragment.updateEmptyState();
        }
    }

    /** From the course filter sheet's own binding. */
    public AllCoursesClickListener(RecommendedCourseFragment fragment, com.valmerix.databinding.FilterAllCoursesBottomSheetBinding sheet) {
        // The sheet binding is turned into the options binding with asOptionsBinding, and the work
        // is delegated to the main constructor.
        this(fragment, sheet.asOptionsBinding());
    }
}
