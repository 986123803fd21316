package com.valmerix.util

import com.valmerix.adapter.ViewMorePlansAdapter
import com.valmerix.datamodels.BannerAd

/*
 * Shared screen state read as CommonUtil.<name> from Kotlin, kept out of CommonUtil itself because
 * its types belong to the screens (so CommonUtil builds without them).
 */

/** The plans adapter of the open "view more plans" sheet; a plan tap moves its selection. */
var CommonUtil.Companion.viewMorePlansAdapter: ViewMorePlansAdapter?
    get() = openPlansAdapter
    set(value) {
        openPlansAdapter = value
    }

private var openPlansAdapter: ViewMorePlansAdapter? = null

/** The banner ad last shown on the learn tab (a tap on it passes its click action on). */
var CommonUtil.Companion.bannerAd: BannerAd?
    get() = shownBannerAd
    set(value) {
        shownBannerAd = value
    }

private var shownBannerAd: BannerAd? = null
