package com.valmerix.payment.ui

import com.valmerix.datamodels.PaymentStatus
import com.valmerix.ui.gifting.ui.PaymentStatusObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The PhonePe order reply of the plans screen goes to the PhonePe request's handling in the
 * screen's payment helper (transaction id to its listener, then the PhonePe payment request).
 * The third argument is the unused continuation slot of the launch that starts it.
 */
class PaymentResponseTask(
    private val fragment: PlansPurchaseFragment,
    private val response: Response<PaymentStatus>?,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            if (fragment.isAdded) PaymentStatusObserver(fragment.payUtilUseCases, 1).onChanged(response)
        }
    }
}
