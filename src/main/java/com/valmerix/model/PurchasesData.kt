package com.valmerix.model

import com.valmerix.datamodels.Course
import com.google.gson.annotations.SerializedName

data class PurchasesData(
        @SerializedName("BundleIconPath")
        var BundleIconPath: String,
        @SerializedName("BundleId")
        var BundleId: String,
        @SerializedName("BundleTitle")
        var BundleTitle: String,
        @SerializedName("ExpiryDate")
        var ExpiryDate: String,
        @SerializedName("IsCourseOnlybundle")
        var IsCourseOnlybundle: Boolean,
        @SerializedName("IsInfinitybundle")
        var IsInfinitybundle: Boolean,
        @SerializedName("Ishasbundle")
        var Ishasbundle: Boolean,
        @SerializedName("amount")
        var amount: String,
        @SerializedName("bundleList")
        var bundleList: List<Any>,
        @SerializedName("bundlecourses")
        var bundlecourses: List<Course>,
        @SerializedName("catId")
        var catId: String,
        @SerializedName("catName")
        var catName: Any,
        @SerializedName("courseIdForCourseOnlybundle")
        var courseIdForCourseOnlybundle: Int,
        @SerializedName("isExpired")
        var isExpired: Boolean,
        @SerializedName("showCurrencySymbol")
        var showCurrencySymbol: String,
        @SerializedName("showCurrencyType")
        var showCurrencyType: String,
        @SerializedName("showRenewButton")
        var showRenewButton: Boolean
) {
    // The purchase list reads these under camel-case names.
    @get:JvmName("bundleIdAlias")
    val bundleId: String get() = BundleId

    @get:JvmName("bundleTitleAlias")
    val bundleTitle: String get() = BundleTitle

    @get:JvmName("expiryDateAlias")
    val expiryDate: String? get() = ExpiryDate
}
