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
) {
    // An enrolled exam is a category: its id, name and icon under the names the profile screens
    // read, and the number of its courses the user is enrolled in.
    @SerializedName("courseCount")
    val courseCount: Int = 0

    val categoryId: String
        get() = id

    val categoryName: String
        get() = name

    val categoryImage: String
        get() = iconPath
}
