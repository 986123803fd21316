/*
 * Opens a course when a row on a saved-list screen is clicked. Each click casts enrolledCourses to
 * a list of Course and activity to MySavedListActivity, then ignores positions outside the list.
 * For a valid row it logs the revision-click event and passes -1 with the course's id, image,
 * title and type to CourseNavigator.openCourse.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.CourseNavigator

class EnrolledCourseCallback(val enrolledCourses: Any, val activity: Any):
    ItemClickListener {
    override fun onItemClick(
        position: Int,
        view: View?
    ) {
        @Suppress("UNCHECKED_CAST")
        val currentCourse = enrolledCourses as List<Course>
        val currentActivity = activity as MySavedListActivity

        if (position in 0 until currentCourse.size) {
            val cList: List<Course> = currentCourse
            currentActivity.firebaseAnalytics.logEvent("MySavedList_Revision_click", null)
            CourseNavigator.openCourse(
                -1,
                currentActivity,
                cList[position].courseId,
                cList[position].image,
                cList[position].title,
                cList[position].courseType
            )
        }
    }
}
