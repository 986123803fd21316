/*
 * Handles a tap on a Learn-tab banner. With no connection it only shows the no-internet dialog;
 * otherwise it opens the banner's URL, raises a per-type click count kept in the fragment's
 * courseIndexMap, saves that map as JSON and logs analytics events. The fragment's scrollPosition
 * field carries the count between those steps.
 */
package com.valmerix.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.BannerAd
import com.valmerix.sqlite.LocalCacheStore
import com.valmerix.util.CommonUtil
import com.valmerix.viewPagerLooping.BannerPagerAdapter
import com.google.gson.Gson

class BannerClickListener(private val fragment: LearnFragmentNew) : BannerPagerAdapter.OnBannerClickListener {
    override fun onBannerClick(position: Int, view: View?) {
        if (!CommonUtil.isConnected(fragment.requireActivity())) {
            CommonUtil.showNoInternetDialog(fragment.requireActivity())
        } else if (position > -1 && position < fragment.bannerList.size) {
            val bannerAd = fragment.bannerList[position] as BannerAd
            CommonUtil.openLink(Uri.parse(bannerAd.getUrl()), fragment.activity!!, "Learn Tab Banner Ad")
            fragment.logBannerClick(bannerAd.getType()!!)
            // Picks up the stored click count of the clicked banner's type
            try {
                // Each pass overwrites scrollPosition, and every branch yields the stored count
                // for the clicked type, or 0 when that type has no entry. For example, with
                // {java=2, python=5} and a python click it ends as 5. On an empty map the loop
                // never runs and scrollPosition keeps its earlier value.
                for ((key, value1) in fragment.courseIndexMap) {
                    val value = if (key != bannerAd.getType()) {
                        if (fragment.courseIndexMap[bannerAd.getType()] != null) {
                            fragment.courseIndexMap[bannerAd.getType()] as Int
                        } else {
                            0
                        }
                    } else {
                        value1.toInt()
                    }
                    fragment.scrollPosition = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val courseName = bannerAd.getType()!!
            val scrollPosition = fragment.scrollPosition + 1
            // The count goes up by one under the banner type, so the example above stores python=6
            // before the whole map is written back.
            fragment.courseIndexMap[courseName] = scrollPosition
            LocalCacheStore.saveString(
                fragment.requireActivity(),
                "saved_banner_ad_click",
                Gson().toJson(fragment.courseIndexMap)
            )
            val courseId = bannerAd.getType()
            CommonUtil.trackClick(fragment.activity, "Learn Tab Banner Ad")
            Bundle().putString("Type", courseId)
            // Banners of type custom get an event name built from the catName preference instead
            // of their type.
            if (fragment.activity != null && courseId != "custom") {
                fragment.learnViewModel.firebaseAnalytics.logEvent("Bnr_${courseId}_click", null)
            } else if (fragment.activity != null) {
                fragment.learnViewModel.firebaseAnalytics.logEvent(
                    "Bnr_gen" + fragment.learnViewModel.defaultPreferences.getString("catName", "") + "_click",
                    null
                )
            }
        }
    }
}
