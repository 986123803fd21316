/*
 * Dispatches one View click to one of seventeen unrelated actions, chosen by the integer kind
 * fixed at construction, each acting on the target cast to the screen, dialog or binding that
 * action expects. Most actions are a single call on the target: dismissing or finishing it,
 * logging an analytics event, or forwarding to one of its methods. The larger branches build
 * request parameters with CommonParams.Builder and pass them to a view model or to the REST
 * client, then leave the response to LiveData observers or a Retrofit callback. Two branches
 * inflate and show UI, a flash card popup menu and a coupon bottom sheet. The kind must match the
 * target's type, or the cast throws ClassCastException.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.R
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.DismissDialogClickListener2
import com.valmerix.activity.ActionClickListener2
import com.valmerix.activity.MySavedListActivity
import com.valmerix.activity.WebViewActivity
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.databinding.DialogLockedCourseBottomBinding
import com.valmerix.databinding.DialogNoReferralCodeBinding
import com.valmerix.databinding.FragmentSelectPlanBinding
import com.valmerix.databinding.FlashCardBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.StoreFragment
import com.valmerix.fragment.RecentDiscussionFragment
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.fragment.ViewedContentFragment
import com.valmerix.fragment.ViewedContentHandler
import com.valmerix.fragment.ViewedContentResponseHandler
import com.valmerix.leaderboardgroupchat.AttachTestActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.CongratulationScreenActivity
import com.valmerix.ui.gifting.ui.CouponsCallback
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.customViews.ProgressDialogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog


/**
 * Shared click listener; [kind] selects which action runs on [target].
 */
class ClickHandler(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    /**
     * The branch is chosen only by kind. The view argument is read only by kinds 11, 12 and 15,
     * and a kind outside 0 to 16 matches no branch, so that click is ignored.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Forwards the tap to the offer card with performClick, so the card's own listener
            // runs as if the card had been tapped.
            0 -> {
                val i = CourseActivity.UNSET_INDEX
                (target as DialogLockedCourseBottomBinding).offerCard.performClick()
            }
            // The analytics event is logged whether or not a network is available. With a network,
            // the category course screen opens with catId and catName from default preferences,
            // each falling back to the string "0" when absent; without one, only the no-internet
            // dialog is shown.
            1 -> {
                val i = MySavedListActivity.NO_VALUE
                val mySavedListActivity = target as MySavedListActivity
                mySavedListActivity.firebaseAnalytics.logEvent("MySavedlist_revision_viewall_click", null)
                if (CommonUtil.isNetworkAvailable(mySavedListActivity)) {
                    val bundle = Bundle()
                    bundle.putString("catId", mySavedListActivity.defaultPreferences.getString("catId", "0"))
                    bundle.putString("catName", mySavedListActivity.defaultPreferences.getString("catName", "0"))
                    mySavedListActivity.startActivity(Intent(mySavedListActivity, CategoryCourseActivity::class.java).putExtras(bundle))
                } else {
                    CommonUtil.showNoInternetDialog(mySavedListActivity)
                }
            }
            2 -> {
                val i = WebViewActivity.DEFAULT_FLAG
                (target as WebViewActivity).finish()
            }
            // The button callback fires before dismiss, so its code runs while the dialog is still
            // showing.
            3 -> {
                val doubleButtonDialog = target as DoubleButtonDialog
                doubleButtonDialog.callback.onButtonClick()
                doubleButtonDialog.dialog.dismiss()
            }
            // Loads the next page of the list named by sourceType: 0 asks for viewed content, 1
            // for rated content, and any other value does nothing. pageIndex is raised before the
            // params are built, so with pageIndex 1 the request carries page 2, and firstView is
            // made visible at the same time.
            4 -> {
                val viewedContentFragment = target as ViewedContentFragment
                val i2 = viewedContentFragment.sourceType
                val viewModel = viewedContentFragment.viewModel
                if (i2 == 0) {
                    viewedContentFragment.pageIndex++
                    viewedContentFragment.binding!!.firstView.visibility = View.VISIBLE
                    // Builder.add takes the value first and the key second, so the built map holds
                    // apiKey, token (the user id) and page entries.
                    val builder = CommonParams.Builder()
                    builder.add("YOUR_API_KEY", "apiKey")
                    val builder2 = viewedContentFragment.userCacheManager!!
                    builder.add(builder2.getUserId(), "token")
                    val params = builder.add(viewedContentFragment.pageIndex, "page").build()

                    val myActivityViewModel = viewModel
                    val map = params.getMap()
                    myActivityViewModel.getViewedContent(map)
                    // Earlier observers for this view lifecycle are removed before a new one is
                    // attached, so repeated clicks keep a single observer on the LiveData.
                    viewModel.viewedContent.removeObservers(viewedContentFragment.viewLifecycleOwner)
                    // The handler wraps the fragment and is wrapped again in the fragment's
                    // FunctionObserver, which receives each value the LiveData emits.
                    viewModel.viewedContent.observe(viewedContentFragment.viewLifecycleOwner, ViewedContentFragment.FunctionObserver(ViewedContentHandler(viewedContentFragment)))
                }
                // Unlike the viewed-content path, this path checks connectivity, and pageIndex is
                // incremented only when a request is made.
                if (i2 == 1) {
                    if (CommonUtil.isNetworkAvailable(viewedContentFragment.requireActivity())) {
                        viewedContentFragment.pageIndex++
                        viewedContentFragment.binding!!.firstView.visibility = View.VISIBLE
                        val builder3 = CommonParams.Builder()
                        builder3.add("YOUR_API_KEY", "apiKey")
                        val builder4 = viewedContentFragment.userCacheManager!!
                        builder3.add(builder4.getUserId(), "token")
                        val build = builder3.add(viewedContentFragment.pageIndex, "page").build()
                        val builder5 = viewedContentFragment.userCacheManager!!
                        builder5.getUserId()
                        val myActivityViewModel = viewModel
                        val map = build.getMap()
                        myActivityViewModel.getRatedContent(map)
                        viewModel.ratedContent.removeObservers(viewedContentFragment.viewLifecycleOwner)
                        viewModel.ratedContent.observe(viewedContentFragment.viewLifecycleOwner, ViewedContentFragment.FunctionObserver(ViewedContentResponseHandler(viewedContentFragment)))
                    } else {
                        val requireActivity = viewedContentFragment.requireActivity()
                        CommonUtil.showNoInternetDialog(requireActivity)
                    }
                }
            }
            5 -> (target as AlertDialog).dismiss()
            // Requests a bundle id for the category in the user's show-future-ad data. If userData
            // or that category is null, the name passed is null and the id becomes the string
            // "null", because toString is called on a nullable value.
            6 -> {
                val it = target as LearnFragmentNew
                it.learnViewModel.callApiForGetBundleID(it.learnViewModel.userData?.getShowFutureAdCat()?.getCatName(), it.learnViewModel.userData?.getShowFutureAdCat()?.getCatId().toString(), it.requireActivity())
            }
            7 -> (target as StoreFragment).analytics.logEvent("Store_ftr_Watermark_Footer_click", null)
            // Each click calls loadHistory with the fixed argument 1.
            8 -> {
                val recentDiscussionFragment = target as RecentDiscussionFragment
                recentDiscussionFragment.loadHistory(1)
            }
            9 -> {
                val it2 = target as ReferEarnBottomSheet
                // pendingShow is set to true before the share flow starts; analytics must be
                // non-null here, or the !! throws.
                it2.pendingShow = true
                AppReminderUtil.shareApp(1, it2.requireActivity(), it2.analytics!!, "")
            }
            10 -> {
                (target as AttachTestActivity).finish()
            }
            // Records PayPal as the selected method. When PayPal is enabled, it logs the event,
            // starts the payment with the selected amount and the config's plan id, then calls
            // finishPayment. When PayPal is disabled, a logged-in user gets the progress dialog
            // and showPaymentError(0), and a logged-out user gets only the disabled button and the
            // stored choice.
            11 -> {
                val paymentOtherOptionActivity = target as PaymentOtherOptionActivity
                // view must be non-null here, since the !! throws otherwise; the button is
                // disabled before any other step runs.
                paymentOtherOptionActivity.disableButtonClick(view!!)
                paymentOtherOptionActivity.selectedPaymentMethod = "PayPal"
                if (paymentOtherOptionActivity.isPayPalEnabled) {
                    paymentOtherOptionActivity.analytics!!.logEvent("PayScr_Others_paypal", null)
                    paymentOtherOptionActivity.startPayment(paymentOtherOptionActivity.selectedAmount, paymentOtherOptionActivity.paymentConfig().planId)
                    paymentOtherOptionActivity.paymentConfig()
                    paymentOtherOptionActivity.finishPayment()
                } else if (CommonUtil.isUserLoggedIn(paymentOtherOptionActivity.preferences(), paymentOtherOptionActivity.userCache, paymentOtherOptionActivity)) {
                    ProgressDialogHelper.showProgress(paymentOtherOptionActivity)
                    paymentOtherOptionActivity.showPaymentError(0)
                }
            }
            12 -> {
                // Delegates to the fragment class's static time-filter handler, passing the
                // fragment and the clicked view along.
                val it3 = target as AnalysisFragNewKot
                AnalysisFragNewKot.onTimeFilterClicked(it3, view)
            }
            // Builds a new popup menu from layout_flashcardmenu on every click, sets up its three
            // rows and shows it near the menu button. The new PopupWindow replaces whatever the
            // activity's popup field held before.
            13 -> {
                val i2 = FlashCardActivityNew.DEFAULT_INDEX
                val flashCardActivityNew = target as FlashCardActivityNew
                val inflate = (flashCardActivityNew.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_flashcardmenu, null as ViewGroup?)
                
                val textView = inflate.findViewById<TextView>(R.id.saveToReviseLater)
                // Cards opened from the saved list show the view-again row instead of the save
                // row; otherwise it is the reverse.
                if (flashCardActivityNew.flashCardViewModel.isFromSavedList) {
                    textView.visibility = View.GONE
                    inflate.findViewById<TextView>(R.id.viewAgain).visibility = View.VISIBLE
                } else {
                    inflate.findViewById<TextView>(R.id.viewAgain).visibility = View.GONE
                    textView.visibility = View.VISIBLE
                }

                // The save row reflects isSaved. When saved, it logs the save event and shows the
                // saved icon and string; when not saved, it shows the grey icon and the literal
                // label.
                if (flashCardActivityNew.isSaved) {
                    flashCardActivityNew.firebaseAnalytics.logEvent("FlashCardScr_Save_click", null)
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_saved, 0, 0, 0)
                    textView.setText(R.string.saved_to_my_list)
                } else {
                    flashCardActivityNew.isSaved = false
                    textView.text = "Save to Revise Later"
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_save_grey, 0, 0, 0)
                }
                
                // titleOverride is used whenever it is non-null. The chosen title and the user
                // cache decide whether saving is allowed, and a refusal hides the save row even
                // when the branch above made it visible.
                val courseTitle = if (flashCardActivityNew.titleOverride != null) flashCardActivityNew.titleOverride else flashCardActivityNew.courseTitle
                if (!CommonUtil.isSaveAllowed(flashCardActivityNew.userCacheManager, courseTitle)) {
                    inflate.findViewById<TextView>(R.id.saveToReviseLater).visibility = View.GONE
                }
                
                // Each row gets its own listener object, constructed with the activity and a
                // distinct number: 9, 8 and 11.
                inflate.findViewById<TextView>(R.id.saveToReviseLater).setOnClickListener(ClickActionListener2(flashCardActivityNew, 9))
                inflate.findViewById<TextView>(R.id.viewAgain).setOnClickListener(ToolbarActionListener(flashCardActivityNew, 8))
                inflate.findViewById<TextView>(R.id.reportProblem).setOnClickListener(MultiClickListener(flashCardActivityNew, 11))

                flashCardActivityNew.popup = PopupWindow(
                    inflate,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Together with the background set below, these settings let a tap outside the
                // popup or the back key close it.
                flashCardActivityNew.popup.isOutsideTouchable = true
                flashCardActivityNew.popup.isFocusable = true
                Log.e("ooooo", "ppp=${(flashCardActivityNew.binding as FlashCardBinding).menuButton.y}__${(flashCardActivityNew.binding as FlashCardBinding).menuButton.x}")
                // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
                flashCardActivityNew.popup.setBackgroundDrawable(ColorDrawable(0))
                flashCardActivityNew.popup.showAtLocation((flashCardActivityNew.binding as FlashCardBinding).menuButton, 0, 660, 180)
                flashCardActivityNew.popup.showAsDropDown((flashCardActivityNew.binding as FlashCardBinding).menuButton)
            }
            14 -> {
                val i2 = CongratulationScreenActivity.defaultValue
                (target as CongratulationScreenActivity).finish()
            }
            // Nothing happens when tvCouponText already contains "Coupon codes". binding is used
            // directly when it is a FragmentSelectPlanBinding; otherwise it is rebound from its
            // root view.
            15 -> {
                val selectPlanFragment = target as SelectPlanFragment
                if (!(selectPlanFragment.binding as? FragmentSelectPlanBinding ?: FragmentSelectPlanBinding.bind(selectPlanFragment.binding!!.root)).tvCouponText.text.toString().contains("Coupon codes")) {
                    // referralStatus 1 shows the no-referral dialog, and the coupon sheet below
                    // is not opened.
                    if (selectPlanFragment.getViewModel().referralStatus == 1) {
                        val dialog = Dialog(selectPlanFragment.requireContext())
                        val noReferralCodeBinding = DialogNoReferralCodeBinding.inflate(selectPlanFragment.layoutInflater)
                        dialog.setCancelable(true)
                        dialog.setContentView(noReferralCodeBinding.root)
                        noReferralCodeBinding.okButton.setOnClickListener(DismissDialogClickListener2(dialog, 2))
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                        dialog.show()
                        return
                    }
                    // The event name depends on which view was tapped: tvApplyReferral logs one
                    // name, and any other view, or a null view, logs the _end variant.
                    if (view?.getId() == R.id.tvApplyReferral) {
                        selectPlanFragment.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code", null)
                    } else {
                        selectPlanFragment.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_end", null)
                    }
                    val bottomSheetDialog = BottomSheetDialog(selectPlanFragment.requireActivity(), R.style.AppBottomSheetDialogTheme3)
                    val inflate2 = View.inflate(selectPlanFragment.requireContext(), R.layout.dialog_apply_coupon, null as ViewGroup?)
                    bottomSheetDialog.setContentView(inflate2)
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, so the new sheet opens fully
                    // expanded, and the coupon failure message starts hidden.
                    bottomSheetDialog.behavior.state = 3
                    inflate2.findViewById<TextView>(R.id.tvCouponFailMsg).visibility = View.GONE
                    val etCoupon = inflate2.findViewById<EditText>(R.id.etCoupon)
                    val tvOR = inflate2.findViewById<TextView>(R.id.tvOR)
                    val rvCoupons = inflate2.findViewById<RecyclerView>(R.id.rvCoupons)
                    val progressWheel = inflate2.findViewById<ProgressWheel>(R.id.progress_wheel)
                    val tvTotalAmount = inflate2.findViewById<TextView>(R.id.tvTotalAmount)
                    rvCoupons.layoutManager = LinearLayoutManager(selectPlanFragment.requireContext())
                    
                    // Posts a runnable that holds the fragment and the total-amount view, to run
                    // one second later on the current thread's looper. myLooper must be non-null,
                    // which holds on the main thread where clicks arrive.
                    Handler(Looper.myLooper()!!).postDelayed(androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CreatePublicKeyCredentialDispatchRunnable(4, selectPlanFragment, tvTotalAmount), 1000L)

                    // The params carry token, apiKey and the currency type from the subscription
                    // payment data; when that data is null, the currency value passed is null.
                    val builder = CommonParams.Builder()
                    builder.add(selectPlanFragment.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey")
                    val subscriptionPaymentData = selectPlanFragment.getViewModel().getSubscriptionPaymentData()
                    val params = builder.add(subscriptionPaymentData?.getCurrencyType(), "currentCurrencyType").build()
                    
                    // The spinner starts before the request is sent, and the callback receives the
                    // wheel together with the list views and the sheet.
                    progressWheel.visibility = View.VISIBLE
                    progressWheel.spin()
                    
                    // enqueue is asynchronous, so the sheet below is shown before the coupon
                    // response arrives.
                    RestClient.getApiService().getAvailableCoupons(params.getMap()).enqueue(CouponsCallback(progressWheel, tvOR, rvCoupons, selectPlanFragment, bottomSheetDialog, selectPlanFragment.requireActivity(), params.toString()))
                    // The apply button's listener is given the coupon field, the sheet and the
                    // fragment.
                    inflate2.findViewById<TextView>(R.id.tvApplyCoupon).setOnClickListener(ActionClickListener2(etCoupon, bottomSheetDialog, selectPlanFragment))
                    try {
                        // The sheet is shown only while the host activity is neither finishing nor
                        // destroyed. Any exception from this check or from show is printed, and
                        // the click ends without a sheet.
                        if (!selectPlanFragment.requireActivity().isFinishing && !selectPlanFragment.requireActivity().isDestroyed) {
                            bottomSheetDialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The safe cast makes a null target a no-op, unlike kind 5, whose non-null cast throws
            // on null.
            16 -> (target as Dialog?)?.dismiss()
        }
    }
}
