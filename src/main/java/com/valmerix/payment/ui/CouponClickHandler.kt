/*
 * Handles a tap on a coupon row: it reads the tapped coupon's code and discount, formats the
 * discount with the fragment's price format, asks the fragment to apply the code, and closes the
 * coupon sheet. The three constructor values are untyped and are cast on each click to the coupon
 * list, the purchase fragment and the bottom sheet, so passing them in another order fails only
 * when a row is tapped.
 */
package com.valmerix.payment.ui

import android.util.Log
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CouponItem
import com.google.android.material.bottomsheet.BottomSheetDialog

// The coupon list's click callback (the copied Google datatransport event-store reader that R8 had merged in
// is left to the served library).
class CouponClickHandler(val first: Any?, val second: Any?, val third: Any?) : ItemClickListener {
    override fun onItemClick(i: Int, view: View) {
        val plansPurchaseFragment = second as PlansPurchaseFragment
        val bottomSheetDialog = third as BottomSheetDialog
        // A negative position or one past the end of the list is ignored, but a null list throws.
        if (i > -1) {
            val coupons = first as ArrayList<*>?
            if (i < coupons!!.size) {
                plansPurchaseFragment.firebaseAnalytics2!!.logEvent("SubScr_coupon_apply_click", null)
                // A coupon with a null code or a null discount amount throws here, before anything
                // is applied.
                val code = (coupons[i] as CouponItem?)?.code!!
                val amount = (coupons[i] as CouponItem?)?.offAmount!!
                val format = plansPurchaseFragment.priceFormat.format(amount)
                Log.e("couponOffAmountApply", "" + format)
                plansPurchaseFragment.applyReferralCode(code, format)
                // The sheet is not dismissed while the host activity is finishing.
                if (!plansPurchaseFragment.requireActivity().isFinishing) {
                    bottomSheetDialog.dismiss()
                }
                Log.e("bbb", "dismiss-api")
            }
        }
    }
}
