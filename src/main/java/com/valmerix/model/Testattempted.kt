package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class Testattempted(
    @SerializedName("count")
    var count: String? = null
) {
    // The attempted-test count and the attempted tests' ids, as the profile analysis sends them
    // on.
    @SerializedName("testlist")
    var testList: ArrayList<String> = arrayListOf()

    val attempted: String?
        get() = count
}
