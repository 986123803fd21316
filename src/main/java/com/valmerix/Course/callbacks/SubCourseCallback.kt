package com.valmerix.Course.callbacks

/** Clicks on the chapter page: a named action on a row, or a content row. */
interface SubCourseCallback {
    fun onItemClick(position: Int, flag: Int, item: String)

    fun onContentClick(position: Int, type: Int)
}
