/*
 * Handles the partner-courses choice in the course filter sheet. It shows the course container,
 * checks the option, sets courseType to 2, closes the sheet while the activity is still alive,
 * retitles the filter and hands loading to the fragment's loadPartnerCourses. Unlike the
 * all-courses handler, it leaves the extra-course list's visibility and the courses list
 * untouched.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.valmerix.databinding.ReminderConfirmationBinding;

public final class PartnerCoursesClickListener implements View.OnClickListener {
    public PartnerCoursesClickListener(RecommendedCourseFragment fragment, ReminderConfirmationBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public final RecommendedCourseFragment fragment;

    public final ReminderConfirmationBinding binding;

    @Override
    public final void onClick(View v) {
        final RecommendedCourseFragment fragment = this.fragment;
        fragment.binding.courseContainer.setVisibility(android.view.View.VISIBLE);

        ((RadioButton) binding.rbPartnerCourses).setChecked(true);
        fragment.courseType = 2;
        
        // This is always true, as the button was checked just above.
        if (((RadioButton) binding.rbPartnerCourses).isChecked()) {
            if (!fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
                fragment.filterSheet.dismiss();
            }

            fragment.binding.tvFilterTitle.setText(fragment.getString(com.valmerix.R.string.partner_courses));
            
            // The list content comes from loadPartnerCourses, not from the courses list this
            // handler leaves unchanged.
            fragment.loadPartnerCourses();
        }
    }

    /** From the course filter sheet's own binding. */
    public PartnerCoursesClickListener(RecommendedCourseFragment fragment, com.valmerix.databinding.FilterAllCoursesBottomSheetBinding sheet) {
        this(fragment, sheet.asOptionsBinding());
    }
}
