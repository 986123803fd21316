/*
 * Runs one of two fragment tasks: code 0 fetches transaction details for the view model's
 * transactionId and the fragment's amount, and any other code closes a showing dialog.
 */
package com.valmerix.payment.ui

class PlansPurchaseRunnable(
    private val fragment: PlansPurchaseFragment,
    private val control: Int
) : Runnable {
    override fun run() {
        when (control) {
            0 -> fragment.fetchTransactionDetails(
                fragment.subscriptionViewModel.transactionId,
                fragment.amount.toString(),
                "true",
                false
            )

            else -> if (fragment.isAdded && fragment.dialog != null && fragment.dialog!!.isShowing
            ) {
                fragment.dialog!!.dismiss()
                // Clearing the field lets later null checks treat the dialog as gone.
                fragment.dialog = null
            }
        }
    }
}
