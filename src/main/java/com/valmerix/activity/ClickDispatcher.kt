/*
 * Routes one shared View.OnClickListener to eleven screen-specific actions. onClick switches on
 * caseIndex, casts target to the type that case expects, and then works on that object's public
 * fields, views and analytics. Each pairing of caseIndex and target type is fixed, so a listener
 * built with a mismatched target throws a ClassCastException on the first tap. An index outside 0
 * to 10 falls into the empty else branch and does nothing. The actions range from dismissing
 * dialogs and going back to appending a held-back list, showing a reference dialog and building a
 * payment intent, and no state is kept between clicks.
 */
package com.valmerix.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Html
import android.view.View
import com.valmerix.commondialog.MessageDialog
import com.valmerix.fragment.EnrolledCoursesResolver
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.leaderboardgroupchat.AttachQuestionActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.testModule.adapters.QuestionPagerAdapter
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.AppReminderUtil

/**
 * Click listener shared by several screens; [caseIndex] selects which handler runs on [target].
 */
class ClickDispatcher(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val outerClass = target as MySavedListActivity
                // The old size is read before addAll so that it becomes the first inserted
                // position. With 4 visible items and 3 secondary ones, the adapter is told that 3
                // items were inserted at position 4. contentList and secondaryList must both be
                // non-null here, or the !! throws.
                val start = outerClass.contentList!!.size
                outerClass.contentList!!.addAll(outerClass.secondaryList!!)
                outerClass.adapter?.notifyItemRangeInserted(start, outerClass.secondaryList!!.size)
                outerClass.firebaseAnalytics.logEvent("MySavedlist_savedlist_viewall_click",null)
                // Once the extra items are appended, the view-all control is hidden, so a second
                // tap cannot append the same items again.
                outerClass.binding.viewAllContainer.visibility = View.GONE
            }
            1 -> {
                val activity = target as PracticeReviseActivity
                activity.onBackPressed()
            }
            2 -> {
                val activity = target as TestActivity
                activity.analytics.logEvent("TestScr_submitScr_cancel_btn_click", null)
                activity.submitDialog.dismiss()
            }
            3 -> {
                val resolver = target as EnrolledCoursesResolver
                val act = resolver.fragment
                val i =
                    Intent(act.activity, JoinNewCourseActivity::class.java)
                i.putExtra("show_all_courses", false)
                i.putExtra("default_selection", false)
                i.putExtra("isFromLeaveActivity", true)
                // NEW_TASK together with CLEAR_TASK empties the current task before
                // JoinNewCourseActivity starts. It becomes the task root, and Back does not return
                // to the screen that held the fragment.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                act.startActivity(i)
            }
            4 -> {
                val fragment = target as QuizScoreFragment
                fragment.resultDialog?.dismiss()
                // activity is null when the fragment is detached, and the pager switch is then
                // skipped. Otherwise the host is cast to TestResultActivity and its pager moves to
                // the item at index 1.
                if (fragment.activity != null) {
                    (fragment.activity as TestResultActivity).binding.viewPager.currentItem = 1
                }
                fragment.analytics.logEvent("TestResultScr_practice_incorrect_sol", null)
            }
            5 -> {
                val frag = target as ReferEarnBottomSheet
                frag.pendingShow = true
                // analytics must be non-null here, because the !! throws otherwise.
                AppReminderUtil.shareApp(0, frag.requireActivity(), frag.analytics!!, "")
            }
            6 -> {
                val mActivity = target as AttachQuestionActivity
                mActivity.finish()
            }
            7 -> {
                val outerClass = target as QuestionPagerAdapter
                // Html.fromHtml turns the stored answer markup into styled text, and toString
                // keeps only its plain characters for the dialog message.
                val str = Html.fromHtml(outerClass.lastAnswerText).toString()
                val builder = androidx.appcompat.app.AlertDialog.Builder(outerClass.activity)
                builder.setTitle("Refernce Data")
                builder.setMessage(str)
                val show = builder.create()
                // The window is checked because the dialog may not have one. When it does, its
                // background becomes a solid color drawable inset by 20 pixels on every side.
                if (show.window != null) {
                    show.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(-0x1), 20))
                }
                show.show()
            }
            8 -> {
                val fragment = target as AnalysisFragNewKot
                fragment.onBackButtonClicked(view)
            }
            9 -> {
                val target = target as EditProfileActivityKot
                MessageDialog(target).showDialog(
                    null,
                    "Please verify your email before you change it",
                    "Okay",
                    false,
                    MessageDialog.DialogCallback { }
                )
            }
            10 -> {
                val target = target as SelectPlanFragment
                target.getFirebaseAnalytics()
                    .logEvent("Popup_gift_select_plan_continue_click", null)
                val intent =
                    Intent(target.activity, PaymentOtherOptionActivity::class.java)
                // Plan extras are added only when the list has plans. An unselected index of -1 is
                // first replaced by 0, so with three plans and nothing chosen, the first plan's
                // type, prices, date and name are sent. With no plans, these extras are absent.
                if (target.getViewModel().getPlans().size > 0) {
                    if (target.getViewModel().getSelectedIndex() == -1) {
                        target.getViewModel().setSelectedIndex(0)
                    }
                    val selectedPlan = target.getViewModel()
                        .getPlans()[target.getViewModel().getSelectedIndex()]
                    intent.putExtra("purchaseType", selectedPlan.getPlantype().toInt())
                    intent.putExtra("actualAmount", selectedPlan.getShowingprice().toDouble())
                    intent.putExtra("subscriptionValidDate", selectedPlan.getValidDate())
                    intent.putExtra("plan_name", selectedPlan.getPlanName())
                    intent.putExtra(
                        "finalAmount",
                        target.getViewModel()
                            .getPlans()[target.getViewModel().getSelectedIndex()]!!
                            .getFinalPriceAfterUseEmoney().toDouble()
                    )
                }
                intent.putExtra("courseId", "0")
                intent.putExtra("catId", target.getArgs().getString("catId", ""))
                intent.putExtra("catName", target.getArgs().getString("catName", ""))
                intent.putExtra("savedAmount", target.totalDiscount)
                intent.putExtra("inviteCode", target.getViewModel().getInviteCode().getValue())
                // Each safe call yields null instead of throwing when getPaymentData() returns
                // null, so the currency, gateway, bundle and support extras are then put as null.
                intent.putExtra(
                    "currencyType",
                    target.getViewModel().getPaymentData()?.getCurrencyType()
                )
                intent.putExtra(
                    "defaultPaymentGateway",
                    target.getViewModel().getPaymentData()?.getDefaultGateway()
                )
                intent.putExtra("GiftEmail", target.getViewModel().getGiftEmail())
                intent.putExtra("GiftName", target.getViewModel().getGiftName())
                intent.putExtra("GiftPhn", target.getViewModel().getGiftPhone())
                intent.putExtra(
                    "bundleId",
                    target.getViewModel().getPaymentData()?.getBundleId()?.toInt()
                )
                intent.putExtra(
                    "isIndianIP",
                    target.getViewModel().getPaymentData()?.isIndianIp()
                )
                intent.putExtra(
                    "isRazorPaySupport",
                    target.getViewModel().getPaymentData()?.isRazorPaySupport()
                )
                intent.putExtra(
                    "isPaypalSupport",
                    target.getViewModel().getPaymentData()?.isPaypalSupport()
                )
                // The intent is started through the host activity with request code 101, so the
                // result is delivered to that activity's onActivityResult rather than to the
                // fragment.
                target.requireActivity().startActivityForResult(intent, 101)
            }
            else -> {
                // material's dropdown end-icon click (library internals); no app screen builds this listener for it
            }
        }
    }

}
