package com.valmerix.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.compose.runtime.g

import com.valmerix.Course.ClickDispatcher
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.ui.MultiActionClickListener
import com.valmerix.R
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.databinding.ToolbarBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

// Analysis screen: builds the empty-state view, the referral dialog and its
// share handlers, toggles the shimmer placeholder, and scrolls to the highlighted position.
@Keep
class AnalysisFragNewKot : BaseFragment() {
    lateinit var binding : AnalysisBinding
    lateinit var firebaseAnalytics : FirebaseAnalytics
    private var defaultPreferences : SharedPreferences? = null
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = null

    private lateinit var userCacheManager: UserCacheManager
    private var testArrayListReversed: ArrayList<Test>? = ArrayList<Test>()
    private var isFromMyAnalysis: Boolean? = null
    private var test = ArrayList<Any>()
    var enrolledCategory: CourseDictionary? = null
        private set
    var insightView = false
        private set

    private fun showNoDataView(showToolbar: Boolean, noDataPeriod: Int) {
        // Periods 0, 1, 7 and 30 pick their own wording. Any other value, including 111 and 11,
        // falls back to the generic "not attempted" text.
        val text: String = if (noDataPeriod == 0) userCacheManager.getUserName()
            .toString() + ", " + getString(R.string.you_have_not_attempted_any_test) else if (noDataPeriod == 1) {
            userCacheManager.getUserName()
                .toString() + ", You have not attempted any tests yesterday"
        } else if (noDataPeriod == 7) {
            userCacheManager.getUserName()
                .toString() + ", You have not attempted any tests in the last 7 days"
        } else if (noDataPeriod == 30) {
            userCacheManager.getUserName()
                .toString() + ", You have not attempted any tests in the last 30 days"
        } else {
            userCacheManager.getUserName()
                .toString() + ", " + getString(R.string.you_have_not_attempted_any_test)
        }
        if (showToolbar) {
            g.z(binding.llMainCOntent)
            g.z(binding.viewTop)
            g.G(binding.clwatchVideo2)
            g.G(binding.noDataLayout.root)
            // Period 111 means too little activity. It swaps in the empty-state image, its own
            // text and a "Continue Learning" label, and the computed text is not used.
            if (noDataPeriod == 111) {
                g.z(binding.horizotalFIlterParent)
                g.z(binding.parent)
                g.z(binding.tvReportHeader)
                g.z(binding.imageView3)
                g.z(binding.allAnalysis)
                (binding.noDataLayout.ivNoData as ImageView).setImageResource(R.drawable.ic_emptystate)
                (binding.noDataLayout.tvNoData as TextView).text = "You don\u2019t have enough activity to generate analysis"
                binding.noDataLayout.tvButton.text = "Continue Learning"
            } else {
                g.G(binding.parent)
                g.G(binding.allAnalysis)
                (binding.noDataLayout.ivNoData as ImageView).setImageResource(R.drawable.ic_test)
                (binding.noDataLayout.tvNoData as TextView).text = text
                binding.noDataLayout.tvButton.text = getString(R.string.attempt_a_test)
            }

            g.F(binding.noDataLayout.tvButton)
            // The listener carries noDataPeriod so that noDataClick can tell 111 (close the
            // screen) from every other period (open the unattempted tests).
            binding.noDataLayout.tvButton.setOnClickListener(
                MultiActionClickListener(
                    noDataPeriod,
                    this
                )
            )
        } else {
            g.z(binding.clwatchVideo2)
            // Both branches act on the no-data root, and only periods other than 11 go on to
            // restore the main content views.
            if (noDataPeriod == 11) {
                g.z(binding.noDataLayout.root)
            } else {
                g.z(binding.noDataLayout.root)
                g.G(binding.parent)
                g.F(binding.viewTop)
                g.G(binding.llMainCOntent)
            }
        }
    }

    private fun showReferralDemoDialog() {
        val reRoot: View = layoutInflater.inflate(R.layout.layout_learn_and_earn, null, false)
        val binding = ToolbarBinding.bindReferral(reRoot)
        firebaseAnalytics.logEvent("Popup_LearnEarn_view", null)
        (binding.userImage as TextView).setText(R.string.learn_earn)
        binding.notificationLayout.visibility = View.VISIBLE
        // defaultPreferences must be set before this runs, or the !! throws. The title keeps its
        // layout text unless a coupon code is stored.
        if (!TextUtils.isEmpty(defaultPreferences!!.getString("user_coupon_code", ""))) {
            val referralCode = defaultPreferences!!.getString("user_coupon_code", "")
            binding.titleView.text = referralCode
        }
        val price = defaultPreferences!!.getString("converted_earn_emoney", "")
        // With no stored price, all four share texts keep their layout defaults. The price is
        // inserted as stored, with no formatting.
        if (!TextUtils.isEmpty(price)) {
            var share = "Share ValmeRix app with your invite code and earn $price for every friend"
            (binding.notificationButton as TextView).text = CommonUtil.fromHtml(share)
            share =
                "<b>Invite your friends<br></b> to study<br> on ValmeRix App"
            (binding.rotateButton as TextView).text = CommonUtil.fromHtml(share)
            share = "<b>Friend signs up<br></b>using your<br>invite link/code"
            (binding.searchButton as TextView).text = CommonUtil.fromHtml(share)
            share =
                "You both get<br><b>$price as ValmeRix<br>Money</b>"
            (binding.shareButton as TextView).text = CommonUtil.fromHtml(share)
        }
        val referralDemoDialog = BottomSheetDialog(requireActivity())
        referralDemoDialog.setContentView(binding.rootView)
        val bottomSheetBehavior = referralDemoDialog.behavior
        bottomSheetBehavior.L(3)
        // Each listener gets the dialog so that its handler can dismiss it before sharing.
        binding.navButton.setOnClickListener(
            ClickDispatcher(13, this, referralDemoDialog)
        )
        binding.userLayout.setOnClickListener(
            CourseClickListener(
                12,
                this,
                referralDemoDialog
            )
        )
        binding.notificationLayout.setOnClickListener(
            CourseActionClickListener2(
                9,
                this,
                referralDemoDialog
            )
        )
        // If show() throws, the exception is only printed, and the view event is not logged.
        try {
            referralDemoDialog.show()
            firebaseAnalytics.logEvent("Share_popup1_view", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startShimmerHideView() {
        // The main content stays hidden while the shimmer placeholder runs. One of the stop
        // methods must follow to end the shimmer.
        binding.llMainCOntent.visibility = View.GONE
        (binding.shimmerLayout.tvAppName as TextView).text = CommonUtil.getAppName(requireContext())
        CommonUtil.startShimmer(binding.shimmerLayout.shimmerFrameLayout as ShimmerFrameLayout)
    }

    private fun stopShimmerAndHideVIews() {
        // This is used when there is nothing to show, so the main content, the top view and the
        // parent all stay hidden after the shimmer stops.
        CommonUtil.stopShimmer(binding.shimmerLayout.shimmerFrameLayout as ShimmerFrameLayout)
        binding.llMainCOntent.visibility = View.GONE
        binding.viewTop.visibility = View.GONE
        binding.parent.visibility = View.GONE
    }

    private fun stopShimmerAndShowView() {
        CommonUtil.stopShimmer(binding.shimmerLayout.shimmerFrameLayout as ShimmerFrameLayout)
        // Both the tab content and the main content are made visible, because the start method hid
        // the main content.
        binding.tabAnaylContent.visibility = View.VISIBLE
        binding.llMainCOntent.visibility = View.VISIBLE
    }

    // Returns the name of the test whose accuracy (chartId 1) or percentile (chartId 2) equals the value
    fun getTitle(value: Float, chartId: Int): String? {
        // Matching uses exact float equality, so the value must come from the same accuracy or
        // percentile converted to Float. The first match in list order wins, and a chartId other
        // than 1 or 2 never matches.
        for (r in testArrayListReversed!!) {
            when (chartId) {
                1 -> if (value == r.getAccuracy()
                        .toFloat()
                ) return r.getTestName()

                2 -> if (value == r.getPercentile()
                        .toFloat()
                ) return r.getTestName()

                else -> {}
            }
        }
        // An empty string, not null, means no test matched or the list was empty.
        return ""
    }

    fun highlightPosition(i: Int) {
        // Indices below 3 never trigger this forward scroll. From 3 up it aims two rows past i;
        // for example, i = 5 scrolls to position 7.
        if (i >= 3) {
            Log.d("AnalysisActivity", "highlightPosition: ---->4")
            val layoutManager = binding.tabAnaylContent.layoutManager
            // Without a layout manager the scroll is skipped silently.
            if (layoutManager != null) layoutManager.smoothScrollToPosition(
                binding.tabAnaylContent,
                null,
                i + 2
            )
        }
        val responseList = mResponseList
        // With a null list this compares i to 0, so only i = 0 scrolls back. Otherwise only the
        // row four from the end does; for example, with size 10, i = 6 scrolls to 3. When both
        // conditions hold, this backward scroll is issued last.
        if (i == (if (responseList != null) responseList.size - 4 else 0)) {
            val layoutManager = binding.tabAnaylContent.layoutManager
            if (layoutManager != null) layoutManager.smoothScrollToPosition(
                binding.tabAnaylContent,
                null,
                i - 3
            )
        }
    }

    companion object {
        @JvmStatic
        fun noDataClick(noDataPeriod: Int, fragment: AnalysisFragNewKot, view1: View?) {
            if (noDataPeriod == 111) {
                // Closing assumes the host activity type. When isFromMyAnalysis is true the host
                // must be a RecommendedTestActivity, and otherwise a BaseFragActivity, or the cast
                // throws.
                if (fragment.isFromMyAnalysis != null && fragment.isFromMyAnalysis != false) (fragment.activity as RecommendedTestActivity).finish() else (fragment.activity as BaseFragActivity).finish()
            } else {
                try {
                    val intent =
                        Intent(fragment.requireContext(), UnAttemptedTestActivity::class.java)
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun whatsappShareClick(
            fragment: AnalysisFragNewKot,
            referralDemoDialog: BottomSheetDialog,
            view: View?
        ) {
            fragment.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
            // The dialog is dismissed before sharing, so it is already closed when the share flow
            // starts.
            referralDemoDialog.dismiss()
            // Mode 0 is used only by the WhatsApp button. The two other buttons both pass 1.
            AppReminderUtil.shareApp(
                0,
                fragment.requireActivity(),
                fragment.firebaseAnalytics,
                ""
            )
        }

        @JvmStatic
        fun shareInviteClick(
            fragment: AnalysisFragNewKot,
            referralDemoDialog: BottomSheetDialog,
            view: View?
        ) {
            fragment.firebaseAnalytics.logEvent("Share_popup1_share", null)
            referralDemoDialog.dismiss()
            AppReminderUtil.shareApp(
                1,
                fragment.requireActivity(),
                fragment.firebaseAnalytics,
                ""
            )
        }

        @JvmStatic
        fun learnEarnShareClick(
            fragment: AnalysisFragNewKot,
            referralDemoDialog: BottomSheetDialog,
            view: View?
        ) {
            fragment.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click", null)
            referralDemoDialog.dismiss()
            // This uses the same share mode as shareInviteClick, and only the logged event name
            // tells them apart.
            AppReminderUtil.shareApp(
                1,
                fragment.requireActivity(),
                fragment.firebaseAnalytics,
                ""
            )
        }
    }
}
