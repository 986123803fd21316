/*
 * Mode 0 checks connectivity, then opens PaymentBaseActivity with the enrolled category and wallet
 * amount; any other mode collapses the included-courses list to nine items. Both paths dereference
 * the view model's bindings and the fragment's adapter with !!, so these must be set before a
 * click.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.R
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

// Handles the ValmeRix Money card click (mode 0) and the "view less" courses click (other modes)
class LearnClickListener(
    private val fragment: LearnFragmentNew,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // When offline, it shows the dialog and returns before any logging or navigation.
                if (!CommonUtil.isConnected(fragment.requireActivity())) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    CommonUtil.showNoInternetDialog(activity)
                    return
                }
                CommonUtil.logEvent(
                    fragment.activity,
                    "Learn Tab Total EMoney"
                )
                val viewModel = fragment.learnViewModel
                // The displayed money text is what gets passed to logBannerClick.
                val emoneyText = viewModel.bindEmoney!!.valmerixMoneyText.text.toString()
                fragment.logBannerClick(emoneyText)
                viewModel.firebaseAnalytics.logEvent("LearnScr_Emoney_click", null)
                val bundle = Bundle().apply {
                    putString("catId", viewModel.catIdEnrolled)
                    putString("catName", viewModel.catNameEnrolled)
                    // courseId is always "0" on this path, and ad_text carries the shown wallet
                    // amount text rather than the money text logged above.
                    putString("courseId", "0")
                    putString("source", "Learn Tab ValmeRix Money")
                    putString(
                        "ad_text",
                        viewModel.bindEmoney!!.walletAmountText.text.toString()
                    )
                    putBoolean("apply_emoney", true)
                }
                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java).apply {
                    putExtras(bundle)
                }
                fragment.startActivity(intent)
            }

            else -> {
                // To collapse, the view-all row is shown again and the view-less card hidden,
                // before the count logic below may hide the row once more.
                fragment.learnViewModel.bindInfinityOption!!.viewAllLayout.visibility =
                    View.VISIBLE
                fragment.learnViewModel.bindInfinityOption!!.viewLessCoursesCard.visibility =
                    View.GONE
                fragment.learnViewModel.firebaseAnalytics.logEvent("Sub_courses_viewless_click", null)
                // With more than nine courses, the row names the rest, e.g. 14 courses give "View
                // 5 more". With six to nine, all fit in nine rows, so the row is hidden. With five
                // or fewer, it stays visible as set above.
                if (fragment.learnViewModel.includedCourseSize > 5) {
                    if (fragment.learnViewModel.includedCourseSize <= 9) {
                        fragment.learnViewModel.bindInfinityOption!!.viewAllLayout.visibility = View.GONE
                    } else {
                        fragment.learnViewModel.bindInfinityOption!!.viewAllText.text = String.format(
                            "View %s more",
                            (fragment.learnViewModel.includedCourseSize - 9)
                        )
                    }
                }
                fragment.learnViewModel.bindInfinityOption!!.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
                // Caps the adapter at nine rows and forces a full rebind so the list shrinks.
                fragment.adapter!!.visibleItemCount = 9
                fragment.adapter!!.notifyDataSetChanged()
                fragment.learnViewModel.firebaseAnalytics.logEvent("Sub_view_less_btn", null)
            }
        }
    }
}
