/*
 * Builds a Bundle of backend-update parameters from the fragment's view model: bundle id, purchase
 * type, a fixed screen name and the transaction id. For a non-null response with HTTP code 200, it
 * then reads the response body when one is present.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import com.valmerix.datamodels.PayuBizResponse
import retrofit2.Response

class UpdateBackendCoroutine(
    private val fragment: PlansPurchaseFragment,
    private val response: Response<PayuBizResponse>?
) {
    fun update() {
        val params3 = Bundle()
        params3.putString("api", "updatebackend")
        // Concatenating with "" turns each value into a String, so a null becomes the text "null".
        params3.putString("bundleId", "" + fragment.subscriptionViewModel.bundleId)
        params3.putString("purchaseTYpe", "" + fragment.subscriptionViewModel.purchasedType)
        params3.putString("screen", "subscriptionscreen")
        params3.putString("txnId", "__" + fragment.subscriptionViewModel.transactionId)
        // A null response or any code other than 200 skips the body check entirely.
        if (response != null && response.code() == 200) {
            try {
                if (response.body() != null) {
                    val updateResponse = response.body()
                }
            } catch (e: Exception) {
            }
        }
    }
}
