/*
 * Drives the learn screen's banner carousel. When a page settles or is selected, it parses the
 * banner's endDate with AppConstants.df and stores the end time for FlashSale or LowestPrice
 * banners in default preferences. When under 48 hours remain, it hands the time left to
 * LearnFragmentNew.startPriceTimer; otherwise it hides the message view. Only the settled path
 * logs the banner view, and only the selected path rebuilds the dot indicator. Scroll state sets
 * the pager's duration factor.
 */
package com.valmerix.fragment

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.valmerix.R
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.LearnBannerBinding
import com.valmerix.util.ListViewUtil
import com.valmerix.util.ViewPagerCustomDuration

class LearnBannerPageListener(
    private val f: LearnFragmentNew, private val binding: LearnBannerBinding
) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffset is exactly 0 only when a page rests fully in view, so this runs when the
        // pager reports a settled position. The bounds check keeps the index inside bannerList.
        if (positionOffset == 0f && position > -1 && position < f.bannerList.size) {
            val bannerAd = f.bannerList[position]
            f.logBannerView(bannerAd?.type!!)
            if (TextUtils.isEmpty(bannerAd!!.endDate)) {
                binding.message.visibility = View.INVISIBLE
            } else {
                try {
                    // An unparseable endDate throws and is caught below, which hides the message.
                    val endTime = AppConstants.df.parse(
                        bannerAd.endDate
                    ).time
                    val curTime = System.currentTimeMillis()
                    // Only one sale timer key is kept: storing one type's end time removes the
                    // other's key. Unlike onPageSelected, this stores the time even when the end
                    // time has already passed.
                    if (bannerAd.type == "FlashSale") {
                        f.learnViewModel.defaultPreferences.edit()
                            .putLong("timerForFlashSale", endTime).apply()
                        f.learnViewModel.defaultPreferences.edit()
                            .remove("timerForLps").apply()
                    }
                    if (bannerAd.type == "LowestPrice") {
                        f.learnViewModel.defaultPreferences.edit()
                            .putLong("timerForLps", endTime).apply()
                        f.learnViewModel.defaultPreferences.edit()
                            .remove("timerForFlashSale").apply()
                    }
                    // Nothing changes once the end time has passed, so the message keeps whatever
                    // visibility it had. For example, an end 30 hours away leaves 108000000 ms,
                    // which is under 172800000, so the timer starts.
                    if (curTime < endTime) {
                        val millisUntilFinished = endTime - curTime
                        // The countdown is shown only within the last 48 hours
                        if (millisUntilFinished < 172800000L) LearnFragmentNew.startPriceTimer(
                            millisUntilFinished,
                            binding,
                            f
                        ) else binding.message.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.message.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // Idle sets the larger factor 6.0 and dragging the smaller 0.5. The settling state
            // matches neither branch and leaves the current factor in place.
            ViewPager.SCROLL_STATE_IDLE -> (binding.image as ViewPagerCustomDuration).setScrollDurationFactor(6.0)
            ViewPager.SCROLL_STATE_DRAGGING -> (binding.image as ViewPagerCustomDuration).setScrollDurationFactor(0.5)
        }
    }

    override fun onPageSelected(position: Int) {
        // Dots are rebuilt only while the fragment is added, because requireActivity would throw
        // otherwise. The countdown update below runs either way.
        if (position > -1 && position < f.bannerList.size) {
            if (f.isAdded) {
                val dotCount = f.bannerList.size
                // Builds one bullet TextView per banner, all in the faded colour, then recolours
                // the one at position. For example, 4 banners with position 2 give four dots with
                // the third dark.
                val dotsImage: Array<TextView?> = arrayOfNulls(dotCount)
                // Old dots are removed first, so repeated selections do not stack extra dots.
                binding.llDots.removeAllViews()
                val paddingMonth = ListViewUtil.dpToPx(2)
                for (i in 0 until dotCount) {
                    val view = TextView(f.activity)
                    view.setPadding(0, 0, paddingMonth, 0)
                    dotsImage[i] = view
                    dotsImage[i]?.text = Html.fromHtml("&#8226;")
                    dotsImage[i]?.textSize = 25f
                    dotsImage[i]?.setTextColor(
                            ContextCompat.getColor(
                                f.requireActivity(),
                                R.color.transparent_black_50
                            )
                        )

                    binding.llDots.addView(dotsImage[i])
                }
                // Since position passed the bounds check, there is at least one dot and the index
                // is in range.
                if (dotCount != 0) dotsImage[position]!!
                    .setTextColor(
                        ContextCompat.getColor(
                            f.requireActivity(),
                            R.color.pure_black_only
                        )
                    )
            }
            // Unlike onPageScrolled, this path neither logs the banner view nor removes the other
            // sale's timer key.
            val bannerAd = f.bannerList[position]
            if (TextUtils.isEmpty(bannerAd?.endDate)) {
                binding.message.visibility = View.INVISIBLE
            } else {
                try {
                    val endTime = AppConstants.df.parse(
                        bannerAd?.endDate
                    ).time
                    val curTime = System.currentTimeMillis()
                    // Here the end time is stored only while it is still in the future.
                    if (curTime < endTime) {
                        val millisUntilFinished = endTime - curTime
                        if (bannerAd?.type == "FlashSale") {
                            f.learnViewModel.defaultPreferences.edit()
                                .putLong("timerForFlashSale", endTime).apply()
                        }
                        if (bannerAd?.type == "LowestPrice") {
                            f.learnViewModel.defaultPreferences.edit()
                                .putLong("timerForLps", endTime).apply()
                        }
                        if (millisUntilFinished < 172800000L) {
                            LearnFragmentNew.startPriceTimer(millisUntilFinished, binding, f)
                        } else {
                            binding.message.visibility = View.INVISIBLE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.message.visibility = View.INVISIBLE
                }
            }
        }
    }

}
