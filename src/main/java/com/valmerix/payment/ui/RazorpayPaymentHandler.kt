/*
 * Handles the server's reply to a Razorpay order request and prepares PaymentOtherOptionActivity
 * for the chosen method. success checks the response and copies the transaction id, order id, key,
 * amount, email and contact onto the activity and its view model. It then creates the Razorpay
 * instance bound to the activity's web view and branches on optionType. Card, UPI-id, net-banking
 * and wallet options show their screens and attach listeners that carry the order details forward.
 * UPI-app options start payment at once, and pay-later options call activity.openPayLater. Every
 * branch reads activity.razorpayKey and activity.orderId, so those updates must come first.
 */
package com.valmerix.payment.ui

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.Course.ActionClickListener
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentData2
import com.valmerix.home.PaymentSubmitListener
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.PaymentUtil
import com.google.android.material.textfield.TextInputEditText
import com.razorpay.Razorpay
import org.json.JSONObject
import java.text.DecimalFormat

class RazorpayPaymentHandler(
    val activity: PaymentOtherOptionActivity,
    val optionType: Int,
    endPoint: String
) : ResponseResolver<PaymentData2?>(activity, true, true, "Subscription_RazorPay", endPoint) {
    override fun success(paymentRazorPayData: PaymentData2?) {
        // The progress dialog is dismissed before validation, so it closes even when the response
        // is rejected below.
        if (ProgressDialogHelper.isShowing()){
            ProgressDialogHelper.dismiss()
        }

        if(paymentRazorPayData == null || TextUtils.isEmpty(paymentRazorPayData.amount) || paymentRazorPayData.amount == "0") {
            Toast.makeText(activity, "data is null", Toast.LENGTH_SHORT).show()
            return
        }

        // Each of these three fields is overwritten only when the response carries a non-empty
        // value; otherwise the value from an earlier response or initial setup stays in place.
        if (!TextUtils.isEmpty(paymentRazorPayData.transactionId)) {
            activity.viewModel.transactionId = paymentRazorPayData.transactionId
        }
        activity.viewModel
        if (!TextUtils.isEmpty(paymentRazorPayData.orderId)){
            activity.orderId = paymentRazorPayData.orderId!!
        }
        if (!TextUtils.isEmpty(paymentRazorPayData.razorpayKey)){
            activity.razorpayKey = paymentRazorPayData.razorpayKey!!
        }

        // A new Razorpay instance replaces any earlier one on every accepted response, built with
        // whichever key survived the step above.
        activity.razorpay = Razorpay(activity, activity.razorpayKey)

        // The web view, web view client, payment-method lookup and an isValidVpa check on a fixed
        // address are all registered before the branch below. The method list goes to
        // PaymentOtherOptionActivityInitializer and the check result goes to VpaProbeCallback.
        activity.razorpay!!.setWebView(activity.binding.paymentWebView)

        activity.razorpay!!.setWebviewClient(PaymentWebViewClient(activity, activity.razorpay))
        activity.razorpay!!.getPaymentMethods(PaymentOtherOptionActivityInitializer(activity))
        activity.razorpay!!.isValidVpa("sampleuser@okhdfcbank", VpaProbeCallback())

        // Each optional field falls back to an empty string, and those strings are what the card,
        // UPI and bank listeners receive.
        val description = if (!TextUtils.isEmpty(paymentRazorPayData.description)) {
            paymentRazorPayData.description!!
        } else {
            ""
        }
        val amount = if (!TextUtils.isEmpty(paymentRazorPayData.amount)) {
            paymentRazorPayData.amount!!.also {
                activity.payableAmount = it.toDouble()
            }
        } else {
            ""
        }
        // Email and contact reach the activity only when present. The wallet branch reads the
        // activity fields, so it can see older values where other branches see "" for the same
        // missing field.
        val email = if (!TextUtils.isEmpty(paymentRazorPayData.email)) {
            paymentRazorPayData.email!!.also {
                activity.email = it
            }
        } else {
            ""
        }
        val contact = if (!TextUtils.isEmpty(paymentRazorPayData.contactNumber)) {
            paymentRazorPayData.contactNumber!!.also {
                activity.contact = it
            }
        } else {
            ""
        }

        // optionType picks the flow: 0 card, 1 net banking, 2 UPI id, -4 wallet, 3, 4 and 6 UPI
        // apps, and -1 to -3 pay-later providers. Any other value matches no branch, leaving only
        // the setup above.
        when (optionType) {
            // card
            0 -> {
                val razorPayKey = activity.razorpayKey
                val orderId = activity.orderId
                activity.firebaseAnalytics!!.logEvent("Sub_razorpay_cardScr_view", null)

                activity.binding.cardRazorPay.membershipText.text =
                    String.format(activity.getString(R.string.membership)+" %s", activity.planName)
                // purchasedType 1 shows only a percentage; types 2 and 4 and every other type show
                // an amount followed by a percentage.
                when (activity.viewModel.purchasedType) {
                    1 -> {
                        // An original amount of 0.0 would make the percentage below divide by
                        // zero, so the discount views are hidden instead.
                        if (activity.originalAmount == 0.0) {
                            activity.binding.cardRazorPay.discountText.text = "0%"
                            activity.binding.cardRazorPay.discountText.visibility = View.GONE
                            activity.binding.cardRazorPay.discountLabel.visibility = View.GONE
                        } else {
                            val actualAmountStr = String.format("%s%s", activity.currencySymbol,
                                activity.numberFormat!!.format(activity.originalAmount))

                            val ss = SpannableStringBuilder(actualAmountStr)
                            ss.setSpan(
                                StrikethroughSpan(), 0, actualAmountStr.length,
                                0
                            )
                            // For example, originalAmount 500 and payableAmount 400 give (500 -
                            // 400) / 500 * 100 = 20, shown as 20% through numberFormat. Equal
                            // amounts give exactly 0.0, which hides the views.
                            val discountPercent = (activity.originalAmount - activity.payableAmount) / activity.originalAmount * 100
                            if (discountPercent == 0.0) {
                                activity.binding.cardRazorPay.discountText.visibility = View.GONE
                                activity.binding.cardRazorPay.discountLabel.visibility = View.GONE
                            } else {
                                activity.binding.cardRazorPay.discountText.text =
                                    String.format("%s%%", activity.numberFormat!!.format(discountPercent))
                            }
                        }
                    }
                    2, 4 -> {
                        Log.e(
                            "actualAmountSubcourse33",
                            "" + activity.originalAmount
                        )
                        val actualAmountStr = String.format("%s%s", activity.currencySymbol,
                            activity.numberFormat!!.format(
                                activity.originalAmount
                            )
                        )

                        val ss = SpannableStringBuilder(actualAmountStr)
                        ss.setSpan(
                            StrikethroughSpan(), 0, actualAmountStr.length,
                            0
                        )
                        // Amount and percent are recalculated only when discountAmount is already
                        // non-zero; at 0.0 the stored discountAmount and discountPercent are shown
                        // as they are. For example, 1000 and 750 give 250 and 25, so the text is
                        // the currency symbol, 250 and (25%).
                        if (activity.discountAmount != 0.0) {
                            activity.discountAmount = activity.originalAmount - activity.payableAmount
                            activity.discountPercent = activity.discountAmount / activity.originalAmount * 100
                        }
                        activity.binding.cardRazorPay.discountText.text = (activity.currencySymbol
                                +   activity.numberFormat!!.format(activity.discountAmount) + " (" + String.format("%s%%", activity.numberFormat!!.format(activity.discountPercent)) + ")")
                    }
                    else -> {
                        Log.e(
                            "actualAmountSubcourse33",
                            "" + activity.originalAmount
                        )
                        val actualAmountStr = String.format("%s%s", activity.currencySymbol,
                            activity.numberFormat!!.format(
                                activity.originalAmount
                            )
                        )

                        val ss = SpannableStringBuilder(actualAmountStr)
                        ss.setSpan(
                            StrikethroughSpan(), 0, actualAmountStr.length,
                            0
                        )
                        // Same calculation and text as the branch for types 2 and 4.
                        if (activity.discountAmount != 0.0) {
                            activity.discountAmount = activity.originalAmount - activity.payableAmount
                            activity.discountPercent = activity.discountAmount / activity.originalAmount * 100
                        }
                        activity.binding.cardRazorPay.discountText.text = (activity.currencySymbol
                                +   activity.numberFormat!!.format(activity.discountAmount) + " (" + String.format("%s%%", activity.numberFormat!!.format(activity.discountPercent)) + ")")
                    }
                }

                // With payableAmount 0.0 the total text keeps its previous content.
                // DecimalFormat("#.##") keeps at most two decimals and drops trailing zeros, so
                // 499.5 prints as 499.5 and 400.0 as 400, after two spaces.
                if (activity.payableAmount != 0.0) {
                    activity.binding.cardRazorPay.totalText.text =
                        "${activity.currencySymbol}  ${DecimalFormat("#.##").format(activity.payableAmount)}"
                }

                activity.binding.cardRazorPay.cardDetailsLayout.visibility = View.VISIBLE
                // The key captured at the start of this branch is reapplied to the Razorpay
                // instance.
                activity.razorpay!!.changeApiKey(razorPayKey)
                // The four card fields are cleared. The card-number watcher kept in the view's tag
                // is removed before a new one is added and stored there, so repeated responses
                // leave one watcher on that field.
                activity.binding.cardRazorPay.cardHolderInput.text?.clear()
                activity.binding.cardRazorPay.cvvInput.text?.clear()
                activity.binding.cardRazorPay.editTextCardNumber.text?.clear()
                activity.binding.cardRazorPay.expiryInput.text?.clear()
                (activity.binding.cardRazorPay.cvvInput as TextInputEditText).setOnKeyListener(
                    null
                )
                (activity.binding.cardRazorPay.cvvInput as TextInputEditText).onFocusChangeListener =
                    CardFieldFocusListener(activity)

                (activity.binding.cardRazorPay.cvvInput as TextInputEditText).setOnClickListener(
                    ActionClickListener(activity, 11)
                )
                (activity.binding.cardRazorPay.editTextCardNumber.tag as? TextWatcher)?.let { activity.binding.cardRazorPay.editTextCardNumber.removeTextChangedListener(it) }
                (activity.binding.cardRazorPay.editTextCardNumber as TextInputEditText).addTextChangedListener(
                    CardNumberTextWatcher(
                        PaymentUtil(activity), activity,
                        activity.binding.cardRazorPay.editTextCardNumber as TextInputEditText
                    ).also { activity.binding.cardRazorPay.editTextCardNumber.tag = it }
                )

                // The listener receives the local contact, amount and email, which are "" for
                // fields the response left empty, plus the whole response object.
                activity.binding.cardRazorPay.payButton.setOnClickListener(
                    PaymentSubmitListener(
                        activity,
                        contact,
                        amount,
                        email,
                        orderId,
                        paymentRazorPayData
                    )
                )
            }

            // UPI id
            2 -> {


                val orderId = activity.orderId

                // The UPI field is emptied on each response; InputClickListener takes contact
                // before email, the reverse of BankItemClickListener.
                activity.binding.upiRazorPayOptions.upiLayout.visibility = View.VISIBLE
                activity.binding.upiRazorPayOptions.upiEditText.text.clear()
                activity.binding.upiRazorPayOptions.upiSubmitText.setOnClickListener(
                    InputClickListener(activity,contact,email,orderId)
                )
            }

            // net banking
            1 -> {

                val razorPayKey = activity.razorpayKey
                val orderId = activity.orderId
                // Net banking and wallet share one list view. It is shown while the scroll view
                // and international options are hidden, and only the adapter and item listener
                // differ.
                activity.binding.netBankingList.visibility = View.VISIBLE
                activity.binding.scrollView.visibility = View.GONE
                activity.binding.internationalOptions.root.visibility = View.GONE

                activity.binding.netBankingList.adapter = activity.bankAdapter
                activity.razorpay!!.changeApiKey(razorPayKey)
                activity.binding.netBankingList.onItemClickListener =
                    BankItemClickListener(activity,email,contact,orderId)
            }

            // wallet
            -4 -> {

                val razorPayKey = activity.razorpayKey
                // Unlike the other branches, email and phone come from the activity fields, which
                // keep older values when this response lacked them.
                val email = activity.email
                val phone = activity.contact
                val orderId = activity.orderId
                activity.binding.netBankingList.visibility = View.VISIBLE
                activity.binding.scrollView.visibility = View.GONE
                activity.binding.internationalOptions.root.visibility = View.GONE

                activity.binding.netBankingList.adapter = activity.walletAdapter
                activity.razorpay!!.changeApiKey(razorPayKey)
                activity.binding.netBankingList.onItemClickListener =
                    WalletItemClickListener(activity,email,phone,orderId)
            }

            // UPI apps: Google Pay, PhonePe, Paytm
            3, 4, 6 -> {

                val razorPayKey = activity.razorpayKey
                val orderId = activity.orderId
                val phoneNumber = contact
                val emailId = email

                // Any exception while building the JSON or starting the payment is caught and only
                // its stack trace is printed, so the user sees no message.
                try {
                    val data = JSONObject()
                    data.put("currency", activity.viewModel.currencyType)

                    // The amount is multiplied by 100 and rounded. For example, 499.75 becomes
                    // 49975.
                    data.put("amount", Math.round(activity.payableAmount * 100).toInt())
                    data.put("contact", phoneNumber)
                    data.put("email", emailId)
                    // Each of the three option types that reach this block maps to one app package
                    // name.
                    when (optionType) {
                        3 -> data.put("upi_app_package_name",
                            "com.google.android.apps.nbu.paisa.user")

                        4 -> data.put("upi_app_package_name",
                            "com.phonepe.app")

                        6 -> data.put("upi_app_package_name",
                            "net.one97.paytm")
                    }
                    data.put("display_logo", true)
                    data.put("description", description)

                    // key_id and order_id tie the request to the key and order taken from this
                    // response.
                    data.put("key_id", razorPayKey)
                    data.put("method", "upi")

                    data.put("_[flow]", "intent")

                    data.put("order_id", orderId)
                    activity.startPayment(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            -1 -> activity.openPayLater(
                activity.contact,
                activity.email,
                "getsimpl",
                activity.orderId
            )

            -2 -> activity.openPayLater(
                activity.contact,
                activity.email,
                "lazypay",
                activity.orderId
            )

            -3 -> activity.openPayLater(
                activity.contact,
                activity.email,
                "icic",
                activity.orderId
            )
        }
    }

    override fun onError(error: APIError) {
    }

}
