/*
 * Holds the profile analysis reply as Gson reads it from JSON. Every constructor parameter has a
 * default, so a missing key leaves an empty list, an empty string, zero or a placeholder object.
 * The read-only properties give the same data under other names.
 */
package com.valmerix.model

import com.valmerix.datamodels.userInfo.UserInfo
import com.google.gson.annotations.SerializedName

data class UserProfileAnalysisV2Response(
    @SerializedName("list")
    var list: ArrayList<UserInfo> = arrayListOf(),
    @SerializedName("longestStreaksCount")
    var longestStreaksCount: Int = 0,
    @SerializedName("myexams")
    var myexams: ArrayList<UserEnrolledData> = arrayListOf(),
    @SerializedName("contrated")
    var contrated: Contrated? = Contrated(null),
    @SerializedName("contread")
    var contread: Contread? = Contread(null),
    @SerializedName("testattempted")
    var testattempted: Testattempted? = Testattempted(null),
    @SerializedName("courseenrolled")
    var courseenrolled: ArrayList<Int> = arrayListOf(),
    @SerializedName("testcount")
    var testcount: String = "",
    @SerializedName("documentcount")
    var documentcount: String = ""
) {
    // The reply's parts under the names the profile analysis screen reads them by.
    val analysis: ArrayList<UserInfo>
        get() = list

    /**
     * Widens the Int count to Long, so a missing key still yields 0L.
     */
    val longestStreak: Long
        get() = longestStreaksCount.toLong()

    val docTime: String
        get() = documentcount

    val testCount: String
        get() = testcount

    /**
     * Returns the very list held in myexams, so a change made through either name shows in both.
     */
    val enrolledCourses: ArrayList<UserEnrolledData>
        get() = myexams

    val testAttempted: Testattempted?
        get() = testattempted

    val enrolledList: ArrayList<Int>
        get() = courseenrolled
}
