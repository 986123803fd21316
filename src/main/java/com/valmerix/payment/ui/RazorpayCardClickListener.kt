/*
 * On click, reads card details from fields of paymentCardBinding and builds a Razorpay card
 * payment JSON with amount, contact, card fields, order id and notes. The JSON is passed to
 * razorpay.validateFields together with a RazorpayValidationListener. Nothing is sent unless cvv,
 * expiry, holder name and card number are all non-empty. The amount comes from the amount string
 * when that is non-empty, and from fragment.amount otherwise.
 */
package com.valmerix.payment.ui

import android.widget.EditText
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.datamodels.PaymentData2
import org.json.JSONObject
import java.util.Locale

class RazorpayCardClickListener(
    private val fragment: PlansPurchaseFragment,
    private val amount: String,
    private val phone: String,
    private val email: String,
    private val paymentData: PaymentData2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        Log.e(
            "pppp",
            "card  razorpppppppp" + fragment.amount + "__" + amount + "__" + fragment.actualAmount
        )
        val cardHolderName =
            fragment.paymentCardBinding?.cvvLayout?.getText().toString()
        val cardNumber =
            fragment.paymentCardBinding?.payNowButton?.getText().toString()
                .replace(" ", "")
        val expiry =
            (fragment.paymentCardBinding?.nameLayout as EditText?)?.getText().toString()
        var expiryMonth = ""
        var expiryYear = ""
        if (!TextUtils.isEmpty(expiry)) {
            try {
                // Expiry is split at the first slash, so "08/27" gives month "08" and year "27";
                // with no slash, indexOf returns -1, substring throws, and both parts stay empty.
                val split = expiry.indexOf('/')
                expiryMonth = expiry.substring(0, split)
                expiryYear = expiry.substring(split + 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val cvv =
            (fragment.paymentCardBinding?.cardContainer as EditText?)?.getText().toString()

        if (!TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(expiry)
            && !TextUtils.isEmpty(cardHolderName) && !TextUtils.isEmpty(cardNumber)
        ) {
            val innerIntent = JSONObject()
            // Razorpay expects the amount in the smallest currency unit
            val innerDiff: Double =
                (if (!TextUtils.isEmpty(amount)) amount.toDouble()
                else fragment.amount) * 100

            Log.e("pppp", "card  razorpppppppp" + innerDiff)
            // The two try blocks are separate, so a failure here, such as a null currencyType,
            // still lets the card fields and validation below run.
            try {
                innerIntent.put("currency", fragment.subscriptionViewModel.currencyType!!.uppercase(Locale.ROOT))
                // Example: an amount of "499.5" becomes 49950.0; a fraction left after the
                // multiply is rounded to the nearest unit.
                innerIntent.put("amount", Math.round(innerDiff).toInt())
                innerIntent.put("contact", phone)
                innerIntent.put("email", email)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                innerIntent.put("method", "card")
                innerIntent.put("card[name]", cardHolderName)
                innerIntent.put("card[number]", cardNumber)
                innerIntent.put("card[expiry_month]", expiryMonth)
                innerIntent.put("card[expiry_year]", expiryYear)
                innerIntent.put("card[cvv]", cvv)
                innerIntent.put("order_id", fragment.transactionId)

                // The notes carry the five udf values from paymentData, the view model's
                // transactionId and a single-space address.
                val notesObject = JSONObject()
                notesObject.put("udf-1",paymentData.udf1())
                notesObject.put("udf-2",paymentData.udf2())
                notesObject.put("udf-3",paymentData.udf3())
                notesObject.put("udf-4",paymentData.udf4())
                notesObject.put("udf-5",paymentData.udf5())
                notesObject.put("transactionId", fragment.subscriptionViewModel.transactionId)
                notesObject.put("address", " ")

                innerIntent.put("notes", notesObject)

                Log.e("pppp", "ooooooooooooooooo")

                // razorpay must be set; if it is null the !! throws inside this try, and the error
                // is only printed.
                fragment.razorpay!!.validateFields(
                    innerIntent,
                    RazorpayValidationListener(fragment, innerIntent)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
