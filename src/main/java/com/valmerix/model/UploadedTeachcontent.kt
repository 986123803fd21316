/*
 * Holds one uploaded content item as Gson reads it from JSON, each property bound to the key named
 * in its annotation.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * auName and auUId are typed Any, so Gson fills them with whatever JSON value arrives, such as a
 * string, a number or a map.
 */
data class UploadedTeachcontent(
    @SerializedName("auName")
    var auName: Any,
    @SerializedName("auUId")
    var auUId: Any,
    @SerializedName("conId")
    var conId: String,
    @SerializedName("conType")
    var conType: String,
    @SerializedName("date")
    var date: String,
    @SerializedName("guid")
    var guid: String,
    @SerializedName("iconlink")
    var iconlink: String,
    @SerializedName("link")
    var link: String,
    @SerializedName("pagesAndDuration")
    var pagesAndDuration: String,
    @SerializedName("rating")
    var rating: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("uploadedBy")
    var uploadedBy: String,
    @SerializedName("uploaderName")
    var uploaderName: String
)
