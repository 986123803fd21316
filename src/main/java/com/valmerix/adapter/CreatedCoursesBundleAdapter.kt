package com.valmerix.adapter

import android.app.Activity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course

/** The bundle courses of the created-courses screen (CreatedCoursesFragment): a CourseAdapter list. */
class CreatedCoursesBundleAdapter(activity: Activity?, listener: ItemClickListener, courses: ArrayList<Course>?) :
    CourseAdapter(activity, listener, courses)
