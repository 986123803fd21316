package com.valmerix.Course.callbacks

/**
 * Clicks on the chapter page: a named action on a row, or a content row. The chapter page is the
 * click callback of the course screen's parts it draws (the practice cards send their actions
 * through the view model's clickCallback), so those reach its own handlers.
 */
interface SubCourseCallback : CourseClickCallback {
    fun onItemClick(position: Int, flag: Int, item: String)

    fun onContentClick(position: Int, type: Int)

    override fun onActionItemClick(position: Int, subIndex: Int, item: String) = onItemClick(position, subIndex, item)

    /** The chapter page draws no course rows: its rows are its tabs' (onContentClick). */
    override fun onCourseItemClick(position: Int, subIndex: Int) {}
}
