package com.valmerix.activity

import android.app.Activity
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.retrofit2.ResponseResolver

/**
 * The course details for the sub-course screen: stored in the course cache, then drawn.
 */
class CourseDetailsCallback(
    val activity: SubCourseActivity__,
    context: Activity,
    params: String,
    val showLoader: Boolean
) : ResponseResolver<CourseDetailsObject>(context, "GetAllCourseDetails", params) {
    override fun success(body: CourseDetailsObject?) {
        if (body == null || activity.isFinishing) {
            return
        }
        activity.saveCourseDetails(body)
        activity.renderCourseDetails(body)
    }
}
