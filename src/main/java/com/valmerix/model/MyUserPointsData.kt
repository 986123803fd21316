/*
 * Holds a user's points summary as strings parsed by Gson, read through short-named accessors.
 * Level and the category list are private, so these accessors are the only way to read them.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class MyUserPointsData (
    @SerializedName("Level")private var Level: String?= null,
    @SerializedName("LevelNew")var LevelNew:String?=null,
    @SerializedName("TotalCorrectQuestion")var TotalCorrectQuestion: String?=null,
    @SerializedName("TotalUpvotes")var TotalUpvotes:String?=null,
    @SerializedName("categoriesOfInterest")private var categoriesOfInterest: List<CategoriesOfInterest>?=null,
    @SerializedName("totalStudyTime")var totalStudyTime:String?=null,
) {
    // Read by the profile comparison under these names.
    fun getLevel(): String? = Level

    fun getCategories(): List<CategoriesOfInterest>? = categoriesOfInterest

    fun getUpvotes(): String? = TotalUpvotes

    /**
     * Returns TotalCorrectQuestion as a string, not as a number.
     */
    fun getCorrectAnswers(): String? = TotalCorrectQuestion

    fun getStudyTime(): String? = totalStudyTime
}
