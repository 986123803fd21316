/*
 * Handles a tap in the currency list. The tapped ConversionItem becomes the activity's selected
 * currency, and its code, rate and Stripe support are copied into the activity and its view model.
 * An analytics event records the currency name, then the dialog closes and the amount is
 * recomputed.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ConversionItem

class CurrencyOptionClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val currencyOptions: ArrayList<ConversionItem>
) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        activity.currencyName = currencyOptions[position].currencybigN
        activity.selectedCurrency = currencyOptions[position]

        // Clearing every flag before marking the selection leaves only the tapped option marked.
        for (i in currencyOptions.indices) {
            if (currencyOptions[i].isSelected) {
                currencyOptions[i].isSelected = false
            }
        }

        val selCurrBundle = Bundle()
        selCurrBundle.putString("currency_name", activity.currencyName)
        activity.analytics!!.logEvent("Sub_curr_popup_option_click", selCurrBundle)

        activity.selectedCurrency!!.isSelected = true
        activity.currencyCode = activity.selectedCurrency!!.currencyCode
        activity.currencyRate = activity.selectedCurrency!!.currencyRate
        // A null value counts as no Stripe support.
        activity.subscriptionViewModel.isStripeSupported = activity.selectedCurrency?.isStripePaySupport ?: false
        activity.currencyDialog?.dismiss()
        // Runs last, so the amount is recomputed with the code and rate set just above.
        activity.refreshAmount(activity.amountValue)
    }
}
