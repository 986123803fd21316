/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer mode
 * picks a branch, and target and extra hold the objects that branch needs. Each branch casts
 * target and extra to the types it expects, so a caller must pair the mode with matching objects
 * or the cast throws ClassCastException. Most branches log an analytics event, dismiss a dialog or
 * sheet, and then finish or start an activity; others hand the click to an adapter listener, a
 * static helper or a lambda. Any mode outside 0..11 falls to the else branch, which treats target
 * as a callback for a weak topic item.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.valmerix.PaymentCardsActivity
import com.valmerix.activity.FAQActivity
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.adapter.BannerAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.home.HomeActivity
import com.valmerix.model.MyPurchaseNew
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.signin_signup.ui.LoginOtpActivity
import com.valmerix.testModule.adapters.FeedbackDismissRunnable
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.AppRatingHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * mode is fixed when the listener is built, so an instance runs the same branch on every click; v
 * is used only by mode 9.
 */
class CourseActionClickListener2(val mode: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> { // planner enable: log and close the sheet
                val comp = target as CourseActivity
                val dialog = extra as BottomSheetDialog
                comp.viewModel.firebaseAnalytics.logEvent("CourseScr_planner_enable_NN", null)
                dialog.dismiss()
            }
            1 -> { // Planner day checkboxes
                val calBinding = target as CalendarBottomSheetBinding
                val selectedTaskDaysSet = extra as HashSet<Int>
                if (calBinding.cbEveryDay.isChecked) {
                    // The value 5 in selectedTaskDaysSet marks the every-day choice. Checking it
                    // while custom days is checked clears the set first, so {1, 3} becomes {5} and
                    // custom days is unchecked.
                    val EveryDay = 5
                    if (calBinding.cbCustomDays.isChecked) {
                        selectedTaskDaysSet.clear()
                        calBinding.cbCustomDays.isChecked = false
                    }
                    selectedTaskDaysSet.add(EveryDay)
                } else {
                    // Unchecking removes only the every-day marker; any custom days already in the
                    // set stay.
                    selectedTaskDaysSet.remove(5)
                }
            }
            2 -> { // Close gift success dialog and payment page
                val dialog = target as Dialog
                val activity = extra as PaymentCardsActivity
                dialog.dismiss()
                // The result is set before finish so the launching screen receives RESULT_OK;
                // overridePendingTransition(0, 0) after finish turns off the exit animation.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            3 -> { // Close dialog and finish sub-course screen
                val subCourseActivity = target as SubCourseActivity__
                val dialog = extra as Dialog
                dialog.dismiss()
                subCourseActivity.setResult(Activity.RESULT_OK)
                subCourseActivity.finish()
            }
            4 -> { // Forward item click to the adapter's listener
                val adapter = target as BannerAdapter
                val view = extra as BannerAdapter.TopicViewHolder
                // bindingAdapterPosition is read at click time, so it reflects the holder's
                // current position and can be RecyclerView.NO_POSITION if the item was removed.
                adapter.listener.onItemClick(view.bindingAdapterPosition, view.item)
            }
            5 -> { // doc viewer upgrade
                val activity = target as DocViewerActivity
                val text = extra as Ref.ObjectRef<*>
                activity.goToPaymentScreen("ValmeRix Pricing Content Tab")
                // text.element is read as a nullable String, so a null element puts the literal
                // "null" into the event name.
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_${text.element as String?}_upgrade_click", null)
            }
            6 -> { // need-help sheet: open FAQ
                val activity = target as HomeActivity
                val dialog = extra as BottomSheetDialog
                activity.homeViewModel.firebaseAnalytics.logEvent("Popup_NeedHelp_FAQ_click", null)
                dialog.dismiss()
                activity.startActivity(Intent(activity, FAQActivity::class.java))
            }
            7 -> { // Whatsapp Contact
                val viewPagerFragment = target as PlansPurchaseFragment
                val dialog = extra as BottomSheetDialog
                val activeDialog = viewPagerFragment.activeDialog
                // Any other dialog the fragment still holds open is closed as well, along with
                // this sheet.
                if (activeDialog != null && activeDialog.isShowing) {
                    activeDialog.dismiss()
                }
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_VIEW)
                // When paymentData or its whatsappNumber is null or empty, the fixed fallback
                // number is used; otherwise the stored number is appended to the send URL as is.
                val url = "https://api.whatsapp.com/send?phone=" +  if (!TextUtils.isEmpty(viewPagerFragment.subscriptionViewModel.paymentData?.whatsappNumber))
                    viewPagerFragment.subscriptionViewModel.paymentData?.whatsappNumber else "910000000000"

                intent.data = Uri.parse(url)
                // resolveActivity returns null when no installed app handles the URL, and a toast
                // is shown instead; starting the intent then would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(viewPagerFragment.requireActivity().packageManager) != null) viewPagerFragment.startActivity(intent) else Toast.makeText(viewPagerFragment.requireActivity(), "Please install WhatsApp to use this", Toast.LENGTH_LONG).show()
            }
            8 -> {
                val activity = target as LoginOtpActivity
                activity.firebaseAnalytics.logEvent("LoginOTPScr_loginFail_tryEmail_click", null)
                (extra as BottomSheetDialog).dismiss()
                activity.finish()
            }
            9 -> {


                val activity = target as AnalysisFragNewKot
                val sheet = extra as BottomSheetDialog

                // Work goes to a static helper on AnalysisFragNewKot that receives the fragment,
                // the sheet and the clicked view.
                AnalysisFragNewKot.whatsappShareClick(activity, sheet, v)
            }
            10 -> {
                val purchaseActivity = target as MyPurchasesActivityK
                val data = extra as MyPurchaseNew
                // Only the first purchase's bundle title is shared, so purchasesDataList must be
                // non-null and non-empty: !! throws on null and [0] throws on an empty list.
                MyPurchasesActivityK.shareMyPurchase(
                    purchaseActivity,
                    1,
                    data.inviteCode,
                    data.inviteCodeLink,
                    data.purchasesDataList!![0].bundleTitle
                )
            }

            11 -> { // Star Feedback rating dialog
                val activity = target as Activity
                val binding = extra as FeedbackNewBinding
                val feedbackText: EditText = binding.etComment

                CommonUtil.hideKeyBoard(activity, feedbackText)
                binding.commentLayout.visibility = View.GONE

                // The comment is trimmed, so whitespace-only input counts as empty and nothing is
                // saved or submitted, though the keyboard and comment layout are still hidden.
                val comment = feedbackText.text.toString().trim()

                if (!TextUtils.isEmpty(comment)) {
                    // The isRate5Count flag is set only when launchCount is exactly 5.
                    if (AppRatingHelper.launchCount == 5L) {
                        AppRatingHelper.prefs.edit().putBoolean("isRate5Count", true).apply()
                    }
                    // learn_page_rating is stored as 1 whatever the stars; the rating bar value
                    // sent below is truncated by toInt, so 4.5 stars submits 4.
                    AppRatingHelper.prefs.edit().putFloat("learn_page_rating", 1F).apply()

                    binding.thankYouText.visibility = View.VISIBLE
                    binding.starsImage.visibility = View.GONE

                    AppRatingHelper.firebaseAnalytics.logEvent("Feedback_Popup_Submit", null)

                    CommonUtil.submitFeedback(
                        activity,
                        UserCacheManager.getInstance(activity).userData,
                        comment,
                        binding.ratingBar.rating.toInt()
                    )

                    // The dismissal runnable runs after 2000 ms, so the thank-you text stays up
                    // for two seconds; Handler() with no argument binds to the click thread's
                    // Looper.
                    Handler().postDelayed(FeedbackDismissRunnable(1), 2000)
                }
            }
            else -> {
                // The cast checks only that target is a one-argument function; its parameter type
                // is erased at run time.
                val onItemLearnClicked = target as (TopicAnalysisData.WeakTopicItem) -> Unit
                val weakTopic = extra as TopicAnalysisData.WeakTopicItem

                onItemLearnClicked(weakTopic)
            }
        }
    }
}
