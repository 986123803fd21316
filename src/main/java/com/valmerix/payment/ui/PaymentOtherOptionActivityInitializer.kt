/*
 * Fills the activity's bank and wallet lists from Razorpay's payment-methods JSON. Each name/code
 * list pair is cleared and then refilled in key order, so index i of a name list matches index i
 * of its code list. Both adapters are then told to redraw. A parse failure is printed and leaves
 * the lists as far as they got.
 */
package com.valmerix.payment.ui

import android.util.Log
import com.razorpay.PaymentMethodsCallback
import org.json.JSONObject

/**
 * Razorpay's payment methods for the account: the net-banking banks and the enabled wallets fill
 * the activity's lists (bankList and walletList are the names its adapters show; bankNameList and
 * walletNameList hold the matching Razorpay codes).
 */
class PaymentOtherOptionActivityInitializer(
    private val activity: PaymentOtherOptionActivity
) : PaymentMethodsCallback {

    override fun onPaymentMethodsReceived(result: String?) {
        // A null or empty reply keeps the current lists untouched.
        if (result.isNullOrEmpty()) return
        try {
            val methods = JSONObject(result)
            activity.bankList.clear()
            activity.bankNameList.clear()
            methods.optJSONObject("netbanking")?.let { banks ->
                val codes = banks.keys()
                while (codes.hasNext()) {
                    val code = codes.next()
                    // The shown name is the key's value; the code itself is used only when the key
                    // has no value.
                    activity.bankList.add(banks.optString(code, code))
                    activity.bankNameList.add(code)
                }
            }
            activity.walletList.clear()
            activity.walletNameList.clear()
            methods.optJSONObject("wallet")?.let { wallets ->
                val codes = wallets.keys()
                while (codes.hasNext()) {
                    val code = codes.next()
                    // Only wallets whose flag is true are listed; a missing flag counts as false.
                    if (wallets.optBoolean(code, false)) {
                        // Only the first letter of the code is capitalised, e.g. "abc" is shown as
                        // "Abc".
                        activity.walletList.add(code.replaceFirstChar { it.uppercase() })
                        activity.walletNameList.add(code)
                    }
                }
            }
            // An adapter that is still null is skipped.
            activity.bankAdapter?.notifyDataSetChanged()
            activity.walletAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(error: String?) {
        Log.e("RazorpayMethods", "" + error)
    }
}
