/*
 * Checks the card form and hands a card payment for the screen's order to Razorpay. The name,
 * number, expiry and CVV come from the form, the amount is converted to the smallest currency
 * unit, and Razorpay validates the whole request before submit is called. On success the screen's
 * content view is shown and the activity receives the result. A validation error or a failing
 * submit hides the content view again.
 */
package com.valmerix

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.razorpay.ValidationListener
import org.json.JSONObject
import java.util.Locale

/**
 * "Pay Now" of PaymentCardsActivity's card form: the card fields go to Razorpay as a card payment
 * of the order; the screen itself receives the result (PaymentResultWithDataListener) and has the
 * backend confirm it.
 */
class CardPayNowListener(private val activity: PaymentCardsActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val form = activity.binding.primaryView
        val name = form.cardContainer.text.toString().trim()
        // Spaces typed between digit groups are removed, so "1234 5678" is sent as eight digits.
        val number = form.editTextCardNumber.text.toString().replace(" ", "")
        val expiry = form.nameLayout.text.toString()
        val cvv = form.cvvLayout.text.toString()
        // The expiry needs a slash after at least one character. "08/27" splits into month "08"
        // and year "27", while "/27" (slash at 0) or "0827" (no slash, -1) is refused with the
        // toast.
        val slash = expiry.indexOf('/')
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || TextUtils.isEmpty(cvv) || slash <= 0) {
            Toast.makeText(activity, "Please fill in all card details", Toast.LENGTH_SHORT).show()
            return
        }
        // If the screen has no Razorpay instance, the tap does nothing and shows no message.
        val razorpay = activity.razorpay ?: return
        val payment = JSONObject()
        try {
            // The amount goes in the smallest currency unit: "499.5" becomes 49950.
            payment.put("amount", Math.round((activity.amount ?: "0").toDouble() * 100))
            // An empty or null currency type sends "INR"; any other value is upper-cased, so "usd"
            // is sent as "USD".
            payment.put("currency", if (TextUtils.isEmpty(activity.currencyType)) "INR" else activity.currencyType!!.uppercase(Locale.ROOT))
            payment.put("email", activity.email)
            payment.put("contact", activity.phone)
            payment.put("order_id", activity.orderId)
            payment.put("method", "card")
            payment.put("card[name]", name)
            payment.put("card[number]", number)
            payment.put("card[expiry_month]", expiry.substring(0, slash))
            payment.put("card[expiry_year]", expiry.substring(slash + 1))
            payment.put("card[cvv]", cvv)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        razorpay.validateFields(payment, object : ValidationListener {
            override fun onValidationSuccess() {
                try {
                    activity.binding.contentView.visibility = View.VISIBLE
                    razorpay.submit(payment, activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.binding.contentView.visibility = View.GONE
                }
            }

            // The error map's "field" and "description" go into the toast; a missing key prints as
            // null.
            override fun onValidationError(error: MutableMap<String, String>?) {
                activity.binding.contentView.visibility = View.GONE
                Toast.makeText(activity, "Validation: " + error?.get("field") + " " + error?.get("description"), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
