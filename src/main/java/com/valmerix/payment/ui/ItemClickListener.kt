package com.valmerix.payment.ui

import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ConversionResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply to an amount conversion on the other-options screen: the conversion and its currency list
 * are kept on the activity and the total is shown in the converted currency.
 */
class ItemClickListener(
    private val activity: PaymentOtherOptionActivity,
    params: String
) : ResponseResolver<ConversionResponse>(activity, false, true, "GetConvertionAmount", params) {

    override fun success(response: ConversionResponse?) {
        ProgressDialogHelper.dismiss()
        if (response == null || activity.isFinishing || activity.isDestroyed) return
        activity.conversionResponse = response
        activity.currencies = response.getCurrencyList()
        if (!response.currencyamount.isNullOrEmpty()) {
            activity.finalAmount = response.currencyamount.toDoubleOrNull() ?: activity.finalAmount
        }
        if (!response.currencySymbol.isNullOrEmpty()) activity.currencySymbol = response.currencySymbol
        activity.updateTotalUi(response.currencybigN, activity.currencyCode)
    }

    override fun onError(error: APIError) {
        ProgressDialogHelper.dismiss()
    }
}
