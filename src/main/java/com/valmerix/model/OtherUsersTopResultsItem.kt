/*
 * One top result of another user. Every field defaults to null, so Kotlin also emits a no-argument
 * constructor for Gson.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class OtherUsersTopResultsItem(
    @SerializedName("date")var date: String? = null,
    @SerializedName("guid")var guid: String? = null,
    @SerializedName("id")var id: String? = null,
    @SerializedName("maxScore")var maxScore: Float? = null,
    @SerializedName("score")var score: Float? = null,
    @SerializedName("title")var title: String? = null)
