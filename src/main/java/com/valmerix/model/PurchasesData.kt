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

    // The purchase list opens each item with these identifiers.
    @SerializedName("type")
    private var typeValue: Int = 0
    @SerializedName("subCatId")
    private var subCatIdValue: String? = null
    @SerializedName("parentCatId")
    private var parentCatIdValue: String? = null
    @SerializedName("subCat2Id")
    private var subCat2IdValue: String? = null
    @SerializedName("isSubscription")
    private var isSubscriptionValue: String? = null
    @SerializedName("isPurchasedPopup")
    private var purchasedPopupValue: Boolean = false
    @SerializedName("isSpotlight")
    private var spotlightValue: Boolean = false

    fun getType(): Int = typeValue
    @JvmName("catIdOf") fun getCatId(): String = catId
    fun getSubCatId(): String? = subCatIdValue
    fun getParentCatId(): String? = parentCatIdValue
    fun getSubCat2Id(): String? = subCat2IdValue
    fun getIsSubscription(): String? = isSubscriptionValue
    fun isPurchasedPopup(): Boolean = purchasedPopupValue
    fun isSpotlight(): Boolean = spotlightValue
    @JvmName("expiryDateOf") fun getExpiryDate(): String = ExpiryDate
    @JvmName("bundleTitleOf") fun getBundleTitle(): String = BundleTitle
}
