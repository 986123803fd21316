/*
 * Holds one purchases response parsed by Gson: purchase rows, interest categories, and an invite
 * code with its link. The JVM getters of the three properties with @get:JvmName are renamed. That
 * lets the explicit getX functions take the usual Java getter names without a signature clash.
 */
package com.valmerix.model

import com.valmerix.datamodels.CourseDictionary
import com.google.gson.annotations.SerializedName

data class MyPurchaseNew (
    @get:JvmName("purchasesDataListValue")
    @SerializedName("PurchasesDataList") var PurchasesDataList: List<PurchasesData>? = null,
    @SerializedName("Categorieslist") var Categorieslist: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = null,
    @get:JvmName("inviteCodeValue")
    @SerializedName("inviteCode") var inviteCode: String,
    @get:JvmName("inviteCodeLinkValue")
    @SerializedName("inviteCodeLink") var inviteCodeLink: String,
) {
    // Read by the purchases screen under these names.
    fun getCategories(): ArrayList<CourseDictionary.UserCategoriesOfInterest>? = Categorieslist

    fun getPurchases(): List<PurchasesData>? = PurchasesDataList

    // The forms the purchase share handlers read them in.
    fun getInviteCode(): String = inviteCode
    fun getInviteCodeLink(): String = inviteCodeLink
    fun getPurchasesDataList(): List<PurchasesData>? = PurchasesDataList
    /**
     * This property is computed and has no backing field, so Gson neither reads nor writes it.
     */
    val purchasesDataList: List<PurchasesData>?
        @JvmName("purchasesDataListAlias") get() = PurchasesDataList
}
