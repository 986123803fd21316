/*
 * Callback for a course-details lookup: it opens the held Course through CourseNavigator with the
 * given course type, or shows a no-internet dialog when the details are null and the device is
 * offline.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator

class CourseOpenCallback(
    private val learnFragmentNew: LearnFragmentNew,
    private val course: Course,
    private val courseType: Int
) : (CourseDetailsObject?) -> Unit {
    override fun invoke(courseDetailsObject: CourseDetailsObject?) {
        // Null details while the device is online still fall through and open the course.
        if (courseDetailsObject == null && !CommonUtil.isNetworkAvailable(
                learnFragmentNew.requireContext()
            )) {
            CommonUtil.showNoInternetDialog(learnFragmentNew.requireActivity())
            return
        }
        CourseNavigator.openCourse(
            courseType,
            learnFragmentNew.requireActivity(),
            course.courseId,
            course.image,
            course.title,
            course.isEnrolled
        )
    }
}
