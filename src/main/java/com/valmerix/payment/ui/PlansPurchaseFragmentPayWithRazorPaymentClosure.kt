/*
 * Receives Razorpay callbacks for the plans purchase fragment and drives its card-payment UI.
 * onRazorpayCardPayment stores the Razorpay instance and ids, inflates the card stub once, and
 * fills the membership, discount and total labels from actualAmount and amount. It then clears the
 * card inputs and attaches fresh listeners. onRazorpayOrderCreated only stores the instance and
 * ids. The validation, error and success callbacks toggle the processing, failure and retry views,
 * and error and success finish through completeRazorPayPayment using the order id kept in
 * fragment.transactionId. The first three callbacks write the view model's transactionId and
 * fragment.transactionId, and onPaymentSuccess reads both.
 */
package com.valmerix.payment.ui

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import com.valmerix.R
import com.valmerix.callback.RazorPayCallback
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.PaymentCardBinding
import com.valmerix.datamodels.PaymentData2
import com.google.android.material.textfield.TextInputEditText
import com.razorpay.Razorpay
import java.text.DecimalFormat

class PlansPurchaseFragmentPayWithRazorPaymentClosure(private val fragment: PlansPurchaseFragment) : RazorPayCallback {
    override fun onRazorpayCardPayment(
        razorpay__: Razorpay,
        amount: String,
        currency: String,
        email: String,
        phone: String,
        transaction: String,
        orderId: String,
        dripCoupon: PaymentData2?
    ) {
        // The order id saved here is the one later passed to completeRazorPayPayment by the error
        // and success callbacks.
        fragment.razorpay = razorpay__
        fragment.subscriptionViewModel.transactionId = transaction
        fragment.transactionId = orderId
        ProgressDialogHelper.hideProgress()
        fragment.firebaseAnalytics2!!.logEvent("Sub_razorpay_cardScr_view", null)
        // ViewStub.inflate() detaches the stub from its parent, so a null parent means the stub
        // was already inflated. The binding is therefore created once and reused on later calls.
        if (fragment.paymentCardBinding == null && fragment.binding.cardStub.parent != null) {
            fragment.paymentCardBinding = PaymentCardBinding.bind(fragment.binding.cardStub.inflate())
        }
        fragment.paymentCardBinding?.apply {
            // This text is replaced near the end of the method by the R.string.membership format.
            amountLabel?.let { promotionLabel ->
                promotionLabel.setText(
                    String.format(
                        "Infinity membership\ntill %s",
                        fragment.bundleEndDate
                    )
                )
            }
        }
        val planType = fragment.subscriptionViewModel.planType
        val df = fragment.priceFormat
        // Plan types 2 and 4 and all types other than 1, 2 and 4 run identical steps. The
        // promotion label shows the saved amount and its share of the MRP: actualAmount 1000 and
        // amount 750 give the symbol, then 250 and (25%), both formatted by priceFormat.
        if (planType != 1 && planType != 2 && planType != 4) {
            Log.e("actualAmountSubcourse33", fragment.actualAmount.toString() + "")
            val mrpAmount = String.format("%s%s", fragment.currencySymbol, df.format(fragment.actualAmount))
            val builder = SpannableStringBuilder(mrpAmount)
            builder.setSpan(StrikethroughSpan(), 0, mrpAmount.length, 0)

            val discountAmount: Double = fragment.actualAmount - fragment.amount
            // Double division does not throw: with actualAmount 0, this yields NaN or infinity,
            // which is then formatted.
            val discountPercentage: Double = (discountAmount / fragment.actualAmount) * 100
            fragment.paymentCardBinding?.apply {
                promotionLabel?.let { promotionLabel ->
                    promotionLabel.setText(String.format("%s%s", fragment.currencySymbol,
                            df.format(discountAmount) + " ("
                            + String.format("%s%%", df.format(discountPercentage))
                            + ")"))
                }
            }
        } else if (planType == 2 || planType == 4) {
            Log.e("actualAmountSubcourse33", fragment.actualAmount.toString() + "")
            val mrpAmount = String.format("%s%s", fragment.currencySymbol, df.format(fragment.actualAmount))
            val builder = SpannableStringBuilder(mrpAmount)
            builder.setSpan(StrikethroughSpan(), 0, mrpAmount.length, 0)

            val discountAmount: Double = fragment.actualAmount - fragment.amount
            val discountPercentage: Double = (discountAmount / fragment.actualAmount) * 100
            fragment.paymentCardBinding?.apply {
                promotionLabel?.let { promotionLabel ->
                    promotionLabel.setText(String.format("%s%s", fragment.currencySymbol,
                            df.format(discountAmount) + " ("
                            + String.format("%s%%", df.format(discountPercentage))
                            + ")"))
                }
            }
        } else {
            // Plan type 1 with a zero MRP: the promotion label is set to "0%" and then hidden
            // together with the title label.
            if (fragment.actualAmount == 0.0) {
                fragment.paymentCardBinding?.apply {
                    promotionLabel?.let { promotionLabel ->
                        promotionLabel.text = "0%"
                    }
                }
                fragment.paymentCardBinding?.apply {
                    promotionLabel?.let { promotionLabel ->
                        promotionLabel.visibility = View.GONE
                    }
                }
                fragment.paymentCardBinding?.apply {
                    titleLabel?.let { promotionLabel ->
                        promotionLabel.visibility = View.GONE
                    }
                }
            } else {
                val mrpAmount = String.format("%s%s", fragment.currencySymbol, df.format(fragment.actualAmount))
                val builder = SpannableStringBuilder(mrpAmount)
                builder.setSpan(StrikethroughSpan(), 0, mrpAmount.length, 0)
                // Percentage only: 1000 and 800 give 20%. An exact 0.0 hides both the promotion
                // and title labels instead.
                val discount = ((fragment.actualAmount - fragment.amount) / fragment.actualAmount) * 100
                if (discount == 0.0) {
                    fragment.paymentCardBinding?.apply {
                        promotionLabel?.let { promotionLabel ->
                            promotionLabel.visibility = View.GONE
                        }
                    }
                    fragment.paymentCardBinding?.apply {
                        titleLabel?.let { promotionLabel ->
                            promotionLabel.visibility = View.GONE
                        }
                    }
                } else {
                    fragment.paymentCardBinding?.apply {
                        promotionLabel?.let { promotionLabel ->
                            promotionLabel.setText(String.format("%s%%", df.format(discount)))
                        }
                    }
                }
            }
        }
        // The total is written here only for a non-zero amount, but it is written again below for
        // every amount in a different format.
        if (fragment.amount != 0.0) {
            fragment.paymentCardBinding?.apply {
                orderTotalLabel?.let { promotionLabel ->
                    promotionLabel.setText(String.format("%s%s", fragment.currencySymbol, df.format(fragment.amount)))
                }
            }
        }
        // A new month-year picker is created on each call and reports to the fragment's
        // onResultCallback.
        val payuWidget = com.payu.payuui.Widget.MonthYearPickerDialog()
        fragment.payuWidget = payuWidget
        payuWidget.setListener(fragment.onResultCallback)

        // Shows the card form and clears any failure or retry state left from an earlier attempt.
        fragment.binding.cardStub.visibility = View.VISIBLE
        fragment.binding.failureView.visibility = View.GONE
        fragment.binding.retryButton.visibility = View.GONE
        // The cast to TextInputEditText? lets null through, but it throws ClassCastException if
        // the bound view is another type.
        fragment.paymentCardBinding?.apply {
            (cardContainer as TextInputEditText?)?.getText()?.clear()
        }
        fragment.paymentCardBinding?.apply {
            (nameLayout as TextInputEditText?)?.getText()?.clear()
        }
        fragment.paymentCardBinding?.apply {
            (payNowButton as TextInputEditText?)?.getText()?.clear()
        }
        fragment.paymentCardBinding?.apply {
            (cvvLayout as TextInputEditText?)?.getText()?.clear()
        }
        fragment.paymentCardBinding?.apply {
            (nameLayout as TextInputEditText?)?.setOnKeyListener(null)
        }
        // This pass runs for every plan type and overwrites the labels set above. The total
        // becomes the symbol, a space and the amount with at most two decimals, so 750.5 shows as
        // "750.5". Visibility set above is left unchanged.
        val discount = ((fragment.actualAmount - fragment.amount) / fragment.actualAmount) * 100
        // Unlike the ?.apply blocks, these !! accesses throw if the card binding was never created
        // because the stub was already gone.
        fragment.paymentCardBinding!!.orderTotalLabel.text =
            fragment.currencySymbol + " " + DecimalFormat("#.##").format(fragment.amount)
        fragment.paymentCardBinding!!.promotionLabel.text = String.format("%s%%", df.format(discount))
        fragment.paymentCardBinding!!.amountLabel.text =
            String.format(fragment.getString(R.string.membership) + " %s", fragment.bundleEndDate)
        // Focus and click listeners are replaced on each call, the click going to
        // PlansClickListener with code 0.
        fragment.paymentCardBinding?.apply {
            (nameLayout as TextInputEditText?)?.setOnFocusChangeListener(NameFocusListener(fragment))
        }
        fragment.paymentCardBinding?.apply {
            (nameLayout as TextInputEditText?)?.setOnClickListener(PlansClickListener(
                fragment, 0))
        }

        // The previous CardNumberFormatWatcher is kept in the view's tag and removed before a new
        // one is added, so repeated calls leave a single watcher.
        fragment.paymentCardBinding?.apply {
            (payNowButton?.tag as? TextWatcher)?.let { payNowButton.removeTextChangedListener(it) }
            (payNowButton as TextInputEditText?)?.addTextChangedListener(
                CardNumberFormatWatcher(fragment).also { payNowButton.tag = it })
        }
        fragment.paymentCardBinding?.apply {
            // dripCoupon!! is evaluated when this listener is built, so a null coupon throws here
            // rather than on click.
            cardLabel?.setOnClickListener(
                RazorpayCardClickListener(fragment,
                    amount,
                    phone,
                    email,
                    dripCoupon!!)
            )
        }
    }

    override fun onRazorpayOrderCreated(
        razorpay__: Razorpay,
        phone: String,
        email: String,
        transaction: String,
        orderId: String
    ) {
        // Only records the instance and ids; the UI is not touched.
        fragment.razorpay = razorpay__
        fragment.subscriptionViewModel.transactionId = transaction
        fragment.transactionId = orderId
    }

    override fun onSuccessRazorPayValidation(transactioId: String, orderId: String, isValid: Boolean) {
        Log.e("ddd", "onSuccessRazorPayValidation $isValid")
        // Both ids are replaced with the values reported by validation, and loading is hidden
        // before the views change.
        fragment.subscriptionViewModel.transactionId = transactioId
        fragment.transactionId = orderId
        fragment.hideLoading()
        // The processing view is hidden after validation; an invalid result also shows the
        // failure view and retry button.
        fragment.binding.processingView.visibility = View.GONE
        if (!isValid) {
            fragment.binding.failureView.visibility = View.VISIBLE
            fragment.binding.retryButton.visibility = View.VISIBLE
        }
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String) {
        // Short-circuit order matters: isAdded is checked before requireActivity, which would
        // throw on a detached fragment, and progress is hidden only if a progress dialog is
        // showing.
        if (fragment.isAdded && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed() && ProgressDialogHelper.isProgressShowing()) {
            ProgressDialogHelper.hideProgress()
        }
        fragment.binding.processingView.visibility = View.GONE
        fragment.binding.failureView.visibility = View.VISIBLE
        fragment.binding.retryButton.visibility = View.VISIBLE
        fragment.hideLoading()
        try {
            if (fragment.isAdded && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed() && ProgressDialogHelper.isProgressShowing()) {
                ProgressDialogHelper.hideProgress()
            }
            // Failure is reported with an empty payment id and false. Any exception during
            // reporting is only logged.
            fragment.onTransactionFailedWithMessage("Transaction Failed")
            fragment.completeRazorPayPayment("", fragment.transactionId, false)
        } catch (e: Exception) {
            Log.e("OnPaymentError", "Exception in onPaymentError$e")
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String) {
        if (fragment.isAdded && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed() && ProgressDialogHelper.isProgressShowing()) {
            ProgressDialogHelper.hideProgress()
        }
        fragment.binding.processingView.visibility = View.GONE
        fragment.binding.failureView.visibility = View.GONE
        // Completion needs a non-empty view-model transaction id, yet it passes the fragment's
        // order id. Without a view-model id, success only hides the processing and failure views.
        if (!TextUtils.isEmpty(fragment.subscriptionViewModel.transactionId)) {
            fragment.completeRazorPayPayment(razorpayPaymentId, fragment.transactionId, true)
        }
    }
}
