package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class Testattempted(
    @SerializedName("count")
    var count: String? = null
)
{
    // The attempted test ids, sent back as a comma-separated list.
    @SerializedName("testList")
    var testList: ArrayList<Int> = arrayListOf()

    val attempted: String? get() = count
}
