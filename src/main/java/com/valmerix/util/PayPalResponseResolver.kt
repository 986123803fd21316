package com.valmerix.util

import android.app.Activity
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The backend's PayPal order for [paymentUtil]: opens the PayPal approval page the answer links
 * to (the first http(s) address in it).
 */
class PayPalResponseResolver<T>(
    private val paymentUtil: PaymentUtil,
    activity: Activity,
    params: String
) : ResponseResolver<T>(activity, "PaySubscriptionWithPayPal", params) {

    override fun success(body: T) {
        ProgressDialogHelper.dismiss()
        val link = body?.let { findLink(Gson().toJsonTree(it)) }
        if (link == null) {
            Toast.makeText(paymentUtil.activity, "Unable to open PayPal", Toast.LENGTH_LONG).show()
            return
        }
        CommonUtil.openLinkWithSource(paymentUtil.activity, link, "PayPal")
    }

    private fun findLink(element: JsonElement): String? {
        when {
            element.isJsonPrimitive && element.asJsonPrimitive.isString -> {
                val text = element.asString
                if (text.startsWith("http://") || text.startsWith("https://")) return text
            }
            // Objects and arrays are walked in their own order, and the first hit anywhere below
            // returns at once. A link nested early in the tree therefore wins over one placed
            // later at the top level.
            element.isJsonObject -> for ((_, value) in element.asJsonObject.entrySet()) findLink(value)?.let { return it }
            element.isJsonArray -> for (value in element.asJsonArray) findLink(value)?.let { return it }
        }
        return null
    }

    /**
     * On failure only the progress dialog is closed.
     */
    override fun onError(error: APIError?) {
        ProgressDialogHelper.dismiss()
    }
}
