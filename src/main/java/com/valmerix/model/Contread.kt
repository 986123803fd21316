/*
 * Same shape: the "count" key's value as text, null when absent.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class Contread(
    @SerializedName("count")
    var count: String? = null
)
