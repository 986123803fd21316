/*
 * Holds one purchased bundle as Gson decodes it, with each constructor property bound to its JSON
 * key through SerializedName. The camel-case alias properties and the getX functions return the
 * same backing values under other names. Each of them carries a JvmName because the Kotlin getter
 * generated for the same-named property already takes the plain JVM getter name. The alias
 * properties have no backing field, so Gson neither reads nor writes them.
 */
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

    /**
     * As with bundleId, BundleTitle's generated getter is already getBundleTitle on the JVM, so
     * this getter needs its own JvmName to avoid a signature clash.
     */
    @get:JvmName("bundleTitleAlias")
    val bundleTitle: String get() = BundleTitle

    /**
     * Widens the non-null ExpiryDate to String?, so callers have to handle null even though the
     * backing property is declared non-null.
     */
    @get:JvmName("expiryDateAlias")
    val expiryDate: String? get() = ExpiryDate

    // The purchase list opens an item by these fields.
    @SerializedName("type")
    var type: Int = 0
    /**
     * These body fields are decoded from their own keys like the constructor ones, and they keep
     * 0, null or false when a key is absent.
     */
    @SerializedName("subCatId")
    var subCatId: String? = null
    @SerializedName("parentCatId")
    var parentCatId: String? = null
    @SerializedName("subCat2Id")
    var subCat2Id: String? = null
    @SerializedName("isSubscription")
    var isSubscription: String? = null
    /**
     * The Kotlin name drops the is prefix while the JSON key keeps it. A property named
     * isPurchasedPopup would get the JVM getter isPurchasedPopup(), which would clash with the
     * function below.
     */
    @SerializedName("isPurchasedPopup")
    var purchasedPopup: Boolean = false
    @SerializedName("isSpotlight")
    var spotlight: Boolean = false

    /**
     * From Kotlin, getCatId() resolves to this function; from Java, getCatId() is the property
     * getter and catIdValue() is this function, and both return the same value.
     */
    @JvmName("catIdValue")
    fun getCatId(): String = catId
    @JvmName("typeValue")
    fun getType(): Int = type
    @JvmName("subCatIdValue")
    fun getSubCatId(): String? = subCatId
    @JvmName("parentCatIdValue")
    fun getParentCatId(): String? = parentCatId
    @JvmName("subCat2IdValue")
    fun getSubCat2Id(): String? = subCat2Id
    @JvmName("isSubscriptionValue")
    fun getIsSubscription(): String? = isSubscription
    @JvmName("expiryDateValue")
    fun getExpiryDate(): String? = ExpiryDate
    fun isPurchasedPopup(): Boolean = purchasedPopup
    fun isSpotlight(): Boolean = spotlight
}
