package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class Testattempted(
    @SerializedName("count")
    var count: String? = null
)
