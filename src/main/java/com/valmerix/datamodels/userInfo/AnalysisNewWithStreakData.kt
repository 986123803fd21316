/*
 * Gson model pairing a list of UserInfo entries with a longest-streaks count.
 */
package com.valmerix.datamodels.userInfo

import com.google.gson.annotations.SerializedName

data class AnalysisNewWithStreakData(
    @SerializedName("list")
    val list : List<UserInfo>,
    @SerializedName("longestStreaksCount")
    val longestStreaksCount : Int
)
