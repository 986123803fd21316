package com.valmerix.model

import com.valmerix.datamodels.CourseDictionary
import com.google.gson.annotations.SerializedName

/**
 * inviteCode and inviteCodeLink are declared non-null but Gson can still leave them null when the
 * keys are absent.
 */
data class MyPurchaseNew (
    @SerializedName("PurchasesDataList") var PurchasesDataList: List<PurchasesData>? = null,
    @SerializedName("Categorieslist") var Categorieslist: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = null,
    @SerializedName("inviteCode") var inviteCode: String,
    @SerializedName("inviteCodeLink") var inviteCodeLink: String,
) {
    // Read by the purchases screen under these names.
    fun getCategories(): ArrayList<CourseDictionary.UserCategoriesOfInterest>? = Categorieslist

    fun getPurchases(): List<PurchasesData>? = PurchasesDataList

    // The share and purchase actions read the reply under these names.
    @JvmName("inviteCodeOf") fun getInviteCode(): String = inviteCode
    @JvmName("inviteCodeLinkOf") fun getInviteCodeLink(): String = inviteCodeLink
    @JvmName("purchasesDataListOf") fun getPurchasesDataList(): List<PurchasesData>? = PurchasesDataList
    @get:JvmName("purchasesDataListAlias")
    val purchasesDataList: List<PurchasesData>? get() = PurchasesDataList
}
