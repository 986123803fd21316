/*
 * Routes many unrelated clicks through one View.OnClickListener, choosing the action by the
 * integer actionType passed in at construction. Each branch casts target to the concrete type it
 * expects, such as an activity, fragment, dialog, binding or Snackbar, and then works on that
 * object's public fields and methods. The pairing of code and target type is set wherever the
 * listener is created; a mismatched pair fails with ClassCastException only when the click
 * happens. Any code outside 0 to 12 falls to the last branch, which needs target to be an
 * Activity.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.activity.DynamicPopularTestActivity
import com.valmerix.activity.MySavedListActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CouponUnlockedBinding
import com.valmerix.databinding.FlashCardBinding
import com.valmerix.databinding.LayoutEmptyBinding
import com.valmerix.databinding.LayoutReferralCodeBinding
import com.valmerix.fragment.DocumentFragment
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.retrofit2.CommonParams
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.PopupUtil
import com.valmerix.utilsk.AppToast
import com.google.android.material.snackbar.Snackbar

/**
 * target is held as Any and is only cast in onClick, so one instance serves a single action on a
 * single object for its whole life.
 */
class ActionClickListener2(@JvmField val target: Any, @JvmField val actionType: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored except in code 7, which passes it on to the analysis screen's
     * handler.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = target as SubCourseActivity
                // When the connectivity check fails, only the no-internet dialog is shown; nothing
                // is tracked, launched or logged.
                if (!CommonUtil.canProceed(activity.activity)) {
                    CommonUtil.showNoInternetDialog(activity.activity)
                } else {
                    CommonUtil.trackSource(activity.activity, "Dynamic Test")
                    // Category and course ids come from the activity's view model; the source
                    // label is fixed so the payment screen can tell where the user came from.
                    val bundle = Bundle()
                    bundle.putString("catId", activity.viewModel.catId)
                    bundle.putString("catName", activity.viewModel.catName)
                    bundle.putString("courseId", activity.viewModel.courseId)
                    bundle.putString("source", "Dynamic Test Screen")
                    val intent = Intent(
                        activity.activity,
                        com.valmerix.payment.ui.PaymentBaseActivity::class.java
                    )
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    // The analytics event is logged only on the online path, after the payment
                    // screen has been started.
                    activity.viewModel.firebaseAnalytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null)
                }
            }
            1 -> {
                val activity = target as DynamicPopularTestActivity
                activity.onBackPressed()
            }
            2 -> {
                val handler = target as SubscriptionPaymentActivity_Depricated.SubscriptionResponseHandler
                Log.d("SubscriptionPaymentActivity_Depricated", "success: .referralCode....00000")
                val activity = handler.activity
                // The referral success callback runs before the dialog is dismissed, while the
                // dialog field is still in use.
                activity.onReferralSuccess()
                activity.dialog.dismiss()
            }
            3 -> {
                val dialog = target as DoubleButtonDialog
                // The caller's callback runs first, then the dialog closes, whatever the callback
                // did.
                dialog.callback.onClick()
                dialog.dialog.dismiss()
            }
            4 -> {
                val fragment = target as DocumentFragment
                // Acts as a toggle: the first press selects "viewed", clears "unviewed", filters
                // with "1" and logs analytics; a second press clears both filters with no event.
                if (!fragment.binding.viewedFilter.isSelected) {
                    fragment.binding.viewedFilter.isSelected = true
                    fragment.binding.unviewedFilter.isSelected = false
                    com.valmerix.adapter.ContentFilter(fragment.adapter).filter("1")
                    fragment.analytics.logEvent("SubCourse_doc_fltr_viewed_click", null)
                } else {
                    fragment.binding.viewedFilter.isSelected = false
                    fragment.binding.unviewedFilter.isSelected = false
                    // Undoing the filter puts the full contentList back into the adapter and
                    // forces the list visible and the empty layout hidden.
                    fragment.adapter.updateItems(fragment.contentList)
                    (fragment.binding.recyclerView as RecyclerView).visibility = View.VISIBLE
                    (fragment.binding.emptyLayout as LayoutEmptyBinding).container.visibility = View.GONE
                }
            }
            5 -> {
                val sheet = target as ReferEarnBottomSheet
                // The !! on the binding and on the clipboard below throws if either is null, so no
                // toast is shown in that case.
                val clipboard = ContextCompat.getSystemService(sheet.requireActivity(), ClipboardManager::class.java)
                val textCopied = ClipData.newPlainText(
                    "label",
                    ((sheet.binding!!.referralCodeLayout as LayoutReferralCodeBinding).tvReferralCode as TextView).text.toString()
                )
                clipboard!!.setPrimaryClip(textCopied)
                AppToast.show(sheet.requireActivity(), "Referral Code Copied")
            }
            6 -> {
                // Fakes a click on applyText so that view's own click handler does the work.
                val binding = target as CouponUnlockedBinding
                (binding.applyText as TextView).performClick()
            }
            7 -> {
                val fragment = target as AnalysisFragNewKot
                // The clicked view is forwarded so the static handler can tell which control was
                // pressed.
                AnalysisFragNewKot.onInitViewsClick(fragment, view)
            }
            8 -> {
                val activity = target as FlashCardActivityNew
                // Jumps the pager back to the first card, then refreshes the bottom navigation for
                // that page.
                activity.firebaseAnalytics.logEvent("FlashCard_viewAgain_btn_click", null)
                (activity.binding as FlashCardBinding).viewPager.currentItem = 0
                activity.setBottomNav()
            }
            9 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            10 -> {
                val activity = target as NewCompProfileActivity
                // When the delegate is null, the safe call skips the dismiss.
                val d = activity.appCompatDelegate
                d?.dismiss()
            }
            11 -> {
                val fragment = target as SelectPlanFragment
                // The progress dialog is shown before the plan request is built and sent.
                ProgressDialogHelper.show(fragment.requireActivity())

                val builder = CommonParams.Builder()
                // Adds the user's token and the API key to the builder
                builder.add(fragment.userCacheManager.getToken(), "token").add(
                    "YOUR_API_KEY", "apiKey"
                )
                // builder.add takes the value first and the key second; bundleId and currencyType
                // come from a subscription body that may be null.
                builder.add(fragment.getViewModel().getSubscriptionBody()?.bundleId, "bundleId")
                // catId falls back to an empty string when no category is stored.
                builder.add(fragment.getPrefs().getString("catId", ""), "catId")
                // Plans are fetched with an empty coupon code, and the lines after it clear the
                // coupon state: message set to empty, discount 0.0, saved code "" and saved
                // discount "0".
                builder.add("", "couponCode")
                // Adds the currency type and builds the params
                val commonParams = builder.add(
                    fragment.getViewModel().getSubscriptionBody()?.currencyType, "currencyType"
                ).build()

                Log.e("eee", "removeeeee  " + commonParams.map.keys)
                fragment.getViewModel().fetchSubscriptionPlans(commonParams.map)
                fragment.getViewModel().subscriptionMessage.value = ""
                fragment.getViewModel().discount = 0.0
                fragment.getPrefs().edit().putString("valid_coupon_code", "").apply()
                fragment.getPrefs().edit().putString("valid_coupon_code_discount", "0").apply()
                // Selects the current plan index again so the view shows the reset prices.
                fragment.selectPlan(fragment.getViewModel().selectedPlanIndex)
            }
            12 -> {
                val snackbar = target as Snackbar
                // The saved-list screen is opened from the shared application context, not from
                // the Snackbar's view.
                val appContext = PopupUtil.appContext
                val intent = Intent(appContext, MySavedListActivity::class.java)
                PopupUtil.appContext.startActivity(intent)
                // The Snackbar is dismissed after the activity has been started.
                snackbar.dismiss()
            }
            else -> {
                // Default: open SDK disclaimer URL
                val activity = target as Activity
                val sdkDisclaimerUrl = activity.getString(com.truecaller.android.sdk.R.string.sdk_disclaimer_url)
                // Opens the URL with ACTION_VIEW, so whichever app handles the link shows it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sdkDisclaimerUrl)))
            }
        }
    }
}
