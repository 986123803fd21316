/*
 * Persists a learn-tab banner model: the first banner's coupon and the banner list go to
 * preferences, and the whole model goes to the database as JSON.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import com.valmerix.model.LearnTabBannerDataModel
import com.google.gson.Gson

fun HomeViewModel.cacheBannerDataTask(model: LearnTabBannerDataModel, resolver: ContentResolver) {
    // The caller must pass a non-empty banner list, because get(0) throws on an empty one.
    defaultPreferences.edit().putString("COUPON_DATA", model.bannerList.get(0).couponData).apply()
    defaultPreferences.edit().putString("banner_list_learn", Gson().toJson(model.bannerList)).apply()

    val data = Gson().toJson(model)
    insertIntoDB(resolver, "learn_banner_cache", data)
}
