/*
 * Reacts to picking an enrolled course from a sheet. It closes the sheet and records the course
 * activation step both in the fragment's status map and in default preferences. It then moves the
 * activation item at itemPosition to just before the last entry and opens the picked course.
 */
package com.valmerix.fragment

import android.view.View
import androidx.core.content.edit
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.CourseNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog

class CoursePickClickListener(
    private val bsd: BottomSheetDialog,
    private val learnFragment: LearnFragmentNew,
    private val itemPosition: Int) : ItemClickListener {


    override fun onItemClick(position: Int, view: View?) {
        bsd.dismiss()
        learnFragment.activationStatusMap!!["user_activation_course"] = true
        learnFragment.learnViewModel.defaultPreferences.edit {
            putBoolean("user_activation_course", true)
        }
        val coursePickItem = learnFragment.activationItems.removeAt(itemPosition)!!
        // With 5 items, removal leaves 4 and the item goes in at index 3, before the final entry;
        // coerceAtLeast(0) puts a lone item back at 0.
        learnFragment.activationItems.add((learnFragment.activationItems.size - 1).coerceAtLeast(0), coursePickItem)

        // position indexes enrolledCourses, while itemPosition indexes the activation list.
        val item = learnFragment.enrolledCourses!![position]
        CourseNavigator.navigateToCourse(learnFragment.requireActivity(), item.courseId, item.title)
    }

}
