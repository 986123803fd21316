/*
 * Maps an interest category from Gson. Every field is nullable and defaults to null, so each
 * getter returns null when the reply leaves out its key.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class CategoriesOfInterest (

    @SerializedName("count"     ) var count     : Int?    = null,
    @SerializedName("id"        ) var id        : Int?    = null,
    @SerializedName("name"      ) var name      : String? = null,
    @SerializedName("iconimg"   ) var iconimg   : String? = null

)
{
    // The profile screen reads a category under these names.
    fun getCatId(): Int? = id
    fun getCatName(): String? = name
    fun getCatIcon(): String? = iconimg
}
