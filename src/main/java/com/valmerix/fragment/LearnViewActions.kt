/*
 * Runs one of two view actions on the Learn fragment, chosen by the mode given at construction. In
 * mode 0 the fragment's isAutoScrollEnabled flag stands for the current layout of the my-courses
 * section. When it is false the list is showing, so the action builds the grid. When it is true
 * the grid is showing, so the action goes back to the list.
 */
package com.valmerix.fragment

import android.view.View
import android.view.ViewGroup
import com.valmerix.R

class LearnViewActions(private val fragment: LearnFragmentNew, private val mode: Int) : Runnable {
    override fun run() {
        // Mode 0 switches the my-courses section between grid and list view; any other mode hides the hint view
        when (mode) {
            0 -> {
                if (!fragment.isAutoScrollEnabled) {
                    fragment.showTemporaryMessage(fragment.getString(R.string.grid_view))
                    fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_myCourses_grid_view", null)
                    // The toggle shows the icon of the other layout, which is the one the next tap
                    // switches to.
                    fragment.binding.myCoursesSection.ivViewToggle.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_list_icon)
                    )
                    fragment.buildCourseGrid()
                    fragment.isAutoScrollEnabled = true
                } else if (fragment.isAdded) {
                    fragment.showTemporaryMessage(fragment.getString(R.string.list_view))
                    fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_myCourses_list_view", null)
                    val layoutParams = fragment.binding.myCoursesSection.coursesList.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(40, 30, 40, 0)
                    fragment.binding.myCoursesSection.ivViewToggle.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_grid_icon)
                    )
                    fragment.isAutoScrollEnabled = false
                    fragment.showMyCourses()
                    // Only the list choice is saved, as prefferedView = 1; switching to the grid
                    // writes no preference.
                    fragment.learnViewModel.defaultPreferences.edit()
                        .putInt("prefferedView", 1).apply()
                }
            }
            else -> {
                fragment.binding.myCoursesSection.hintView.visibility = View.GONE
            }
        }
    }
}
