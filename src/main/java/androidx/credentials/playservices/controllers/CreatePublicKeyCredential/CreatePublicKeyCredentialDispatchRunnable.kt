/*
 * Two deferred UI updates selected by kind. Kind 3 passes a transaction's id and status message to
 * the payment screen's handler, and kind 4 writes a total-price label. Other kinds do nothing, and
 * target and argument are cast only inside run.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import android.widget.TextView

import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.ui.gifting.ui.SelectPlanFragment

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class CreatePublicKeyCredentialDispatchRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        val payload = argument
        val receiver = target
        when (kind) {
            3 -> {
                val acQuiz = receiver as SubscriptionPaymentBaseClass
                val transactionDetailsResponse = payload as TransactionDetailsResponse
                val transactionId = transactionDetailsResponse.transactionId
                val statusMessage = transactionDetailsResponse.statusMessage
                acQuiz.handleTransactionStatus(transactionId, statusMessage)
                return
            }
            4 -> {
                val selectPlanFragment = receiver as SelectPlanFragment
                // The price goes through toInt, so a fractional value such as 499.99 shows as 499.
                // The currency code sits directly before the number, with no space.
                val str = "Total: ${selectPlanFragment.currencyCode()}${selectPlanFragment.finalPrice().toInt()}"
                (payload as TextView).text = str
                return
            }
        }
    }
}
