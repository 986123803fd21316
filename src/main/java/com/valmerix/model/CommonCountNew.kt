package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * The nested points objects default to empty instances rather than null. An explicit JSON null
 * still overrides them with null.
 */
data class CommonCountNew(

    @SerializedName("LoginUserId") var LoginUserId: String? = null,
    @SerializedName("MyName") var MyName: String? = null,
    @SerializedName("MyUserPointsData") var MyUserPointsData: MyUserPointsData? = MyUserPointsData(),
    @SerializedName("OtherUserId") var OtherUserId: String? = null,
    @SerializedName("OtherUserPointsData") var OtherUserPointsData: OtherUserPointsData? = OtherUserPointsData(),
    @SerializedName("OtherUsersName") var OtherUsersName: String? = null

) {
    // Read by the comparison screen under these names.
    // Gson fills the defaults when a side is missing, so the screen always gets an object.
    fun getMyUserPoints(): MyUserPointsData = MyUserPointsData ?: MyUserPointsData()

    fun getOtherUserPoints(): OtherUserPointsData = OtherUserPointsData ?: OtherUserPointsData()
}
