package com.valmerix.ui.activities

import com.google.gson.annotations.SerializedName
import com.valmerix.datamodels.CourseDictionary

/**
 * The categories the user is enrolled in (getUserEnrolledCategory).
 */
class UserEnrolledCategoryList {
    @SerializedName("categories")
    var categories: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = null
}
