package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * These defaults describe an "All Courses" entry with id 0, apparently used as the unfiltered
 * option.
 */
data class CoursesListForStatsFilterData(
    @SerializedName("couIcon")
    val couIcon: String? = "",
    @SerializedName("couId")
    var couId: Int? = 0,
    @SerializedName("title")
    val title: String? = "All Courses",
) {
    // The analysis screen reads the course id under this name.
    val courseId: Int? get() = couId
}
