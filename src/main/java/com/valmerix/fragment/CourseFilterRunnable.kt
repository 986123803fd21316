/*
 * Shows the "my courses" list and, unless auto-scroll is on, filters it by the chosen category tab
 * and interest, publishing the deduplicated result to the view model and switching the enrolled
 * adapter to list mode.
 */
package com.valmerix.fragment

import android.view.View

class CourseFilterRunnable(private val fragment: LearnFragmentNew, private val catIndex: Int, private val interestIndex: Int) : Runnable {
    override fun run() {
        if (fragment.binding.myCoursesLayout.placeholderView.visibility == View.VISIBLE) {
            fragment.binding.myCoursesLayout.placeholderView.visibility = View.GONE
        }
        fragment.binding.myCoursesLayout.courseListLayout.visibility = View.VISIBLE

        if (fragment.isAutoScrollEnabled) {
            fragment.buildCourseGrid()
        } else {
            val categories = fragment.userCategories
            // Falls back to "All Courses" when categories are missing or catIndex is past the end,
            // e.g. 3 categories and catIndex 5.
            val tabName =
                if (!categories.isNullOrEmpty() && catIndex < categories.size) categories[catIndex].title
                else "All Courses"

            val categoryName = if (catIndex == 0) "all" else tabName

            // An out-of-range interestIndex or a null entry yields null, so subCat becomes an
            // empty string.
            val result1 = fragment.learnViewModel.seggregateCategories.value?.let { cat ->
                if (interestIndex in cat.indices) cat[interestIndex]?.title else null
            }
            val subCat = result1.orEmpty()

            val normalCourse = fragment.filterCoursesByCategoryAndSub(categoryName!!, subCat)
            // Keeps the first course seen for each courseId.
            val uniqueList = normalCourse.distinctBy { it.courseId }

            fragment.learnViewModel.enrolledFilterCourse.postValue(uniqueList)

            fragment.enrolledCourseAdapter!!.gridMode = false
            // Only item position 1 is redrawn after the grid mode change.
            fragment.enrolledCourseAdapter!!.notifyItemChanged(1)

            fragment.binding.myCoursesLayout.rvCourses.adapter = fragment.enrolledCourseAdapter
            fragment.enrolledCourseAdapter!!.selectedFilter = if (catIndex == 0) "all" else tabName
        }

        fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_myCourse_subFltr_click", null)
    }
}
