/*
 * Gathers several unrelated UI callbacks into one object with a single untyped target, which each
 * callback casts to the type it needs. Tab titles need a CoursePagerAdapter and item clicks need
 * an AttemptedTestsBottomDialog. Scroll tracking needs a LearnFragment, country changes need a
 * PhoneVerificationFragment, and activity results need a function. An instance therefore serves
 * only the callbacks that match its target, and any other call throws at the cast.
 */
package com.valmerix.Course

import android.graphics.Rect
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.adapter.AttemptedTestsAdapter
import com.valmerix.adapter.PlansAdapter2
import com.valmerix.databinding.AttemptAgainDialogBinding
import com.valmerix.fragment.AttemptAgainClickListener4
import com.valmerix.fragment.AttemptedTestsBottomDialog
import com.valmerix.fragment.LearnFragment
import com.valmerix.ui.fragments.PhoneVerificationFragment
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hbb20.CountryCodePicker

class LearnScreenCallbacks(val target: Any): TabLayoutMediator.TabConfigurationStrategy, AttemptedTestsAdapter.ItemClickCallback, NestedScrollView.OnScrollChangeListener, CountryCodePicker.OnCountryChangeListener, PlansAdapter2.PlanListener, ActivityResultCallback<ActivityResult> {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        target as CoursePagerAdapter
        // Each tab takes the adapter title at the same index, so titles needs an entry for every
        // page.
        tab.setText(target.titles[position])
    }

    override fun onItemClick(position: Int) {
        target as AttemptedTestsBottomDialog
        // Without a network connection, only the no-internet dialog is shown and nothing is
        // logged.
        if (!CommonUtil.isNetworkAvailable(target.requireActivity())) {
            CommonUtil.showNoInternetDialog(target.requireActivity())
            return
        }
        // Skips a position of -1, a dialog no longer attached to an activity, or an index past the
        // end of the tests list.
        if (position != -1 && target.activity != null && position < target.tests.size) {
            val test = target.tests[position]
            val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(target.requireActivity())
            // Category id and name fall back to the string 0 when not saved, and both go to the
            // attempt-again handler.
            val catId = defaultPrefs.getString("catId", "0")
            val catName = defaultPrefs.getString("catName", "0")
            val dialog = BottomSheetDialog(target.requireActivity(), R.style.AppBottomSheetDialogTheme3)
            val contentView = AttemptAgainDialogBinding.inflate(target.layoutInflater)
            dialog.setContentView(contentView.root)

            // When isCacheEnabled is true, the attempt-again label loses its compound drawables.
            if (target.isCacheEnabled) {
                contentView.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            contentView.tvAttemptAgain.setOnClickListener(
                AttemptAgainClickListener4(
                    dialog,
                    test,
                    target,
                    catId,
                    catName
                )
            )
            contentView.cvViewResult.setOnClickListener(
                DialogClickListener(
                    dialog,
                    target,
                    test,
                    4
                )
            )
            // The dialog is not shown for a finishing or destroyed activity, and any exception
            // from show is swallowed.
            try {
                if(!target.requireActivity().isFinishing && !target.requireActivity().isDestroyed)
                    dialog.show()
            } catch (e: Exception) {
            }
        }
        // Logged whenever the dialog is still attached, even if the position check above failed.
        if (target.activity != null)
            target.analytics!!.logEvent("Profile_MyActivity_attempted_click", null)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        target as LearnFragment
        // scroll position as a percentage of the scrollable range
        val diff: Double = (scrollY.toDouble() / (v.getChildAt(0).height - v.height).toDouble()) * 100.0
        // Only the first matching band is tested per call, and each milestone logs once while its
        // flag stays set. The 100 branch needs scrollY to equal the full range exactly.
        if (diff >= 25 && diff < 50 && !target.isVideosLoaded) {
            target.analytics.logEvent("Learn_Screen_25_Scroll", null)
            target.isVideosLoaded = true
        } else if (diff >= 50 && diff < 100 && !target.isTestsLoaded) {
            target.analytics.logEvent("Learn_Screen_50_Scroll", null)
            target.isTestsLoaded = true
        } else if (diff == 100.0 && !target.isStreakLoaded) {
            target.analytics.logEvent("Learn_Screen_100_Scroll", null)
            target.isStreakLoaded = true
        }

        // getLocalVisibleRect returns true when any part of a view is on screen. Each block below
        // pairs that test with its own target flag, so its view event fires only the first time.
        val scrollBounds = Rect()
        target.binding.scrollView.getHitRect(scrollBounds)
        if (target.binding.connectBlock.container.getLocalVisibleRect(scrollBounds)) {
            if (!target.isAdSlotShown) {
                target.isAdSlotShown = true
                target.analytics.logEvent("Learn_Cnct_block_view", null)
            }
        }

        if(target.binding.recentlyViewedLayout.getLocalVisibleRect(scrollBounds) && !target.isInfinityExpired) {
            target.isInfinityExpired = true
            target.analytics.logEvent("Learn_Screen_RecentViewed_Visibl", null)
        }

        if(target.binding.scheduleCallBlock.container.getLocalVisibleRect(scrollBounds) && !target.showSubscriptionPrompt) {
            target.showSubscriptionPrompt = true
            target.analytics.logEvent("Sub_scheduleCall_popup_view", null)
        }

        if(target.binding.watermarkFooter.footerLayout.getLocalVisibleRect(scrollBounds) && !target.isNotifShown){
            target.analytics.logEvent("LearnScr_Watermark_Footer", null)
            target.isNotifShown = true
        }

        if(target.binding.websitePromo.container.getLocalVisibleRect(scrollBounds) && !target.isBannerVisible){
            target.analytics.logEvent("LearnScr_website_pr_view", null)
            target.isBannerVisible = true
        }

        if(target.binding.coursesLayout.getLocalVisibleRect(scrollBounds) && !target.isCourseListVisible)
            // The course list only sets its flag; no event is logged for it.
            target.isCourseListVisible = true

        if(target.referralView.getLocalVisibleRect(scrollBounds) && !target.isRecommendShown) {
            target.isRecommendShown = true
            target.analytics.logEvent("LearnScr_invite_friend_view", null)
        }

        if(target.binding.streaksLayout.getLocalVisibleRect(scrollBounds) && !target.isBannerLoaded) {
            target.isBannerLoaded = true
            target.analytics.logEvent("LearnScr_streaks_view", null)
        }

        if(target.binding.streakProgress.progressCard.getLocalVisibleRect(scrollBounds) && !target.isPaymentFetched) {
            target.isPaymentFetched = true
            target.analytics.logEvent("LearnScr_streak_progress_view",null)
        }

        if(target.binding.otherOptionsLayout.getLocalVisibleRect(scrollBounds) && !target.isPopupShown) {
            target.isPopupShown = true
            target.analytics.logEvent("LearnScr_other_options_view", null)
        }

        if(target.binding.emoneyBlock.card.getLocalVisibleRect(scrollBounds) && !target.isDocsLoaded) {
            target.analytics.logEvent("LearnScr_Emoney_view", null)
            target.isDocsLoaded = true
        }

        if(target.binding.improveWeakness.container.getLocalVisibleRect(scrollBounds) && !target.isDialogShown) {
            target.analytics.logEvent("LearnScr_improve_weakness_view", null)
            target.isDialogShown = true
        }
    }

    override fun onCountrySelected() {
        target as PhoneVerificationFragment
        target.binding!!.countryCodePicker.selectedCountryCode
        val selectedCountryCode: String = target.binding!!.countryCodePicker.selectedCountryCode
        // Country codes starting with 91 limit the phone field to 10 characters and all others to
        // 20. The new array replaces any filters the field had before.
        if(!selectedCountryCode.startsWith("91")){
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = LengthFilter(20)
            target.binding!!.phoneEditText.filters = filters
        } else {
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = LengthFilter(10)
            target.binding!!.phoneEditText.filters = filters
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        (target as (ActivityResult) -> Unit).invoke(result)
    }
}
