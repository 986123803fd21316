/*
 * Handles picking a currency in the currency bottom sheet. It converts the current amount into the
 * chosen currency and then, only if the currency really changed, stores the new currency and
 * symbol in the view model and preferences. It switches between the INR and international price
 * layouts, moves the selection mark and copies the item's flags onto the fragment. Finally it
 * closes the sheet and reprices the plans through a referral code, a saved coupon or a fresh
 * subscription request.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ConversionResponse

class CurrencyOptionClickListener2(val fragment: PlansPurchaseFragment, val currencyOptions: ArrayList<com.valmerix.datamodels.ConversionItem>) : ItemClickListener {
    override fun onItemClick(i: Int, view: View) {
        // The in-progress flag is set on every tap, even when the same currency is picked again.
        fragment.isPaymentInProgress = true
        val conversionItem = currencyOptions[i]
        fragment.newCurrencyType = conversionItem.currencybigN
        // The conversion runs before the change check, so it also happens when the chosen currency
        // is already current.
        fragment.convertAmount(fragment.amount, false)
        // The comparison ignores case, so "inr" and "INR" count as the same currency and skip
        // everything below.
        if (!fragment.subscriptionViewModel.currencyType
                .equals(conversionItem.currencybigN, ignoreCase = true)
        ) {
            fragment.subscriptionViewModel.currencyType = conversionItem.currencybigN
            fragment.currencySymbol = conversionItem.currencySymbol()
            // The currency and its symbol are saved under temporary keys in two separate edits,
            // each applied on its own.
            fragment.subscriptionViewModel.defaultPreferences.edit().putString("temporaryCurrency", fragment.subscriptionViewModel.currencyType).apply()
            fragment.subscriptionViewModel.defaultPreferences.edit().putString("temporaryCurrencySymbol", fragment.currencySymbol).apply()
            // INR marks the view model initialized and shows only the INR price layout; any other
            // currency shows only the international layout.
            if (fragment.subscriptionViewModel.currencyType.equals("INR", ignoreCase = true)) {
                fragment.subscriptionViewModel.isInitialized = true
                val paymentData = fragment.subscriptionViewModel.subscriptionDetail.value
                if (paymentData != null) {
                    paymentData.setInrPricing(true)
                }
                fragment.binding.internationalPlanSection.priceLayout.setVisibility(8)
                fragment.binding.inrPlanSection.inrPriceLayout.setVisibility(0)
            } else {
                fragment.subscriptionViewModel.isInitialized = false
                val paymentData2 = fragment.subscriptionViewModel.subscriptionDetail.value
                if (paymentData2 != null) {
                    paymentData2.setInrPricing(false)
                }
                fragment.binding.internationalPlanSection.priceLayout.setVisibility(0)
                fragment.binding.inrPlanSection.inrPriceLayout.setVisibility(8)
            }
            // Every earlier selection is cleared first, so after the item is marked below exactly
            // one option is selected.
            val size = currencyOptions.size
            for (i2 in 0 until size) {
                if (currencyOptions[i2].isSelected) {
                    currencyOptions[i2].setSelected(false)
                }
            }
            val bundle = Bundle()
            bundle.putString("currency_name", fragment.subscriptionViewModel.currencyType)
            fragment.firebaseAnalytics2!!.logEvent("Sub_curr_popup_option_click", bundle)
            conversionItem.isSelected = true
            fragment.hasInternationalPrices = conversionItem.isInternational()
            fragment.isSubscriptionActive = conversionItem.isActive()
            // A missing Stripe flag is treated as not supported.
            fragment.subscriptionViewModel.isStripeSupported = conversionItem.isStripePaySupport ?: false
            fragment.currencyOptionAdapter?.notifyDataSetChanged()
            val bottomSheetDialog = fragment.bottomSheetDialog
            bottomSheetDialog?.dismiss()
            Log.d(
                "PaymentBase_",
                "onClick:--- subscriptionViewModel.inviteCode...." + fragment.subscriptionViewModel + ".inviteCode....." + fragment.validCouponCode
            )
            // A referral code wins over a saved coupon. For example, an empty referral code with
            // coupon "ABC" calls applyReferralCode("ABC", ""), and if both are empty the
            // subscription data is fetched again.
            val referralCode = fragment.subscriptionViewModel.referralCode
            if (TextUtils.isEmpty(referralCode) && TextUtils.isEmpty(fragment.validCouponCode)) {
                fragment.apiCallForSubscriptionData()
            } else if (!TextUtils.isEmpty(referralCode)) {
                fragment.applyReferralCode(referralCode, "")
            } else {
                fragment.applyReferralCode(fragment.validCouponCode, "")
            }
        }
    }
}
