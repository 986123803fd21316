/*
 * Dispatches a click on kind, from zero to sixteen, to a short action on target, which is cast to
 * the type that kind expects; an unmatched kind does nothing. The actions finish an activity with
 * a result, fetch a course's incorrect questions, open payment or category screens with catId,
 * catName and courseId extras, dismiss dialogs, hide a banner, show a full-screen UPI help popup,
 * or pass the click on to a host method or button. Kinds four and fifteen check for a connection
 * first and show the no-internet dialog instead when offline. The cast happens at click time, so
 * kind and target must agree when the listener is built.
 */
package com.valmerix.activity


import androidx.viewbinding.ViewBindings
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.valmerix.Course.ClickHandler2
import com.valmerix.R
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.PaymentCardBinding
import com.valmerix.datamodels.IncorrectQuesResponse
import com.valmerix.datamodels.QuizItem
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.UpiDialogFragment
import com.valmerix.leaderboardgroupchat.InviteLinkActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import retrofit2.Call

class SwitchClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as AskValmerixAi
                val intent = Intent()
                intent.putExtra("result_key", true)
                // -1 is Activity.RESULT_OK, so the caller receives a success result with
                // result_key set to true.
                activity.setResult(-1, intent)
                activity.finish()
            }
            1 -> ContentDisplayActivity.onRefDialogClick(target as Ref.ObjectRef<*>, v)
            2 -> {
                val activity = target as HeaderSingleViewActivity
                val list = ArrayList<QuizItem>()
                // The progress dialog is shown before the asynchronous request is queued, and
                // nothing in this branch hides it. The empty list, the params string and the
                // activity all go to IncorrectQuestionsCallback.
                ProgressDialogHelper.show(activity)
                val builder = CommonParams.Builder()
                // Each add takes the value first and the key name second, so this sets token and
                // apiKey, and the next line adds courseId.
                builder.add(activity.userCacheManager.getToken(), "token").add(
                    "YOUR_API_KEY", "apiKey"
                )
                val params = builder.add(activity.courseId, "courseId").build()
                val allIncorrectQuestions: Call<IncorrectQuesResponse> = RestClient.getApiService()
                    .getAllIncorrectQuestions(params.map)
                val s = params.toString()
                allIncorrectQuestions.enqueue(IncorrectQuestionsCallback(activity, list, s))
            }
            3 -> {
                val adapter = target as FlashCardAdapter
                // The unlock event is logged before the Bundle is created. catId and catName fall
                // back to "0" when they are missing from the default preferences, and courseId is
                // always "0".
                val bundle = run { adapter.firebaseAnalytics.logEvent("FlashCard_unlock_all_fsh_click", null); android.os.Bundle() }
                val prefs = adapter.defaultPreferences!!
                bundle.putString("catId", prefs.getString("catId", "0"))
                bundle.putString("catName", prefs.getString("catName", "0"))
                bundle.putString("courseId", "0")
                val context = adapter.context
                val intent = Intent(context, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            4 -> {
                val activity = target as DocViewerActivity
                if (!CommonUtil.isInternetAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    // The payment screen is opened with its source label first, and the view-plans
                    // event is logged afterwards.
                    activity.goToPaymentScreen("ValmeRix Pricing Content Tab")
                    activity.mContVModel.firebaseAnalytics
                        .logEvent("DocScr_btm_infinity_viewplans_click", null)
                }
            }
            5 -> (target as CourseSubFragment.ActionListener).fragment.onActionClick()
            6 -> {
                val fragment = target as ExploreCourseFragment
                val bundle = Bundle()
                bundle.putString("catId", fragment.catId)
                bundle.putString("catName", fragment.catName)
                // The category id and name are read from the fragment at click time, not when the
                // listener is built.
                fragment.startActivity(Intent(fragment.activity, CategoryCourseActivity::class.java).putExtras(bundle))
            }
            // Kinds seven and eleven both dismiss a dialog, but they cast to the framework
            // AlertDialog and the AppCompat AlertDialog respectively, so each kind only works with
            // its own dialog class.
            7 -> (target as AlertDialog).dismiss()
            8 -> {
                val fragment = target as LearnFragmentNew
                // GONE also removes the banner's layout space, so the views around it move up.
                fragment.binding.bannerLayout.visibility = View.GONE
            }
            9 -> {
                val fragment = target as UpiDialogFragment
                // The help layout is inflated without a parent. If close_button is missing, a
                // NullPointerException carrying its resource name is thrown before any popup is
                // created.
                val view1 = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.upi_helper, null, false)
                val closeButton = R.id.close_button
                val view2 = ViewBindings.findChildViewById(view1, closeButton) as ImageView?
                if (view2 == null) {
                    val resourceName = view1.resources.getResourceName(closeButton)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val layout = view1 as RelativeLayout
                // The PopupWindow is kept in a Ref.ObjectRef so that ClickHandler2, built before
                // showing, reaches the same window through that holder. Both sizes are -1, which
                // is MATCH_PARENT, and the final true makes the popup focusable.
                val popupRef = Ref.ObjectRef<PopupWindow>()
                popupRef.element = PopupWindow(layout, -1, -1, true)
                view2.setOnClickListener(ClickHandler2(popupRef, 12))
                // Gravity 17 is CENTER, so with zero offsets the popup is centred over the
                // binding's container.
                popupRef.element.showAtLocation(fragment.getBinding().container, 17, 0, 0)
            }
            10 -> (target as BottomSheetDialog).dismiss()
            11 -> (target as androidx.appcompat.app.AlertDialog).dismiss()
            12 -> (target as InviteLinkActivity).onBackPressed()
            13 -> {
                val activity = target as PaymentOtherOptionActivity
                val model = activity.getSubscriptionViewModel()
                // The cached user data is copied into the subscription view model and
                // paymentMethod is set. The branch logs the event but opens no screen itself.
                val cacheManager = activity.userCacheManager!!
                model.userData = cacheManager.getUserData()
                activity.paymentMethod = "Other Payment Methods"
                val analytics = activity.firebaseAnalytics!!
                analytics.logEvent("Sub_intnational_pay_otherMethods_click", null)
            }
            14 -> AnalysisFragNewKot.onAnalysisClick(target as AnalysisFragNewKot, v)
            15 -> {
                val activity = target as MyPurchasesActivityK
                if (!CommonUtil.isInternetAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    val bundle = run { activity.firebaseAnalytics.logEvent("More_Rewards_Coupon", null); android.os.Bundle() }
                    // The extras match kind three plus the fixed invite code VALMERIX200.
                    // defaultPreferences is read twice, and each read asserts it is non-null.
                    val prefs = activity.defaultPreferences!!
                    bundle.putString("catId", prefs.getString("catId", "0"))
                    val prefs1 = activity.defaultPreferences!!
                    bundle.putString("catName", prefs1.getString("catName", "0"))
                    bundle.putString("courseId", "0")
                    bundle.putString("inviteCode", "VALMERIX200")
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
            // callOnClick runs actionButton's listener directly, without the click sound and
            // accessibility event that performClick adds.
            16 -> ((target as PaymentCardBinding).actionButton as Button).callOnClick()
        }
    }
}
