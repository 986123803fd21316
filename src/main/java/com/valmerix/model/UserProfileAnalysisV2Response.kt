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
)
{
    // The profile analysis screen reads the reply under these names.
    val analysis: ArrayList<UserInfo> get() = list
    val docTime: String get() = documentcount
    val testCount: String get() = testcount
    val longestStreak: Long get() = longestStreaksCount.toLong()
    val enrolledCourses: ArrayList<UserEnrolledData> get() = myexams
    val enrolledList: ArrayList<Int>? get() = courseenrolled
    val testAttempted: Testattempted? get() = testattempted
}
