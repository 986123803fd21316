/*
 * Routes clicks for several unrelated dialogs and bottom sheets through one View.OnClickListener,
 * choosing the handler by kind and casting the three captured values to the types that handler
 * expects. Kind 0 picks the one-year planner option, 1 handles the difficulty and custom-test
 * choice, 2 hands a report submission to ContentDisplayActivity and 3 submits a problem
 * description from the FAQ sheet. Kind 4 starts the purchase flow, and any other value expands a
 * payment card's course preview list. A kind paired with the wrong captured values fails with a
 * ClassCastException at the first cast.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.adapter.CoursePreviewAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.BottomSheetPlannerBinding
import com.valmerix.databinding.BsdSelectDifficultyLevelBinding
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.PaymentCardBinding
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// kind selects which of the captured click handlers runs
class DialogClickListener2(private val captured1: Any?, private val captured3: Any?, private val captured2: Any?, private val kind: Int) : View.OnClickListener {

    /**
     * Arguments are reordered to fit the primary constructor, whose order is captured1, captured3,
     * captured2: the binding becomes captured1, the fragment captured3 and the sheet reference
     * captured2, with kind fixed at 3.
     */
    constructor(binding: InfinityBannerFaqBinding, bsd: Ref.ObjectRef<*>, fragment: PlansPurchaseFragment) : this(binding, fragment, bsd, 3)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = captured1 as BottomSheetPlannerBinding
                val dateRef = captured2 as Ref.ObjectRef<Any?>
                val activity = captured3 as CourseActivity
                val optionThree = binding.tvOptionThree
                optionThree.setSelected(false)
                val optionTwo = binding.tvOptionTwo
                optionTwo.setSelected(false)
                val oneYear = binding.tvOneYear
                oneYear.setSelected(true)
                oneYear.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                optionTwo.setTextColor(ContextCompat.getColor(activity, R.color.grey_darker))
                optionThree.setTextColor(ContextCompat.getColor(activity, R.color.grey_darker))
                // The target date is set 360 days ahead, kept in dateRef for the caller and shown
                // formatted, after the other two options have been deselected and greyed.
                val s = CourseActivity.dateAfterDays(360)
                dateRef.element = s
                val sb = CourseActivity.formatDateDisplay(s) + ""
                binding.tvTargetDate.setText(sb)
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_planner1Year", null)
            }

            1 -> {
                val activity = captured1 as SubCourseActivity
                val binding = captured3 as BsdSelectDifficultyLevelBinding
                val dynamicTestDialog = captured2 as Ref.ObjectRef<Any?>
                val bundle: Bundle?
                val notCompleted = activity.viewModel.isCompletedFlag.value == false
                val level3Button = binding.rbAdvanced as RadioButton
                val level2Button = binding.rbIntermediate as RadioButton
                val level1Button = binding.rbBeginner as RadioButton
                val dynamicButton = binding.rbCreateTest as RadioButton
                if (notCompleted) {
                    // When not completed, the custom-test option checks the test count and any
                    // level option opens the payment screen with the course details in its extras.
                    // If nothing is chosen, a toast is shown and the sheet stays open.
                    if (dynamicButton.isChecked) {
                        activity.checkDynamicTestCount()
                    } else if (level1Button.isChecked || level2Button.isChecked || level3Button.isChecked) {
                        bundle = Bundle()
                        bundle.putString("catId", activity.viewModel.selectedCourseId)
                        bundle.putString("catName", activity.viewModel.courseTitle)
                        bundle.putInt("bundleId", activity.bundleId)
                        bundle.putString("source", "Attempted Tests")
                        bundle.putString("loader", "Attempt Again \nFeature of Learnova Infinity Package")
                        bundle.putBoolean("loader_icon_Invisible", true)
                        val intent = Intent(activity.activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                        (dynamicTestDialog.element as BottomSheetDialog).dismiss()
                    } else {
                        Toast.makeText(activity.activity, "Please select an option", Toast.LENGTH_SHORT).show()
                    }
                } else if (dynamicButton.isChecked) {
                    activity.showDynamicTestDialog()
                    (dynamicTestDialog.element as BottomSheetDialog).dismiss()
                } else if (level1Button.isChecked) {
                    activity.attemptDynamicTest(1)
                    (dynamicTestDialog.element as BottomSheetDialog).dismiss()
                } else if (level2Button.isChecked) {
                    activity.attemptDynamicTest(2)
                    (dynamicTestDialog.element as BottomSheetDialog).dismiss()
                } else if (level3Button.isChecked) {
                    activity.attemptDynamicTest(3)
                    (dynamicTestDialog.element as BottomSheetDialog).dismiss()
                } else {
                    Toast.makeText(activity.activity, "Please select an option", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                ContentDisplayActivity.onReportSubmitClick(
                    captured1 as BottomSheetDialog,
                    captured3 as ContentDisplayActivity,
                    captured2 as ReportProblemDialogBinding,
                    view
                )
            }

            3 -> {
                val faqBinding = captured1 as InfinityBannerFaqBinding
                val activityRef = captured2 as Ref.ObjectRef<Any?>
                val fragment = captured3 as PlansPurchaseFragment
                val etComment = faqBinding.etComment as EditText
                // Whitespace-only text counts as empty; otherwise the sheet is closed if it is
                // still showing and the trimmed text is submitted.
                if (!TextUtils.isEmpty(etComment.text.toString().trim())) {
                    val dialog = activityRef.element as BottomSheetDialog
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        Log.e("ddddd", "2149dismissed")
                    }
                    fragment.submitProblem(etComment.text.toString().trim(), false)
                } else {
                    Toast.makeText(fragment.requireActivity(), "Please explain your problem", Toast.LENGTH_LONG).show()
                }
            }

            4 -> {
                val context = captured1 as Activity
                var itemClickListener = captured3 as ItemClickListener
                var dialog = captured2 as BottomSheetDialog
                // If a purchase can't start, only the no-internet dialog is shown and the sheet
                // stays open; otherwise position 0 is reported to the item listener and the sheet
                // closes.
                if (!CommonUtil.canStartPurchase(context)) {
                    CommonUtil.showNoInternetDialog(context)
                } else {
                    var bundle = Bundle()
                    bundle.putString("catId", CommonUtil.catId)
                    bundle.putString("catName", CommonUtil.catName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "ValmeRix Pricing Content Tab")
                    Intent(context, PaymentBaseActivity::class.java).putExtras(bundle)
                    itemClickListener.onItemClick(0, view)
                    dialog.dismiss()
                }
            }

            else -> {
                val binding = captured1 as PaymentCardBinding
                val arrayList = captured3 as ArrayList<*>
                val coursePreviewAdapterRef = captured2 as Ref.ObjectRef<Any?>
                val nameLayout = binding.nameLayout as LinearLayout
                // limit is the number of preview items the adapter is told to show, and it stays 0
                // when the list has five or fewer items.
                var limit = 0
                nameLayout.setVisibility(View.VISIBLE)
                (binding.cardContainer as CardView).setVisibility(View.GONE)
                var size = arrayList.size
                val textView = binding.titleLabel
                // Example: 7 items give limit 7 and hide the name row, while 14 items give limit 9
                // and a label reading View 5 more.
                if (size > 5) {
                    size = arrayList.size
                    limit = 9
                    if (size <= 9) {
                        limit = arrayList.size
                        nameLayout.setVisibility(View.GONE)
                    } else {
                        size = arrayList.size - 9
                        val viewText = StringBuilder()
                        viewText.append("View ")
                        viewText.append(size)
                        viewText.append(" more")
                        textView.text = viewText.toString()
                    }
                }
                // The arrow icon is set on the label in every case, and then the adapter is
                // refreshed with the new limit.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0)
                val adapter = coursePreviewAdapterRef.element as CoursePreviewAdapter
                adapter.itemLimit = limit
                (coursePreviewAdapterRef.element as CoursePreviewAdapter).notifyDataSetChanged()
            }
        }
    }
}
