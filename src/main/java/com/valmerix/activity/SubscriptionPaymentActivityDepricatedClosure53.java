/*
 * Receives Razorpay payment events for SubscriptionPaymentActivity_Depricated and writes them into
 * that activity's fields and views. The card and wallet ready callbacks store the Razorpay
 * instance and order ids on the activity. They then switch from the payment options to the
 * matching form and attach its pay listener. showLoadingState toggles between a progress layout
 * and the options. The error and success callbacks restore the options and report the outcome
 * through the activity's updatePaymentStatus with the stored paymentOrderId.
 */
package com.valmerix.activity;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.callback.RazorPayCallback;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentData2;
import com.valmerix.util.CardInputFilter;
import com.google.android.material.textfield.TextInputEditText;
import com.razorpay.Razorpay;

class SubscriptionPaymentActivityDepricatedClosure53 implements RazorPayCallback {
    public final SubscriptionPaymentActivity_Depricated activity;

    public SubscriptionPaymentActivityDepricatedClosure53(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public void onCardPaymentReady(Razorpay razorpay, String email, String contact, String amount, String currency, String orderId, String paymentOrderId, PaymentData2 paymentData) {
        this.activity.razorpay = razorpay;
        this.activity.orderId = orderId;
        this.activity.paymentOrderId = paymentOrderId;



        ProgressDialogHelper.dismiss();
        this.activity.firebaseAnalytics.logEvent("Sub_razorpay_cardScr_view", null);

        this.activity.binding.cardPayment.tvMembership.setText(String.format(this.activity.getString(com.valmerix.R.string.membership) + " %s", this.activity.membershipName));
        String priceString;

        // planType 1 shows the discount only as a percentage; any other plan type shows the amount
        // saved followed by the percentage in brackets.
        if (this.activity.planType == 1) {

            // A zero actual amount hides both discount views, which also keeps the percentage
            // below from dividing by zero.
            if (this.activity.actualAmount == 0.0d) {
                this.activity.binding.cardPayment.tvDiscount.setText("0%");
                this.activity.binding.cardPayment.tvDiscount.setVisibility(View.GONE);
                this.activity.binding.cardPayment.tvDiscountLabel.setVisibility(View.GONE);
            } else {
                priceString = (this.activity.currencySymbol + this.activity.numberFormat.format(this.activity.actualAmount));
                SpannableStringBuilder spannableText = new SpannableStringBuilder(priceString);
                spannableText.setSpan(new StrikethroughSpan(), 0, priceString.length(), 0);
                // Example: an actual amount of 1000 and a payable amount of 750 give (1000 - 750)
                // / 1000 * 100 = 25, shown as 25 in numberFormat followed by "%".
                double discountPrice1 = ((this.activity.actualAmount - this.activity.payableAmount) / this.activity.actualAmount) * 100.0d;
                if (discountPrice1 != 0.0d) {
                    TextView textView = this.activity.binding.cardPayment.tvDiscount;
                    textView.setText(String.valueOf(this.activity.numberFormat.format(discountPrice1)) + "%");
                } else {
                    this.activity.binding.cardPayment.tvDiscount.setVisibility(View.GONE);
                    this.activity.binding.cardPayment.tvDiscountLabel.setVisibility(View.GONE);
                }
            }
        } else {
            Log.e("actualAmountSubcourse33", this.activity.actualAmount + "");
            String actualAmount = (this.activity.currencySymbol + this.activity.numberFormat.format(this.activity.actualAmount));
            SpannableStringBuilder spannableText2 = new SpannableStringBuilder(actualAmount);
            spannableText2.setSpan(new StrikethroughSpan(), 0, actualAmount.length(), 0);
            double discountPrice2 = this.activity.actualAmount - this.activity.payableAmount;
            // Example: actual 1000 and payable 750 give a saving of 250 and a percentage of 25, so
            // the label reads the currency symbol, 250, then (25%) as numberFormat renders them;
            // an actual amount of zero shows 0 percent instead of dividing.
            this.activity.binding.cardPayment.tvDiscount.setText(String.valueOf(this.activity.currencySymbol) + this.activity.numberFormat.format(discountPrice2) + " (" + this.activity.numberFormat.format(this.activity.actualAmount == 0.0d ? 0.0d : (discountPrice2 / this.activity.actualAmount) * 100.0d) + "%)");
        }
        // A zero payable amount leaves tvAmount with the text it already had.
        if (this.activity.payableAmount != 0.0d) {
            this.activity.binding.cardPayment.tvAmount.setText(String.valueOf(this.activity.currencySymbol) + this.activity.numberFormat.format(this.activity.payableAmount));
        }

        this.activity.binding.cardPayment.cardLayout.setVisibility(View.VISIBLE);
        this.activity.binding.paymentOptionsLayout.setVisibility(View.GONE);
        // Name, expiry, coupon and CVV are cleared on each card setup so values from an earlier
        // attempt do not carry over, and the expiry field gets a fresh CardInputFilter.
        this.activity.binding.bottomLayout.setVisibility(View.GONE);
        ((TextInputEditText) this.activity.binding.cardPayment.etName).getText().clear();
        ((TextInputEditText) this.activity.binding.cardPayment.etExpiry).getText().clear();
        ((TextInputEditText) this.activity.binding.cardPayment.etCoupon).getText().clear();
        ((TextInputEditText) this.activity.binding.cardPayment.etCvv).getText().clear();
        ((TextInputEditText) this.activity.binding.cardPayment.etExpiry).setFilters(new InputFilter[]{new CardInputFilter()});

        final TextInputEditText etCoupon = (TextInputEditText) this.activity.binding.cardPayment.etCoupon;

        // The watcher from an earlier card setup is removed before a new one is added.
        if (this.activity.couponTextWatcher != null) {
            etCoupon.removeTextChangedListener(this.activity.couponTextWatcher);
        }
        // The watcher is kept on the activity so the next card setup can find and remove it, which
        // stops watchers from stacking on the coupon field.
        this.activity.couponTextWatcher = new CouponTextWatcher(this.activity, etCoupon);
        etCoupon.addTextChangedListener(this.activity.couponTextWatcher);


        // The pay listener gets email, currency and amount from this callback; the Razorpay
        // instance and order ids were stored on the activity at the top of this method.
        this.activity.binding.cardPayment.btnPay.setOnClickListener(new CardPayClickListener(this.activity, email, currency, amount));
    }

    @Override
    public void onWalletPaymentReady(Razorpay razorpay, String email, String contact, String orderId, String paymentOrderId) {
        // Stores the same values as the card path, then shows the wallet form with an emptied
        // input; here the contact is passed to the pay listener, whereas the card path does not
        // forward it.
        this.activity.razorpay = razorpay;
        this.activity.orderId = orderId;
        this.activity.paymentOrderId = paymentOrderId;

        this.activity.binding.paymentOptionsLayout.setVisibility(View.GONE);
        this.activity.binding.bottomLayout.setVisibility(View.GONE);
        ((EditText) this.activity.binding.walletPayment.etWallet).getText().clear();
        ((RelativeLayout) this.activity.binding.walletPayment.walletLayout).setVisibility(View.VISIBLE);
        ((TextView) this.activity.binding.walletPayment.btnWalletPay).setOnClickListener(new WalletPayClickListener(this.activity, email, contact));
    }


    @Override
    public void showLoadingState(String orderId, String paymentOrderId, boolean isOrderPaymentLoading) {
        this.activity.orderId = orderId;
        this.activity.paymentOrderId = paymentOrderId;

        // While an order payment loads, both forms are hidden and only the progress layout shows;
        // otherwise the options and bottom bar return and the progress layout and both forms are
        // hidden.
        if (isOrderPaymentLoading) {
            this.activity.binding.cardPayment.cardLayout.setVisibility(View.GONE);
            ((RelativeLayout) this.activity.binding.walletPayment.walletLayout).setVisibility(View.GONE);
            this.activity.binding.progressLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.binding.cardPayment.cardLayout.setVisibility(View.GONE);
        this.activity.binding.progressLayout.setVisibility(View.GONE);
        ((RelativeLayout) this.activity.binding.walletPayment.walletLayout).setVisibility(View.GONE);
        this.activity.binding.paymentOptionsLayout.setVisibility(View.VISIBLE);
        this.activity.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaymentError(int i, String str) {

        // The progress dialog is dismissed only while the activity is neither finishing nor
        // destroyed and the dialog is showing.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        this.activity.binding.progressLayout.setVisibility(View.GONE);
        this.activity.binding.paymentOptionsLayout.setVisibility(View.VISIBLE);

        this.activity.binding.bottomLayout.setVisibility(View.VISIBLE);
        this.activity.binding.cardPayment.cardLayout.setVisibility(View.GONE);

        try {
            if (!this.activity.isFinishing() && !this.activity.isDestroyed() && ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
            this.activity.showMessage("Transaction Failed");
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity = this.activity;
            // The failure is reported with an empty payment id and the stored paymentOrderId; any
            // exception from the message or the status update is caught, so the callback returns
            // normally.
            subscriptionPaymentActivity.updatePaymentStatus( "", subscriptionPaymentActivity.paymentOrderId, false);
        } catch (Exception e) {
            e.toString();
        }

    }

    @Override
    public void onPaymentSuccess(String str) {

        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        this.activity.binding.progressLayout.setVisibility(View.GONE);
        this.activity.binding.paymentOptionsLayout.setVisibility(View.VISIBLE);

        // Success is reported only when an order id was stored, passing the received payment id
        // with paymentOrderId; with no order id, the screen only hides the progress layout and
        // shows the options.
        if (!TextUtils.isEmpty(this.activity.orderId)) {
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity = this.activity;
            subscriptionPaymentActivity.updatePaymentStatus( str, subscriptionPaymentActivity.paymentOrderId, true);
        }
    }
}
