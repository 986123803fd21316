/*
 * Reacts to a Boolean flag observed by LearnFragmentNew and rearranges the learn screen for one of
 * two states. On false it shows the e-money wallet card, refreshes or loads category courses,
 * inflates or rebinds the infinity option panel, and then fetches or loads study packages. On true
 * or null it sets up the referral banner, refreshes or loads partner courses, and tears down the
 * infinity, e-money and timer views. Both branches read timestamps from the view model's default
 * preferences to choose between a network request and stored data. The infinityOptionView field
 * keeps the inflated panel so that a later false can rebind it after a true has cleared the
 * binding.
 */
package com.valmerix.fragment

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.valmerix.R
import com.valmerix.activity.ActionClickListener
import com.valmerix.databinding.AboutCourseBinding
import com.valmerix.databinding.EmoneyWalletBinding
import com.valmerix.databinding.FeedbackBinding3
import com.valmerix.datamodels.StudyPackage
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CommonUtil
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.ArrayList

/**
 * Works directly on the fragment's bindings and view model state. requireActivity and
 * requireContext throw when the fragment is detached, so it should only be invoked while the
 * fragment is attached and its view exists.
 */
internal class LearnDataObserver(private val fragment: LearnFragmentNew) : Function1<Boolean?, Unit> {
    /**
     * The view this instance inflated from infinityOptionStub. It is kept because a ViewStub
     * leaves the hierarchy once inflated and cannot inflate again.
     */
    private var infinityOptionView: View? = null

    override fun invoke(it: Boolean?) {
        val h = fragment
        // Only an explicit false takes this branch; true and null both fall to the else branch.
        if (it == false) {
            // The wallet is considered only when the stored total_emoney is not exactly the string
            // "0"; a missing key reads as "0".
            if (!h.learnViewModel.defaultPreferences
                    .getString("total_emoney", "0").equals("0", false)
            ) {
                // A ViewStub has a parent only until it is inflated, so the wallet card is built
                // at most once per view, and later calls skip it even if the amount changed.
                if (h.binding.emoneyStub.getParent() != null) {
                    val emoneyLayout = h.binding.emoneyStub.inflate()
                    val value = h.learnViewModel.defaultPreferences
                        .getString("total_emoney", "0")
                    val currency = h.learnViewModel.defaultPreferences
                        .getString("total_emoney_currency", "\u20b9")
                    // Rechecks the amount just read, now also rejecting null and ignoring case.
                    if (value != null && !value.equals("0", true)) {
                        h.learnViewModel.bindEmoney = EmoneyWalletBinding.bind(emoneyLayout)
                        h.logBannerView(h.learnViewModel.bindEmoney!!.valmerixMoneyText.text.toString())
                        if (Build.VERSION.SDK_INT >= 23) {
                            h.learnViewModel.bindEmoney!!.emoneyBackground.background =
                                ContextCompat.getDrawable(h.requireActivity(), R.drawable.learn_emony_bg)
                        }
                        // The amount is shown as HTML after the stored currency symbol, which
                        // falls back to a built-in default when none is saved.
                        h.learnViewModel.bindEmoney!!.walletAmountText.text =
                            Html.fromHtml(currency + "<b>" + value + "<b>")
                        h.learnViewModel.bindEmoney!!.walletCard.setOnClickListener(
                            LearnClickListener(h, 0)
                        )
                        // Showing the wallet hides both infinity ads.
                        h.hideInfinityAd1()
                        h.hideInfinityAd2()
                    }
                }
            }
            // Category courses are fetched again once the stored copy is older than 6 hours
            val lastCategoryCoursesStatusTime: Long =
                h.learnViewModel.defaultPreferences
                    .getLong("GETCATCOURSE_API_TIME", 0)
            // A zero time means no fetch was recorded. Otherwise the window is 6 * 60 * 60 * 1000
            // = 21,600,000 ms, so a copy saved 21,600,001 ms ago is fetched again.
            if (lastCategoryCoursesStatusTime == 0.toLong() ||
                (System.currentTimeMillis() - lastCategoryCoursesStatusTime) >= 6 * 60 * 60 * 1000
            ) {
                // Offline, the stored category courses are read through the content resolver
                // instead.
                if (CommonUtil.isConnected(h.requireContext())) {
                    if (CommonUtil.isConnected(h.requireActivity())) {
                        val builder = CommonParams.Builder()
                        builder.putParam(h.learnViewModel.userData?.token, "token")
                        builder.putParam("YOUR_API_KEY", "apiKey")
                        builder.putParam(h.learnViewModel.catIdEnrolled, "catId")
                        val commonParamsNew = CommonParams(builder)
                        h.categoryCoursesRequested = true
                        h.learnViewModel.getCatCoursesForUser(commonParamsNew.map)
                    }
                } else {
                    h.learnViewModel
                        .loadFromDB(h.requireActivity().contentResolver, "included_category_course_learn")
                }
            } else h.learnViewModel
                .loadFromDB(h.requireActivity().contentResolver, "included_category_course_learn")
            // On the first pass the panel is inflated, its view is kept and every click handler is
            // attached. The fragment handles most clicks itself; the rest go to small listener
            // objects built from the fragment and an index.
            if (h.learnViewModel.bindInfinityOption == null &&
                h.binding.infinityOptionStub.getParent() != null
            ) {
                val infinityLayout2: View = h.binding.infinityOptionStub.inflate()
                infinityOptionView = infinityLayout2
                h.learnViewModel.bindInfinityOption = AboutCourseBinding.bind(infinityLayout2)
                h.learnViewModel.bindInfinityOption!!.applyCouponLayout.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.dropDownsTitle.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.upgradeCard.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.upgradeText.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text1.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text2.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text3.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text4.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text5.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text6.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text7.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text8.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.text9.setOnClickListener(h)
                h.learnViewModel.bindInfinityOption!!.viewLessCoursesCard
                    .setOnClickListener(LearnClickListener(h, 1))
                h.learnViewModel.bindInfinityOption!!.getWithPackageLayout
                    .setOnClickListener(ActionClickListener(h, 7))
                h.learnViewModel.bindInfinityOption!!.faqTitleLayout
                    .setOnClickListener(PackageOptionClickListener(h, 0))
                h.learnViewModel.bindInfinityOption!!.viewAllText
                    .setOnClickListener(LearnClickListener2(h, 0))
            } else if (h.learnViewModel.bindInfinityOption == null) {
                // Reached when the stub was already inflated but the true branch cleared the
                // binding. Setting visibility on an inflated ViewStub acts on its inflated layout,
                // so this shows the panel again and rebinds it. Listeners stay on the views from
                // the first inflate and are not set again. This only happens when this same
                // instance did the inflate, since infinityOptionView is otherwise null.
                val inflatedOption = infinityOptionView
                if (inflatedOption != null) {
                    h.binding.infinityOptionStub.visibility = View.VISIBLE
                    h.learnViewModel.bindInfinityOption = AboutCourseBinding.bind(inflatedOption)
                }
            }
            // Without a forced refresh, study packages come from the view model unless the last API hit is stale
            if (!h.refreshStudyPackages) {
                // A fresh stamp loads cached StudyPackages through discussTabViewModel and returns
                // from invoke, which skips the request below.
                val lastHit =
                    h.learnViewModel.defaultPreferences.getString("study_package_api_hit", "")
                // An empty or missing timestamp means nothing was fetched yet, so the packages
                // are asked for, as the store and search screens do.
                if (!lastHit.isNullOrEmpty() && !AppReminderUtil.isOlderThan72Hours(lastHit)) {
                    h.discussTabViewModel!!.loadCachedData("StudyPackages")
                    return
                }
            }
            // Reached when refreshStudyPackages is set, or when the stamp is missing or stale. The
            // user id from userCacheManager is sent as the token. The call is asynchronous, and
            // LearnStudyPackagesResolver receives the reply together with the activity and the
            // parameter string.
            val builder = CommonParams.Builder()
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(h.learnViewModel.userCacheManager!!.getUserId(), "token")
            val param = CommonParams(builder)
            val myResponse: Call<ArrayList<StudyPackage>> =
                RestClient.getApiService().getStudyPackages(param.map)
            myResponse.enqueue(LearnStudyPackagesResolver(h, h.requireActivity(), param.toString()))
        } else {
            // The combined test passes when scrollToReferrals is set, or when launchCount is
            // exactly 1.
            if (h.learnViewModel.scrollToReferrals ||
                (h.learnViewModel.launchCount == 1L && h.learnViewModel
                    .launchCount % 2 != 0L)
            ) {
                // The referral stub is inflated once; on later passes bindingBannerSlot keeps the
                // earlier binding.
                if (h.binding.referralStub.getParent() != null) {
                    val infinityLayout3: View =
                        h.binding.referralStub.inflate()
                    h.bindingBannerSlot =
                        FeedbackBinding3.bindReferDialog(infinityLayout3)
                }
                // The coupon work runs in the view model's scope, so it does not block this call,
                // and the listeners below are set without waiting for it.
                h.learnViewModel.viewModelScope.launch {
                    ShowReferralCouponCoroutine(
                        h, this
                    ).run()
                }
                // tvRefer clicks go to the fragment, and LinkMovementMethod on textThree makes the
                // links in its text clickable.
                h.bindingBannerSlot!!.tvRefer.setOnClickListener(h)
                (h.bindingBannerSlot!!.textThree as TextView).setMovementMethod(LinkMovementMethod.getInstance())
                if (h.learnViewModel.scrollToReferrals) {
                    // Scrolls to the bottom one second later so that the referral section comes
                    // into view.
                    h.binding.upgradeText.postDelayed(
                        {
                            h.binding.scrollLayout.fullScroll(
                                View.FOCUS_DOWN
                            )
                        }, 1000
                    )
                }
                // Purchase status counts as false while the LiveData has no value.
                CommonUtil.showReferralAlert(
                    h.requireActivity(),
                    h.bindingBannerSlot!!.tvAlertTitle,
                    h.bindingBannerSlot!!.tvStatement as TextView,
                    h.bindingBannerSlot!!.tvRefer,
                    h.bindingBannerSlot!!.ivRefer as ImageView,
                    h.learnViewModel.isCatEnrolledPurchased.value ?: false)
            }
            // Cached partner courses are used for up to 24 days after the last call
            val lastCalcCourseTime =
                h.learnViewModel.defaultPreferences
                    .getLong("CATEGORY_COURSE_API_CALL_T", 0)
            val courseDataNew =
                h.learnViewModel.defaultPreferences.getString("PARTNER_COURSE", "")
            // startHit is true when the stored partner course string is empty, when the time is
            // zero, or when the age has reached 24 * 24 * 60 * 60 * 1000 = 2,073,600,000 ms, a
            // value that still fits in an Int.
            val startHit: Boolean =
                !(courseDataNew!!.isNotEmpty() && lastCalcCourseTime != 0.toLong() && System.currentTimeMillis() - lastCalcCourseTime < 24 * 24 * 60 * 60 * 1000)
            if (startHit) {
                // When data is stale and the device is offline, neither a request nor the cache
                // load happens.
                if (CommonUtil.isConnected(h.requireActivity())) {
                    val builder = CommonParams.Builder()
                    builder.putParam(h.learnViewModel.userCacheManager!!.getUserId(), "token")
                    builder.putParam("YOUR_API_KEY", "apiKey")
                    builder.putParam(h.learnViewModel.catIdEnrolled, "CategoryIds")
                    val startHit1 = CommonParams(builder)
                    h.learnViewModel.getCategoriesCoursesList(startHit1.map)
                }
            } else {
                h.learnViewModel.loadPArtnerCourseCache()
            }
            // Hiding the stub and clearing the binding lets the false branch show and bind it
            // again.
            h.binding.infinityOptionStub.visibility = View.GONE
            h.learnViewModel.bindInfinityOption = null
            // Views are torn down only while the fragment is added; the stub and binding above are
            // cleared regardless.
            if (h.isAdded) {
                h.hideInfinityAd1()
                h.hideInfinityAd2()
                h.learnViewModel.bindEmoney = null
                h.binding.emoneyStub.visibility = View.GONE
                // The timer may be null, in which case nothing is cancelled.
                h.infinityTimer?.cancel()
                h.resetBannerSlot()
                h.binding.timerOfferLayout.visibility = View.GONE
            }
        }
    }
}
