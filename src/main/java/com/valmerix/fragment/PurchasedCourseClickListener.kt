/*
 * Checks connectivity, bounds-checks the tapped position against the course list fixed at
 * construction, opens the chosen course through CourseNavigator, then flags the learn fragment's
 * category banner as shown and logs an analytics event.
 */
package com.valmerix.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator

/**
 * A tap on a purchased-course card of the learn screen (BannerAdapter) opens that course, or the
 * no-internet dialog when offline.
 */
class PurchasedCourseClickListener(
    private val fragment: LearnFragmentNew,
    private val courses: List<Course>
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        if (!CommonUtil.isConnected(fragment.requireActivity())) {
            CommonUtil.showNoInternetDialog(fragment.requireActivity())
        } else if (position > -1 && position < courses.size) {
            // A position outside 0 until courses.size, such as -1, does nothing; a valid tap first
            // makes the card clickable and enabled again.
            view.isClickable = true
            view.isEnabled = true
            val activity: FragmentActivity = fragment.requireActivity()
            val course = courses[position]
            CourseNavigator.openCourse(-1, activity, course.courseId, course.image, course.title, course.subjectCount)
            // The banner flag and the analytics event are set only on this online, in-range path.
            fragment.isCategoryBannerShown = true
            fragment.learnViewModel.firebaseAnalytics.logEvent("Sub_courses_for_you_click", null)
        }
    }
}
