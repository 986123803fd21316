/*
 * Gson model of a reply's "count" value, kept as nullable text.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class Contrated(
    @SerializedName("count")
    var count: String? = null
)
