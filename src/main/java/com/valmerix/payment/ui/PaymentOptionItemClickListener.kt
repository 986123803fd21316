/*
 * Pays by PayU net banking from a tapped bank row. The row's bank code and the stored hash are
 * written onto the activity's shared payment params, and PayU builds the "NB" post data.
 * PaymentsActivity then opens for request 101 carrying that data.
 */
package com.valmerix.payment.ui

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.payu.payuui.Activity.PaymentsActivity

/** A bank picked in PayU's net-banking list: the order is paid through that bank with PayU. */
class PaymentOptionItemClickListener(private val activity: PaymentOtherOptionActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A tap past the end of the list, or before the params are loaded, is ignored.
        val details = activity.paymentDetailsList.getOrNull(position) ?: return
        val params = activity.paymentParams ?: return
        params.bankCode = details.bankCode
        activity.payuHashes?.let { params.hash = it.paymentHash }
        try {
            val postData = com.payu.india.PostParams.PaymentPostParams(params, "NB").paymentPostParams
            // Code 0 means the post data was built; any other code leaves a message in result,
            // which the toast shows.
            if (postData.code == 0) {
                activity.payuConfig!!.data = postData.result
                val intent = Intent(activity, PaymentsActivity::class.java)
                intent.putExtra("payuConfig", activity.payuConfig)
                activity.startActivityForResult(intent, 101)
            } else {
                Toast.makeText(activity, postData.result, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
