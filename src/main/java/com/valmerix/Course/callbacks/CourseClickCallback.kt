package com.valmerix.Course.callbacks

/** Clicks on the course screen: a content row, or a named action on a row. */
interface CourseClickCallback {
    fun onCourseItemClick(position: Int, subIndex: Int)

    fun onActionItemClick(position: Int, subIndex: Int, item: String)
}
