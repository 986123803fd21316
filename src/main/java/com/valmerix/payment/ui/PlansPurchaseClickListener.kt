/*
 * Handles two clicks on PlansPurchaseFragment by control code: 0 closes the apply-coupon sheet
 * while the fragment is attached, and any other code hides the progress bar and shows the whole
 * course list.
 */
package com.valmerix.payment.ui

import android.view.View

class PlansPurchaseClickListener(
    private val fragment: PlansPurchaseFragment,
    private val control: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (control) {
            0 -> if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                fragment.applyCouponSheet?.dismiss()
            }

            else -> try {
                fragment.binding.progressBar.visibility = View.GONE
                // Setting visibleCount to the full list size and refreshing reveals every item; a
                // null adapter or list throws, and the error is only printed.
                fragment.itemsAdapter!!.visibleCount = fragment.courseList!!.size
                fragment.itemsAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
