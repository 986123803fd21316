/*
 * Routes click events from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer action id, and onClick switches on the id, casts target to the type
 * that branch expects, and then changes that object's state, forwards to a static handler or
 * starts a request. An instance holds only these two values, so one target can back several
 * listeners with different ids. A target of the wrong type for its id fails only when the click
 * arrives, not when the listener is built.
 */
package com.valmerix.Course

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapterk.PurchaseAdapter
import com.valmerix.databinding.FlashCardBinding
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.MyPurchasesBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AddToSavedCallback
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.RemoveFromSavedCallback
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.valmerix.util.NonScrollExpandableListView
import com.valmerix.util.PopupUtil
import java.util.concurrent.atomic.AtomicReference

/**
 * One listener class serves many screens: actionId picks the branch and target must be the object
 * that branch casts to, or onClick throws ClassCastException. Unlisted ids do nothing.
 */
class ClickActionListener2(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * v may be null. Branches 1 and 8 pass it unchanged to static handlers, and no branch here
     * reads it directly.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // In CourseActivity: records the first item as the selected one
            0 -> {
                // Generic types are erased at runtime, so only the AtomicReference class is
                // checked. Whatever the reference held before is replaced by 1.
                @Suppress("UNCHECKED_CAST")
                (target as AtomicReference<Int?>).set(1)
            }
            // In ContentDisplayActivity
            1 -> {
                // The work is delegated to a static handler on ContentDisplayActivity, which
                // receives the activity and the clicked view.
                ContentDisplayActivity.forwardSetupUiClick(target as ContentDisplayActivity, v)
            }
            // In HeaderSingleViewActivity
            2 -> {
                (target as HeaderSingleViewActivity).apply {
                    // Selects the Free tab and clears All, so only one header tab shows as
                    // selected. ToolbarActionListener branch 1 applies the opposite selection.
                    binding.tvFree.isSelected = true
                    binding.tvAll.isSelected = false
                    // The adapter is force-unwrapped, so a tap before the adapter is set throws
                    // NullPointerException. showFreeOnly is set before notifyDataSetChanged so
                    // that the rebind sees the new filter.
                    adapter!!.showFreeOnly = true
                    showAll = false
                    adapter!!.notifyDataSetChanged()
                    // analytics is also force-unwrapped. The event is logged only after the list
                    // refresh has been requested.
                    analytics!!.logEvent("LearnScr_header_free_fltr", null)
                }
            }
            // In SubscriptionPaymentActivity_Depricated
            3 -> {
                (target as InfinityBannerFaqBinding).apply {
                    (tvTimer as EditText).visibility = View.VISIBLE
                    (viewSeparator as NonScrollExpandableListView).visibility = View.VISIBLE
                    // The timer, separator and ad text become visible while the banner container
                    // is hidden, so one layout replaces the other.
                    tvAdMainText.visibility = View.VISIBLE
                    llInfinityBanner.visibility = View.GONE
                }
            }
            // In SubscriptionPaymentBaseClass
            4 -> {
                (target as SubscriptionPaymentBaseClass).dialog.dismiss()
            }
            // In the adapter's view holder
            5 -> {
                (target as PurchaseAdapter.PurchaseViewHolder).binding.clickArea.performClick()
            }
            // In HomeActivity
            6 -> {
                (target as AlertDialog).dismiss()
            }
            // In PlansPurchaseFragment
            7 -> {
                (target as PlansPurchaseFragment).apply {
                    // The payment source is recorded before the intent is built. The same string
                    // goes into the bundle as "source".
                    CommonUtil.setPaymentSource(requireActivity(), "Learn Tab Renew Reminder")
                    val activitybundle = Bundle()
                    // catId and catName come from the fragment's subscription view model, while
                    // courseId is always "0".
                    activitybundle.putString("catId", subscriptionViewModel.catId)
                    activitybundle.putString("catName", subscriptionViewModel.catName)
                    activitybundle.putString("courseId", "0")
                    activitybundle.putString("source", "Learn Tab Renew Reminder")
                    activitybundle.putString("ad_text", "Your Plan expires in ")
                    val myIntent = Intent(requireActivity(), PaymentBaseActivity::class.java)
                    myIntent.putExtras(activitybundle)
                    // With the flag set, an existing PaymentBaseActivity in the task is brought to
                    // the front rather than a new one being created. Without the permission, the
                    // activity starts with default flags.
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            "android.permission.REORDER_TASKS"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        myIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    startActivity(myIntent)
                }
            }
            // In AnalysisFragNewKot
            8 -> {
                // Delegates to a static handler on AnalysisFragNewKot with the fragment and the
                // clicked view.
                AnalysisFragNewKot.onLevelPopupClick(target as AnalysisFragNewKot, v)
            }
            // In FlashCardActivityNew
            9 -> {
                (target as FlashCardActivityNew).apply {
                    // The event is logged and the popup dismissed before any request is made, so
                    // both happen whatever the server later replies.
                    analytics.logEvent("FlashCard_save_to_reviselater", null)
                    progressPopup.dismiss()
                    // isSaved picks the direction: saved content is removed and unsaved content is
                    // added. Both requests send token, apiKey, ContentId and Type 1.
                    if (isSaved) {
                        val builder = CommonParams.Builder()
                        builder.add(userCacheManager.getToken(), "token")
                        builder.add("YOUR_API_KEY", "apiKey")
                        builder.add(contentId, "ContentId")
                        builder.add(1, "Type")
                        val params = CommonParams(builder)
                        // enqueue runs the call asynchronously. The callback receives this
                        // activity and the params in string form.
                        val call = RestClient.getApiService().removeFromSavedList(params.map)
                        call.enqueue(RemoveFromSavedCallback(this, params.toString()))
                    } else {
                        // ToolbarActionListener branch 9 reads PopupUtil.appContext as its
                        // analytics context. This activity is stored there before the add request.
                        PopupUtil.appContext = this
                        val viewPager = (binding as FlashCardBinding).vPagerFlashCard
                        // The add request is skipped when contentId is null or empty, while the
                        // remove branch sends it without this check.
                        if (!contentId.isNullOrEmpty()) {
                            val builder = CommonParams.Builder()
                            builder.add(userCacheManager.getToken(), "token")
                            builder.add("YOUR_API_KEY", "apiKey")
                            builder.add(contentId, "ContentId")
                            builder.add(1, "Type")
                            val params = CommonParams(builder)
                            val call = RestClient.getApiService().addToSavedList(params.map)
                            // Unlike the remove callback, the add callback also receives the flash
                            // card view pager.
                            call.enqueue(AddToSavedCallback(this, viewPager, params.toString()))
                        }
                    }
                }
            }
            // In MyPurchasesActivityK
            10 -> {
                ((target as MyPurchasesActivityK).binding as MyPurchasesBinding).actionButton.callOnClick()
            }
        }
    }
}
