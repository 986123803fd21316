/*
 * A single click listener class serves many screens: the integer type chosen at construction picks
 * which branch onClick runs, and target is cast to the class that branch expects. Type and target
 * must be paired to match, because each cast is unchecked and a mismatch throws ClassCastException
 * on click. Only types 2 and 10 use the clicked view. Type values outside 0 to 15 match no branch,
 * so the click does nothing.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.JoinNewCourseActivity2
import com.valmerix.databinding.FeedbackInputDialogBinding
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.MyPurchasesBinding
import com.valmerix.databinding.SevenDayChallengeBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.fragment.TestFragment
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.DismissClickListener
import com.valmerix.ui.FeedbackClickListener
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * target has no fixed type; its required class is decided by type, as cast in each branch of
 * onClick.
 */
class MultiClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 writes 3 into a shared Ref.IntRef, and any holder of the same ref sees it
            // later; if that ref is the selectedItem of PlannerOptionClickListener, 3 sends that
            // listener to its else branch.
            0 -> (target as Ref.IntRef).element = 3
            1 -> {
                val activity = (target as SubCourseActivity)
                activity.viewModel.firebaseAnalytics.logEvent("SubCourseScr_Improve_LaterClick", null)
                // The !! throws if the activity's bottomSheetDialog was never assigned before this
                // click.
                activity.bottomSheetDialog!!.dismiss()
            }
            // The !! means this type needs a non-null clicked view.
            2 -> ContentDisplayActivity.onShareClick(target as ContentDisplayActivity, v!!)
            3 -> {
                val activity = target as HeaderSingleViewActivity
                // analytics!! requires the activity to have set analytics before the click.
                activity.analytics!!.logEvent("LearnScr_headerDocVid_ftr_viewPlan_click", null)
                // bundleId goes in as an Int while the other three keys are Strings, so readers of
                // these extras must use the matching getters.
                val bundle = Bundle().apply {
                    putString("catId", activity.categoryId)
                    putString("catName", activity.categoryName)
                    putInt("bundleId", activity.bundleId)
                    putString("courseId", activity.courseId)
                }
                val intent = Intent(activity, PaymentBaseActivity::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }
            4 -> (target as JoinNewCourseActivity2).showProgress("Setting up your courses...")
            5 -> (target as LearnFragment).analytics.logEvent("LearnScr_Watermark_Footer_click", null)
            6 -> {
                val fragment = target as TestFragment
                // Works as a toggle: if not-attempted is unselected, select it, clear attempted
                // and filter; otherwise clear both and show the full list again.
                if (!fragment.binding.notAttemptedFilter.isSelected()) {
                    val adapter = fragment.adapter
                    fragment.binding.attemptedFilter.isSelected = false
                    fragment.binding.notAttemptedFilter.isSelected = true
                    fragment.analytics.logEvent("SubCourse_test_fltr_notAtmpt_click", null)
                    // The adapter's items are filtered with the constraint "0".
                    com.valmerix.adapter.ContentFilter(adapter).filter("0")
                } else {
                    fragment.binding.attemptedFilter.isSelected = false
                    fragment.binding.notAttemptedFilter.isSelected = false
                    // The reset path puts back the full fragment.contents and forces the list
                    // visible and the empty state hidden, whatever the filter left showing.
                    fragment.adapter.updateItems(fragment.contents)
                    fragment.binding.contentList.visibility = View.VISIBLE
                    fragment.binding.emptyState.emptyContainer.visibility = View.GONE
                }
            }
            // Forwards the click by clicking fiveMinuteLayout in code, so that view's own listener
            // does the work.
            7 -> (target as SevenDayChallengeBinding).fiveMinuteLayout.callOnClick()
            8 -> (target as BottomSheetDialog).dismiss()
            // Hides llInfinityBanner and shows the timer, the separator and both ad texts in its
            // place.
            9 -> (target as InfinityBannerFaqBinding).apply {
                tvTimer.visibility = View.VISIBLE
                viewSeparator.visibility = View.VISIBLE
                tvAdSubText2.visibility = View.VISIBLE
                tvAdMainText.visibility = View.VISIBLE
                llInfinityBanner.visibility = View.GONE
            }
            10 -> AnalysisFragNewKot.onCreateViewClicked(target as AnalysisFragNewKot, v)
            11 -> {
                val activity = target as FlashCardActivityNew
                activity.firebaseAnalytics.logEvent("FlashCard_report_problem", null)
                val binding = FeedbackInputDialogBinding.inflate(activity.layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(activity)
                // The new sheet is stored in the RatingUtils.bottomSheetDialog field and then
                // shown through that field.
                RatingUtils.bottomSheetDialog = bottomSheetDialog
                bottomSheetDialog.setContentView(binding.rootView)
                binding.contentView.setOnClickListener(FeedbackClickListener(binding, activity, activity))
                (binding.secondaryView as View).setOnClickListener(DismissClickListener())
                RatingUtils.bottomSheetDialog!!.show()
                // The options dialog is closed only after the feedback sheet is shown.
                activity.optionsDialog.dismiss()
            }
            // The ?. makes this a no-op when the activity has no dialog.
            12 -> (target as EditProfileActivityKot).dialog?.dismiss()
            13 -> {
                val activity = target as MyPurchasesActivityK
                // Without a network connection only the no-internet dialog appears, and no event
                // is logged.
                if (!CommonUtil.isNetworkConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    activity.firebaseAnalytics.logEvent("More_Rewards_LearnEarn", null)
                    // The title text decides the action: if it matches your_valmerix_money, the
                    // payment screen opens; any other title opens the refer sheet.
                    if ((activity.binding as MyPurchasesBinding).learnEarnLayout.tvTitle.text == activity.getString(R.string.your_valmerix_money)) {
                        val bundle = Bundle().apply {
                            // preferences!! must be set, and missing catId or catName values fall
                            // back to "0".
                            putString("catId", activity.preferences!!.getString("catId", "0"))
                            putString("catName", activity.preferences!!.getString("catName", "0"))
                            // courseId is always "0" here, unlike type 3, which passes the
                            // activity's own courseId.
                            putString("courseId", "0")
                        }
                        val intent = Intent(activity, PaymentBaseActivity::class.java).apply {
                            putExtras(bundle)
                        }
                        activity.startActivity(intent)
                    } else {
                        ReferEarnBottomSheet().show(activity.supportFragmentManager, "ReferEarn")
                    }
                }
            }
            14 -> {
                val activity = target as NewCompProfileActivity
                // A missing coupon code becomes "", so the referrer parameter in the text is left
                // empty.
                val code = activity.defaultSharedPref.getString("user_coupon_code", "") ?: ""
                val copyContent = "Hey, I am using the StudyNest app for learning videos, tests & " +
                        "discussions. I am sure you would love it too! It will be fun together, " +
                        "just try it out: https://play.google.com/store/apps/details?id=com.example.studynest&referrer=$code"
                // as? gives null when the service is not a ClipboardManager, and the ?. call then
                // skips setting the clip.
                val oldItem = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val newItem = ClipData.newPlainText("label", copyContent)
                oldItem?.setPrimaryClip(newItem)
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
            }
            // Works with any Activity: it opens HomeActivity and finishes the current one, so Back
            // does not return to it.
            15 -> (target as Activity).apply {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }
}
