package com.valmerix.datamodels

/**
 * All fields default to empty strings or zero, so a missing value is never null; private ones only
 * take part in equality, hashing and toString.
 */
data class TopCourseListModel (
        private var BaseCourse: String = "",
        private var CategoryId: String = "",
        var CourseId: String = "",
        var IconImage: String = "",
        var Title: String = "",
        private var URL: String = "",
        private var liveClassCount: String = "",
        private var vidCount : Int = 0,
        private var testCount : Int = 0,
        private var docCount : Int = 0
)
{
    // The top course list reads a course under these names.
    @JvmName("courseIdOf") fun getCourseId(): String = CourseId
    @JvmName("titleOf") fun getTitle(): String = Title
    @JvmName("iconImageOf") fun getIconImage(): String = IconImage
}
