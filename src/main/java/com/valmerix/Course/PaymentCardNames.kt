package com.valmerix.Course

import android.widget.TextView
import com.valmerix.PaymentCardsActivity
import com.valmerix.databinding.PaymentCardFormBinding
import org.json.JSONObject

/** The card form's card-number field, under the name ClickHandler2's card step reads it by. */
val PaymentCardFormBinding.payNowButton: TextView
    get() = editTextCardNumber

/**
 * Sends the validated card payment to Razorpay; the screen receives the result as the
 * PaymentResultWithDataListener it is.
 */
fun PaymentCardsActivity.submitPayment(options: JSONObject) {
    razorpay?.submit(options, this)
}
