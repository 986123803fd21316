/*
 * Click handler with two modes. Mode 0 logs that the offer-applied popup's join button was tapped
 * and closes fragment.dialog if one exists. Any other mode closes the coupon sheet, records PayPal
 * as couponText and starts a PayPal subscription through PaymentUtil, using the view model's
 * course, category, referral, purchase type, currency and bundle, plus the fragment's gift
 * details.
 */
package com.valmerix.payment.ui

import android.text.TextUtils
import android.view.View
import com.valmerix.util.PaymentUtil

class PayPalOptionClickListener(private val fragment: PlansPurchaseFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Safe calls here mean a missing analytics instance or dialog is skipped instead
                // of throwing.
                fragment.firebaseAnalytics2?.logEvent("Sub_offer_applied_popup_join_click", null)
                fragment.dialog?.dismiss()
            }
            else -> {
                fragment.applyCouponSheet!!.dismiss()
                fragment.couponText = "PayPal"
                val paymentUtil = PaymentUtil(fragment.requireActivity())
                // The currency code is stored upper-cased before the payment starts
                if (!TextUtils.isEmpty(fragment.subscriptionViewModel.currencyType)) {
                    // For example, usd becomes USD and is written back to the view model, so later
                    // reads see the upper-case code too. A null or empty code is left unchanged.
                    fragment.subscriptionViewModel.currencyType = fragment.subscriptionViewModel.currencyType!!.uppercase()
                }
                // The currency argument is read after the write above, so PayPal always receives
                // the upper-cased value.
                paymentUtil.subscribeWithPayPal(
                    fragment.subscriptionViewModel.courseId,
                    fragment.subscriptionViewModel.catId,
                    fragment.subscriptionViewModel.catName,
                    fragment.subscriptionViewModel.referralCode,
                    fragment.subscriptionViewModel.purchasedType,
                    fragment.subscriptionViewModel.currencyType,
                    fragment.giftName,
                    fragment.giftEmail,
                    fragment.giftPhone,
                    fragment.subscriptionViewModel.bundleId
                )
            }
        }
    }
}
