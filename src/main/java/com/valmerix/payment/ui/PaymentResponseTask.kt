package com.valmerix.payment.ui

import com.valmerix.datamodels.PaymentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The PhonePe order reply: its transaction id and request go to the listener of the PhonePe
 * request (which stores the id and opens PhonePe). The second argument is the unused
 * continuation slot of the launch that starts it.
 */
class PaymentResponseTask(
    private val fragment: PlansPurchaseFragment,
    private val response: Response<PaymentStatus>?,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = response?.body()
        withContext(Dispatchers.Main) {
            if (!fragment.isAdded) return@withContext
            val listener = fragment.payUtilUseCases.transactionDetailCallback
            if (status == null || listener == null) {
                fragment.handleFailedPayment(false)
                return@withContext
            }
            listener.onMessage(status.transactionId ?: "")
            if (!status.request.isNullOrEmpty()) listener.onNotice(status.request)
        }
    }
}
