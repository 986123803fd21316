/*
 * Saves the chosen enrolled course's id, title and image to the default preferences under the
 * practice/revise keys. It then asks the fragment to fetch that course's unattempted tests and
 * dismisses both bottom sheets.
 */
package com.valmerix.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class PracticeReviseClickListener(
    private val fragment: LearnFragmentNew,
    val index: Int,
    private val bottomSheetDialog: BottomSheetDialog,
    val bds: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each value uses its own editor and apply(). The index must be valid for
        // enrolledCourseList, or every lookup here throws.
        fragment.learnViewModel.defaultPreferences.edit().putString(
            "practiceReviseCourseId",
            fragment.enrolledCourseList[index].courseId.toString()
        ).apply()
        fragment.learnViewModel.defaultPreferences.edit().putString(
            "practiceReviseCourseName",
            fragment.enrolledCourseList[index].title
        ).apply()
        fragment.learnViewModel.defaultPreferences.edit().putString(
            "practiceReviseCourseImage",
            fragment.enrolledCourseList[index].image
        ).apply()

        val courseId = fragment.enrolledCourseList[index].courseId
        fragment.fetchUnattemptedTests(courseId)
        bottomSheetDialog.dismiss()
        bds.dismiss()
    }

}
