/*
 * Dispatches toolbar and filter clicks for many screens the same way ClickActionListener2 does:
 * the constructor keeps a target and an action id, and onClick casts target for the chosen branch.
 * Branches toggle filter tabs, close dialogs, go back, reset a flash card pager, start a payment,
 * or request the next page of questions and observe the response. Only branch 3 changes target
 * state that persists across clicks: its page position grows by one on each online tap.
 */
package com.valmerix.Course

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.adapter.ContentFilter
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.databinding.FlashCardBinding
import com.valmerix.fragment.DelegateObserver
import com.valmerix.fragment.QuestionBottomSheetFragment
import com.valmerix.fragment.TestFragment
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CommonUtil
import com.valmerix.util.PopupUtil
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.atomic.AtomicReference

/**
 * Same dispatch pattern as ClickActionListener2: actionId chooses the branch, target must match
 * its cast; unknown ids do nothing.
 */
class ToolbarActionListener(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * Branch 6 force-unwraps v, so a null view throws there. Branch 7 passes v through as given.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // In CourseActivity: records the second item as the selected one
            0 -> {
                // Writes 2, pairing with ClickActionListener2 branch 0, which writes 1 to the same
                // kind of reference.
                @Suppress("UNCHECKED_CAST")
                (target as AtomicReference<Int?>).set(2)
            }
            // In HeaderSingleViewActivity
            1 -> {
                (target as HeaderSingleViewActivity).apply {
                    // Selects All and clears Free, and the adapter shows every item again. showAll
                    // is set to false here just as in the Free branch.
                    binding.tvFree.isSelected = false
                    binding.tvAll.isSelected = true
                    adapter!!.showFreeOnly = false
                    showAll = false
                    adapter!!.notifyDataSetChanged()
                    analytics!!.logEvent("LearnScr_header_all_fltr", null)
                }
            }
            // In TestCourseActivity
            2 -> {
                (target as TestCourseActivity).onBackPressed()
            }
            // In QuestionBottomSheetFragment: loads the next page
            3 -> {
                (target as QuestionBottomSheetFragment).apply {
                    // When offline, only the no-internet dialog is shown. Nothing is requested and
                    // no state changes.
                    if (!CommonUtil.isNetworkConnected(requireActivity())) {
                        CommonUtil.showNoInternetDialog(requireActivity())
                    } else {
                        // The page advances only when it is asked for, so a tap while offline
                        // leaves position as it was.
                        position += 1
                        (binding!!.clDelete as ProgressBar).visibility = View.VISIBLE
                        // page carries the position just incremented, so a position of 0 becomes 1
                        // and page 1 is requested.
                        val builder = CommonParams.Builder()
                        builder.add("YOUR_API_KEY", "apiKey")
                        // userCacheManager is force-unwrapped, so it must be set before the first
                        // online tap.
                        builder.add(userCacheManager!!.getToken(), "token")
                        builder.add(userId, "userid")
                        builder.add(position, "page")
                        builder.add(1, "type")
                        val params = CommonParams(builder)
                        // The response comes back through viewModel.activityResponse, which is
                        // observed just below.
                        viewModel.bootDetails(params.map, requireActivity())
                        // The observer is added on the first tap only, tied to the view lifecycle so it is
                        // removed when the view is destroyed.
                        if (!viewModel.activityResponse.hasObservers())
                        // The hasObservers check stops repeated taps from stacking observers. Once
                        // the view is destroyed, the observer is removed and the next tap
                        // registers a new one.
                        viewModel.activityResponse.observe(
                            viewLifecycleOwner,
                            DelegateObserver { androidx.credentials.playservices.controllers.BeginSignIn.c(this, 2).invoke(it) }
                        )
                    }
                }
            }
            // In TestFragment
            4 -> {
                (target as TestFragment).apply {
                    // Acts as a toggle. The first tap selects Attempted and filters on "1". The
                    // next tap clears both tabs, restores the full contents list, shows the list
                    // and hides the empty-state container.
                    if (!binding.tvAttempted.isSelected) {
                        binding.tvAttempted.isSelected = true
                        binding.tvNotAttempted.isSelected = false
                        analytics.logEvent("SubCourse_test_fltr_atmpt_click", null)
                        ContentFilter(adapter).filter("1")
                    } else {
                        binding.tvAttempted.isSelected = false
                        binding.tvNotAttempted.isSelected = false
                        adapter.updateItems(contents)
                        binding.rvTests.visibility = View.VISIBLE
                        binding.layoutEmpty.container.visibility = View.GONE
                    }
                }
            }
            // In HomeActivity
            5 -> {
                (target as AlertDialog).dismiss()
            }
            // In PaymentOtherOptionActivity
            6 -> {
                (target as PaymentOtherOptionActivity).apply {
                    // The tapped view is disabled first, and v must be non-null here. User data is
                    // then reloaded into the view model before the payment path is chosen.
                    disableButtonClick(v!!)
                    viewModel.userData = userCacheManager!!.getUserData()
                    paymentMode = "Netbanking"
                    analytics!!.logEvent("Sub_intnational_pay_NetBanking_click", null)
                    // International payments proceed only if canProceedWithPayment returns true,
                    // and otherwise nothing further happens. Domestic payments call subscribe with
                    // no such check. Both paths pass 1.
                    if (isInternational) {
                        if (CommonUtil.canProceedWithPayment(preferences, userCacheManager, this)) {
                            initiatePaymentProcess(1)
                        }
                    } else {
                        subscribe(1)
                    }
                }
            }
            // In AnalysisFragNewKot
            7 -> {
                // Delegates to a static handler on AnalysisFragNewKot with the fragment and the
                // clicked view.
                AnalysisFragNewKot.onCreateViewClickFirst(target as AnalysisFragNewKot, v)
            }
            // In FlashCardActivityNew
            8 -> {
                (target as FlashCardActivityNew).apply {
                    // The popup closes and the pager returns to the first card before
                    // initViewpager rebuilds it.
                    progressPopup.dismiss()
                    (binding as FlashCardBinding).vPagerFlashCard.currentItem = 0
                    initViewpager()
                    analytics.logEvent("FlashCard_restart_btn_click", null)
                }
            }
            // Practice popup
            9 -> {
                val popupBinding = target as ExpandableTextBinding
                // Any exception from obtaining analytics or logging is printed. The dialog is
                // still dismissed afterward.
                try {
                    // Only the exact label "Skip" logs the skip event. Any other label text logs
                    // the continue event.
                    if (popupBinding.tvSkip.text.toString() == "Skip") {
                        FirebaseAnalytics.getInstance(PopupUtil.appContext).logEvent("VidScr_practice_skip_click", null)
                    } else {
                        FirebaseAnalytics.getInstance(PopupUtil.appContext).logEvent("VidScr_practice_continue_click", null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // When no current dialog is stored, nothing is dismissed.
                PopupUtil.currentDialog?.dismiss()
            }
        }
    }
}
