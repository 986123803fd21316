/*
 * Same fields as MyUserPointsData, but only Level is private; categoriesOfInterest keeps its
 * generated getter beside getCategories.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class OtherUserPointsData(
    @SerializedName("Level")private var Level: String?= null,
    @SerializedName("LevelNew")var LevelNew:String?=null,
    @SerializedName("TotalCorrectQuestion")var TotalCorrectQuestion: String?=null,
    @SerializedName("TotalUpvotes")var TotalUpvotes:String?=null,
    @SerializedName("categoriesOfInterest")var categoriesOfInterest: List<CategoriesOfInterest>?=null,
    @SerializedName("totalStudyTime")var totalStudyTime:String?=null,
) {
    // Read by the profile comparison under these names.
    fun getLevel(): String? = Level

    /**
     * A second accessor for the public categoriesOfInterest property; both return the same list.
     */
    fun getCategories(): List<CategoriesOfInterest>? = categoriesOfInterest

    fun getUpvotes(): String? = TotalUpvotes

    fun getCorrectAnswers(): String? = TotalCorrectQuestion

    /**
     * Returns the study time as the raw string from the response.
     */
    fun getStudyTime(): String? = totalStudyTime
}
