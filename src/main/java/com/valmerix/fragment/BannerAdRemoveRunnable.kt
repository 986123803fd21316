/*
 * Removes the banner the caller's iterator is on once the fragment's course index count for that
 * banner's type reaches the banner's display limit.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.BannerAd

class BannerAdRemoveRunnable( private val f: LearnFragmentNew, private val bannerAd: BannerAd, private val mItr: MutableIterator<*>, private val isListToRefresh: BooleanArray) : Runnable {

    override fun run() {
        val map = f.courseIndexMap
        if (map != null && map.size != 0) {
            for ((key, value) in map.entries) {
                // Banners of type "custom" and "countdown" are never removed. The iterator must
                // already have returned this banner via next(), and the caller reads the
                // one-element array to learn a refresh is due.
                if (key == bannerAd.type && bannerAd.type != "custom" && bannerAd.type != "countdown" && value >= bannerAd.displayLimit) {
                    mItr.remove()
                    isListToRefresh[0] = true
                    break
                }
                if (isListToRefresh[0]) break
            }
        }
    }
}
