package com.valmerix.datamodels

/**
 * All fields default to empty strings or zero, so a missing value is never null; private ones only
 * take part in equality, hashing and toString.
 */
data class TopCourseListModel (
        private var BaseCourse: String = "",
        private var CategoryId: String = "",
        @get:JvmName("courseIdValue")
        var CourseId: String = "",
        var IconImage: String = "",
        var Title: String = "",
        private var URL: String = "",
        private var liveClassCount: String = "",
        private var vidCount : Int = 0,
        private var testCount : Int = 0,
        private var docCount : Int = 0
) {
    // The top-course rows (adapter.TopCoursesAdapter) read the title and icon through these getters.
    @JvmName("readTitle") fun getTitle(): String = Title
    @JvmName("readIconImage") fun getIconImage(): String = IconImage

    // The course a top-course click opens (Course.ActionClickListener4).
    @JvmName("readCourseId") fun getCourseId(): String = CourseId
}
