/*
 * Maps a bundle entry from Gson. Its id, title and image are also read as a course id, name and
 * image.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class BundleListData(
    @SerializedName("id")
    var id: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("image")
    var image: String,

    @SerializedName("courseOwner")
    var courseOwner: String,

)
{
    // The purchases screen builds a Course from these.
    fun getCourseId(): String = id
    fun getCourseName(): String = title
    fun getCourseImage(): String = image
}
