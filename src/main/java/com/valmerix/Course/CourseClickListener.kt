/*
 * Routes clicks from many screens through one View.OnClickListener: the integer type picks a
 * branch, and that branch casts target and payload to the types it expects, so each creator must
 * pass the pair that matches its code. Branches either act on the screen directly (dismissing
 * dialogs, toggling views, launching intents) or hand the click to a static helper or an adapter
 * listener. No branch checks types before casting, so a mismatched pair fails with
 * ClassCastException only when the view is clicked.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.PaymentCardsActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.adapter.CourseAdapter
import com.valmerix.adapter.FeaturedContentAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.model.MyPurchaseNew
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.signin_signup.ui.LoginActivity
import com.valmerix.signin_signup.ui.LoginOtpActivity
import com.valmerix.testModule.adapters.BindItemVisibilityRunnable
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.AppRatingHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.valmerix.utilsk.AppToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashSet

class CourseClickListener(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?
): View.OnClickListener {

    /**
     * Swaps the argument order so the fragment becomes target and the sheet becomes payload, which
     * is what branch 9 casts them to.
     */
    constructor(bottomSheetDialog: BottomSheetDialog, fragment: LearnFragmentNew) : this(9, fragment, bottomSheetDialog)

    override fun onClick(v: View?) {
        // Codes 0 to 14 each have a branch; any other value, for example 15, falls to else and
        // treats target as a lambda taking a WeakTopicItem.
        when(type) {
            // CourseActivity
            0 -> with(target as CourseActivity) {
                viewModel.firebaseAnalytics.logEvent("CourseScr_planner_enable_click", null)
                // The planner sheet is dismissed before the planner dialog opens, so the two are
                // not on screen together.
                val bs = payload as BottomSheetDialog
                bs.dismiss()
                showStudyPlannerDialog()
            }
            // CourseActivity - calendar day selection
            1 -> {
                val binding = target as CalendarBottomSheetBinding
                // The set is changed in place, so the caller reads the chosen days from the same
                // HashSet it passed in.
                val daysList: HashSet<Int> = payload as HashSet<Int>
                // Ticking day 4 while "all days" is ticked first empties the set and unticks "all
                // days", so the set goes from every day to just {4}; unticking day 4 only removes
                // 4.
                if (binding.checkboxDay4.isChecked) {
                    if (binding.checkboxAllDays.isChecked) {
                        daysList.clear()
                        binding.checkboxAllDays.isChecked = false
                    }
                    daysList.add(4)
                } else {
                    daysList.remove(4)
                }
                // Unit keeps this branch's value the same type as the other branches of the when.
                Unit
            }
            // PaymentCardsActivity
            2 -> {
                val msg = target as String
                val activity = payload as PaymentCardsActivity
                // setPackage limits ACTION_SEND to one package; if no app with that package is
                // installed, startActivity throws ActivityNotFoundException, which becomes a toast
                // instead of a crash.
                val paymentMsg = Intent(Intent.ACTION_SEND)
                paymentMsg.type = "text/plain"
                paymentMsg.setPackage("com.whatsapp")
                paymentMsg.putExtra(Intent.EXTRA_TEXT, msg)
                try {
                    activity.startActivity(paymentMsg)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // ContentDisplayActivity
            3 -> ContentDisplayActivity.forwardOnCreateDialogClick(target as kotlin.jvm.internal.Ref.ObjectRef<*>, payload as RelatedQuestionBinding, v!!)
            // SubCourseActivity__
            4 -> with(target as SubCourseActivity__) {
                val whatsAppMsg = Intent(Intent.ACTION_SEND)
                whatsAppMsg.type = "text/plain"
                whatsAppMsg.setPackage("com.whatsapp")
                // Same share intent as branch 2, but the activity is the target and the text is
                // the payload; a null payload is put as a null text extra.
                whatsAppMsg.putExtra(Intent.EXTRA_TEXT, payload as String?)
                try {
                    startActivity(whatsAppMsg)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(mContext, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // SubscriptionPaymentActivity_Depricated
            5 -> with(target as SubscriptionPaymentActivity_Depricated) {
                // The dialog is only touched while the activity is neither finishing nor
                // destroyed, and only dismissed if it is non-null and showing.
                if (!isFinishing && !isDestroyed) {
                    val dialog = payload as Dialog?
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            // FeaturedContentAdapter
            6 -> {
                val adapter = target as FeaturedContentAdapter
                val mContext = adapter.activity
                // With no network nothing is opened or logged; only the no-internet dialog is
                // shown.
                if (!CommonUtil.isNetworkAvailable(mContext)) {
                    CommonUtil.showNoInternetDialog(mContext)
                } else {
                    FirebaseAnalytics.getInstance(mContext).logEvent("Discuss_category_update_click", null)
                    val timelineItem = payload as TimelineItem
                    var intent: Intent?
                    if (!TextUtils.isEmpty(timelineItem.contentType)) {
                        // Type "f" only shows a toast with its link and launches no screen; this
                        // match is case-sensitive, unlike the "p"/"t" check below.
                        if (timelineItem.contentType.equals("f")) {
                            AppToast.show(mContext, timelineItem.contentType.toString(), timelineItem.link)
                        } else {
                            val bundle2 = Bundle()
                            bundle2.putLong("conId", timelineItem.contentId.toLong())
                            bundle2.putString("contentType", timelineItem.contentType)
                            bundle2.putString("click_src", "Discuss Tab")
                            bundle2.putString("click_src_name", "Discuss Tab")
                            intent = Intent(mContext, ContentDisplayActivity::class.java)
                            // "p" or "t" in any case swaps the default ContentDisplayActivity
                            // intent for DocViewerActivity; for example "T" opens the doc viewer
                            // while "v" stays on ContentDisplayActivity.
                            if (timelineItem.contentType.equals("p", ignoreCase = true) || timelineItem.contentType.equals("t", ignoreCase = true)) {
                                intent = Intent(mContext, DocViewerActivity::class.java)
                            }
                            intent!!.putExtras(bundle2)
                            mContext.startActivity(intent)
                        }
                        // Logged for every item that has a content type, including "f".
                        CommonUtil.logContentClick(mContext, "Discuss Tab", timelineItem.contentType)
                    } else {
                        // Types 12 and 44 open as a question with an empty second argument; other
                        // types open their link only when it is non-empty, otherwise the click
                        // does nothing.
                        if (timelineItem.type == 12 || timelineItem.type == 44) {
                            CourseNavigator.openQuestion(mContext, timelineItem.itemId, "", timelineItem.link)
                        } else if (!TextUtils.isEmpty(timelineItem.link) && timelineItem.type != 12) {
                            CourseNavigator.openLink(mContext, timelineItem.link)
                        }
                    }
                }
            }
            // CourseAdapter
            7 -> {
                with(target as CourseAdapter) {
                    // bindingAdapterPosition is read at click time, so the listener gets the
                    // holder's current position, which is RecyclerView.NO_POSITION (-1) if the
                    // holder is no longer bound.
                    adapterListener.onItemClick((payload as CourseAdapter.ItemViewHolder).bindingAdapterPosition, v)
                }
            }
            // LearnFragment<CourseViewHolder>; the phone sign-in's no-account sheet (Try with email)
            8 -> if (target is LoginOtpActivity) {
                (payload as BottomSheetDialog).dismiss()
                target.startActivity(Intent(target, LoginActivity::class.java))
            } else {
                // Any target other than LoginOtpActivity must be a LearnFragment.CourseAdapter;
                // the click is reported with the holder's card view rather than the clicked view
                // v.
                with(target as LearnFragment.CourseAdapter) {
                    val holder = payload as LearnFragment.CourseAdapter.CourseViewHolder
                    adapterListener.onItemClick(holder.bindingAdapterPosition, holder.cardView)
                }
            }
            // LearnFragmentNew
            9 -> {
                with(target as LearnFragmentNew) {
                    (payload as BottomSheetDialog).dismiss()
                    // The congrats card's title and subtitle are filled in before the card is made
                    // visible.
                    binding.congratsLayout.tvCongratsTitle.text = String.format("Congrats %s!", CommonUtil.getUserName(activity))
                    binding.congratsLayout.tvCongratsSubtitle.text = CommonUtil.fromHtml("You’re all set for your ${learnViewModel.catNameEnrolled} preparation<br>Happy learning with Learnly!")
                    binding.congratsLayout.congratsCard.visibility = View.VISIBLE
                    // Activation is marked done both in memory (flag and map) and in default
                    // preferences, so it holds after a restart; activationStatusMap must be
                    // non-null here or !! throws.
                    isCategoryLoaded = true
                    activationStatusMap!!["USER_ACTIVATION_COMPLETE_NEW"] = true
                    learnViewModel.defaultPreferences.edit()
                        .putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
                }
            }
            // PlansPurchaseFragment
            10 -> with(target as PlansPurchaseFragment) {
                val dialog = payload as BottomSheetDialog
                // Any other dialog the fragment holds is closed along with this sheet before
                // dialing.
                if (activeDialog?.isShowing == true) {
                    activeDialog!!.dismiss()
                }
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in; the category's
                // number is used when non-empty, otherwise the fixed fallback.
                intent.data = Uri.parse("tel:" +
                        if (!TextUtils.isEmpty(subscriptionViewModel.getCategoryData()?.getPhoneNumber()))
                    subscriptionViewModel.getCategoryData()?.getPhoneNumber()
                else "5550100199")
                // Starts the dialer only if some app resolves ACTION_DIAL; with none, the click
                // does nothing instead of throwing.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
                Unit
            }
            // QuizItem
            11 -> {
                val binding = target as ItemQuizBinding
                val item = payload as QuizItem
                val toastMsg = "- ${item.negativeMarks} for incorrect"
                binding.tvMarkToast.text = toastMsg
                binding.tvMarkToast.visibility = View.VISIBLE
                // The marks message is shown at once, then after 1200 ms
                // BindItemVisibilityRunnable runs on the main thread with the binding and 0.
                Handler(Looper.getMainLooper()).postDelayed(BindItemVisibilityRunnable(binding, 0), 1200)
            }
            // AnalysisFragNewKot
            12 -> {
                // The fragment, sheet and clicked view are handed to a static helper on the
                // fragment's class.
                AnalysisFragNewKot.displayDialog(target as AnalysisFragNewKot, payload as BottomSheetDialog, v)
                Unit
            }
            // MyPurchasesActivityK
            13 -> {
                val data = payload as MyPurchaseNew
                // Only the first purchase's bundle title is shared; a null or empty purchase list
                // throws here.
                MyPurchasesActivityK.shareMyPurchase(target as MyPurchasesActivityK, 0, data.getInviteCode(), data.getInviteCodeLink(), data.getPurchasesDataList()!![0].bundleTitle)
                Unit
            }
            // FeedbackNewBinding
            14 -> {
                val binding = target as FeedbackNewBinding
                val fActivity = payload as Activity
                // Sets the rating to 5 stars through the shared helper.
                AppRatingHelper.setRatingStars(5, fActivity, binding)
                Unit
            }
            // Weak topic practice click
            else -> (target as (TopicAnalysisData.WeakTopicItem) -> Unit).invoke(payload as TopicAnalysisData.WeakTopicItem)
        }
    }
}
