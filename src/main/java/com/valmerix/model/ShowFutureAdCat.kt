/*
 * Holds two category id and name pairs that Gson decodes. Every parameter has a default, so
 * missing keys leave 0 and empty strings.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class ShowFutureAdCat(
    @SerializedName("tobepurchasecatId")
    val toBePurchaseCategoryId: Int = 0,
    @SerializedName("tobepurchasecatName")
    val toBePurchaseCategoryName: String = "",

    @SerializedName("tobeenrolledcatId")
    val toBeEnrolledCategoryId: Int = 0,
    @SerializedName("tobeenrolledcatName")
    val toBeEnrolledCategoryName: String = ""
)
