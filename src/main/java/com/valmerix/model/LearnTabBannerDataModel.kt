/*
 * Gson models of the learn tab's reply: a list of banners plus optional exam details, whose name,
 * date and image are kept as strings.
 */
package com.valmerix.model

import com.valmerix.datamodels.BannerAd
import com.google.gson.annotations.SerializedName

/**
 * bannerAds returns the same list object as bannerList, so a change through either shows in both.
 */
data class LearnTabBannerDataModel(
    @SerializedName("bannerList")
    var bannerList: ArrayList<BannerAd> = arrayListOf(),
    @SerializedName("examDetails")
    val examDetails: ExamDetails? = null
) {
    // The cached copy is read back under this name.
    val bannerAds: ArrayList<BannerAd>
        get() = bannerList
}

data class ExamDetails(
    @SerializedName("examName")
    var examName: String? = null,
    @SerializedName("examDate")
    var examDate: String? = null,
    @SerializedName("examImage")
    var examImage: String? = null
)
