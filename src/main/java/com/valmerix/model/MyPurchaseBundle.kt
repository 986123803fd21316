package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * A missing isShowmore key deserializes as false; bundleCoursesList stays null, not empty.
 */
data class MyPurchaseBundle (
    @SerializedName("bundleCoursesList") var bundleCoursesList: ArrayList<BundleListData>? = null,
    @SerializedName("isShowmore") var isShowmore: Boolean
)
{
    // The purchases screen reads the page under these names.
    fun getBundleList(): ArrayList<BundleListData>? = bundleCoursesList
    fun hasMore(): Boolean = isShowmore
}
