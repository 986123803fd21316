package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument instance is possible.
 */
data class UserEnrolledData(
    val id: String = "",
    val name: String = "",
    val date: String = "",
    val iconPath: String = "",
    val bundleId: Int = 0
)
{
    // The number of courses the learner has in this category.
    @SerializedName("courseCount")
    var courseCount: Int = 0

    // The profile analysis screen reads an enrolled category under these names.
    val categoryId: String get() = id
    val categoryName: String get() = name
    val categoryImage: String get() = iconPath
}
