package com.valmerix.payment.ui

import android.R
import android.util.Log
import android.widget.ArrayAdapter
import com.razorpay.PaymentMethodsCallback
import org.json.JSONObject

/**
 * Razorpay's payment methods for the account: the net-banking banks and the enabled wallets fill
 * the activity's bank and wallet lists (codes and shown names) and their adapters.
 */
class PaymentOtherOptionActivityInitializer(
    private val activity: PaymentOtherOptionActivity
) : PaymentMethodsCallback {

    override fun onPaymentMethodsReceived(result: String?) {
        if (result.isNullOrEmpty()) return
        try {
            val methods = JSONObject(result)
            activity.bankList.clear()
            activity.bankNameList.clear()
            methods.optJSONObject("netbanking")?.let { banks ->
                val codes = banks.keys()
                while (codes.hasNext()) {
                    val code = codes.next()
                    activity.bankList.add(code)
                    activity.bankNameList.add(banks.optString(code, code))
                }
            }
            activity.walletList.clear()
            activity.walletNameList.clear()
            methods.optJSONObject("wallet")?.let { wallets ->
                val codes = wallets.keys()
                while (codes.hasNext()) {
                    val code = codes.next()
                    if (wallets.optBoolean(code, false)) {
                        activity.walletList.add(code)
                        activity.walletNameList.add(code.replaceFirstChar { it.uppercase() })
                    }
                }
            }
            activity.bankAdapter = ArrayAdapter(activity, R.layout.simple_list_item_1, activity.bankNameList)
            activity.walletAdapter = ArrayAdapter(activity, R.layout.simple_list_item_1, activity.walletNameList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(error: String?) {
        Log.e("RazorpayMethods", "" + error)
    }
}
