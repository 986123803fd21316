/*
 * Handles clicks for several views on the plan purchase fragment, with the constructor's type
 * choosing the action. 0 opens the payment widget, 1 toggles the plan details' extra courses, 2
 * shows payment success and announces it, and any other value switches the bundle course list
 * between short and full. Every piece of state it reads or writes lives on the fragment.
 */
package com.valmerix.payment.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.util.CommonUtil
import kotlinx.coroutines.launch

class PlansClickListener(val fragment: PlansPurchaseFragment, val type : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){

            0->{
                // Showing a fragment that is already added would fail, so taps are ignored while
                // the widget is added; the listener is set before show so that results reach
                // onResultCallback.
                if (fragment.payuWidget != null && !fragment.payuWidget!!.isAdded) {
                    val widget = fragment.payuWidget
                    widget?.setListener(fragment.onResultCallback)
                    widget?.show(fragment.requireActivity().getSupportFragmentManager(), "DatePicker");
                }
            }

            1->{
                // The current visibility of the extra courses decides the toggle, and the button
                // text and arrow flip with it.
                if (fragment.binding.planDetails.moreCourses.getVisibility() == View.VISIBLE) {
                    fragment.binding.planDetails.moreCourses.setVisibility(View.GONE)
                    fragment.binding.planDetails.viewMoreButton.setText("View More")
                    fragment.binding.planDetails.viewMoreButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down_blue,
                            0
                        )
                } else {
                    fragment.binding.planDetails.moreCourses.setVisibility(View.VISIBLE)
                    fragment.binding.planDetails.viewMoreButton.setText("View Less")
                    fragment.binding.planDetails.viewMoreButton
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)
                }
            }
            2->{
                // The success view is shown first. The broadcast then runs in the fragment's
                // lifecycleScope, which stops it if that lifecycle is destroyed. The dialog is
                // dismissed last and must be non-null.
                CommonUtil.showPaymentSuccess(
                    fragment.subscriptionViewModel.bundleId,
                    fragment.hasActiveAccess,
                    fragment.isPaytmEnabled,
                    fragment.bundleTitle,
                    fragment.binding.paymentSuccess,
                    fragment.subscriptionViewModel.courses,
                    fragment.requireActivity()
                )

                fragment.lifecycleScope.launch {
                    PlansPurchaseFragment.broadcastPurchaseSuccess(fragment)
                }

                fragment.dialog!!.dismiss()
            }

            else -> {
                // The button text decides the mode: text matching view_less, ignoring case, means
                // the list is expanded and gets collapsed, and any other text expands it. Both
                // paths need bundleItems to be non-null.
                val lessText = fragment.binding.viewAllButton.text.toString()
                val viewLess = lessText.equals(
                    fragment.resources.getString(
                        R.string.view_less
                    ),
                    true
                )
                val courseListSize = fragment.bundleItems?.size

                if (viewLess) {
                    fragment.binding.viewAllButton
                        .setText(fragment.resources.getString(R.string.view_all))
                    fragment.binding.viewAllButton
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0)
                    // For example, 12 items keep the list visible at 9 rows, while 5 items hide
                    // it.
                    if (courseListSize!! > 9) {
                        fragment.offerAdapter?.itemCount = 9
                        fragment.binding.courseList.visibility = View.VISIBLE
                    } else {
                        fragment.binding.courseList.visibility = View.GONE
                        fragment.offerAdapter?.itemCount = fragment.bundleItems?.size!!
                    }
                    fragment.offerAdapter?.itemCount = 9
                    fragment.offerAdapter?.notifyDataSetChanged()
                } else {
                    fragment.binding.viewAllButton
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)
                    fragment.offerAdapter?.itemCount = fragment.bundleItems!!.size
                    fragment.offerAdapter?.notifyDataSetChanged()
                    fragment.binding.viewAllButton
                        .setText(fragment.resources.getString(R.string.view_less))
                }
            }
        }
    }
}
