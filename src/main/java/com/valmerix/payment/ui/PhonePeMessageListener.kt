package com.valmerix.payment.ui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.valmerix.callback.MessageListener

/**
 * PhonePe order of the other-options screen: the transaction id is kept and the backend told of
 * it; the PhonePe intent then opens with request code 777, whose result closes the screen.
 */
class PhonePeMessageListener(private val activity: PaymentOtherOptionActivity) : MessageListener {

    override fun onMessage(message: String?) {
        activity.subscriptionViewModel.transactionId = message
        PaymentOtherOptionActivity.updateBackendTxn(activity)
    }

    override fun onNotice(message: String?) {
        if (message.isNullOrEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message))
            intent.setPackage("com.phonepe.app")
            activity.startActivityForResult(intent, 777)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Unable to open PhonePe", Toast.LENGTH_SHORT).show()
        }
    }
}
