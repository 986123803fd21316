/*
 * Handles the server reply to the Subscription_RazorPay request and starts the matching Razorpay
 * payment flow inside PaymentOptionActivity_Depricated_. The reply refreshes the activity's auth
 * key, order ID and Razorpay key, and a new Razorpay instance is then bound to the activity's web
 * view. paymentMode picks the flow: a UPI intent for modes 3, 4 and 6, a bank list for 1, a card
 * form for 0, a wallet form for 2, direct checkout calls for -1 to -3 and a list of more options
 * for -4. The activity holds the shared state: the resolver writes amounts, keys and IDs into its
 * fields, and the listeners installed here read them when the user acts.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentData2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.razorpay.Razorpay;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public final class RazorpaySubscriptionResolver extends ResponseResolver<PaymentData2> {

    /**
     * Activity whose binding, Razorpay instance and payment fields are read and written here.
     */
    public final PaymentOptionActivity_Depricated_ activity;
    /**
     * Selects the payment flow that success sets up.
     */
    public final int paymentMode;

    /**
     * Static, so it is shared by every instance of this resolver, and a later card-form reply can
     * find the watcher installed by an earlier one. The weak reference does not keep that watcher
     * alive by itself.
     */
    private static WeakReference<CardNumberWatcher> cardNumberWatcherRef;

    public RazorpaySubscriptionResolver(PaymentOptionActivity_Depricated_ paymentActivity, Activity context, String params, int paymentMode) {
        super(context, true, true, "Subscription_RazorPay", params);
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    /**
     * An error produces no visible change.
     */
    @Override
    public final void onError(APIError apiError) {
        apiError.getMessage();
    }

    @Override
    public void success(PaymentData2 paymentData) {

        String amount = "";
        String contact = "";
        Gson gson = new Gson();
        gson.toJson(paymentData);
        PaymentOptionActivity_Depricated_ activity = this.activity;
        // The shared progress dialog is closed before any branch runs, including the toast for
        // missing data.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        // A null reply, an empty amount or an amount of exactly "0" skips all payment setup and
        // shows a toast instead.
        if (paymentData != null && !TextUtils.isEmpty(paymentData.getAmount()) && !paymentData.getAmount().equals("0")) {

            // The auth key, order ID and Razorpay key are each overwritten only when the reply
            // supplies a non-empty value; otherwise the value already on the activity stays in
            // use.
            if (!TextUtils.isEmpty(paymentData.getAuthKey())) {
                activity.subscriptionViewModel.authKey = paymentData.getAuthKey();
            }

            String authKey = activity.subscriptionViewModel.authKey;

            if (!TextUtils.isEmpty(paymentData.getOrderId())) {
                activity.orderId = paymentData.getOrderId();
            }

            if (!TextUtils.isEmpty(paymentData.getRazorpayKey())) {
                activity.razorPayKey = paymentData.getRazorpayKey();
            }


            String key = activity.razorPayKey;
            // A new Razorpay client is created for every reply and bound to the activity's web
            // view and web client. It is then asked for the available payment methods and to check
            // a fixed VPA, with results arriving through the callbacks passed in.
            activity.razorpay = new Razorpay(activity, key);
            activity.razorpay.setWebView(activity.binding.webView);

            activity.razorpay.setWebviewClient(new UnAttemptedTestWebClient(activity, activity.razorpay));


            activity.razorpay.getPaymentMethods(new PaymentOptionActivity_Depricated_$37(activity));

            activity.razorpay.isValidVpa("sampleuser@okhdfcbank", new com.valmerix.payment.ui.VpaProbeCallback());
            String des = "";
            if (!TextUtils.isEmpty(paymentData.getDescription())) {
                des = paymentData.getDescription();
            }
            if (!TextUtils.isEmpty(paymentData.getAmount())) {
                amount = paymentData.getAmount();
                // Double.parseDouble throws NumberFormatException on a non-numeric amount. The
                // parsed value becomes finalAmount, which the card and UPI flows read.
                activity.finalAmount = Double.parseDouble(amount);
            }

            String email = "";
            if (!TextUtils.isEmpty(paymentData.getEmail())) {
                email = paymentData.getEmail();
                // The email is kept in pendingCurrency and the contact in pendingText, and modes
                // -1 to -4 read them back from those fields.
                activity.pendingCurrency = email;
            }

            if (!TextUtils.isEmpty(paymentData.getContact())) {
                contact = paymentData.getContact();
                activity.pendingText = contact;
            }

            // Modes 3, 4 and 6 skip this block and build the UPI request in the else branch. Any
            // mode not matched below changes nothing further.
            int mode = this.paymentMode;
            if (mode != 4 && mode != 3 && mode != 6) {
                // Bank flow: the option list replaces the payment options layout and shows
                // banksAdapter, and a tap starts payment with the captured email, contact and
                // order ID.
                if (mode == 1) {
                    String apiKey = activity.razorPayKey;
                    String orderId = activity.orderId;
                    activity.binding.optionsListView.setVisibility(View.VISIBLE);
                    activity.binding.paymentOptionsLayout.setVisibility(View.GONE);
                    activity.binding.optionsInclude.root.setVisibility(View.GONE);
                    activity.binding.optionsListView.setAdapter(activity.banksAdapter);
                    activity.razorpay.changeApiKey(apiKey);
                    activity.binding.optionsListView.setOnItemClickListener(new BankItemClickListener(activity, email, contact, orderId));
                } else if (mode == 0) {
                    String apiKey = activity.razorPayKey;
                    String orderId = activity.orderId;
                    activity.firebaseAnalytics.logEvent("Sub_razorpay_cardScr_view", null);

                    // Card flow: which discount is shown depends on purchasedType and
                    // actualAmount.
                    activity.binding.cardPayment.membershipText.setText(String.format(activity.getString(R.string.membership) + " %s", activity.subscriptionValidDate));
                    // For a purchasedType other than 1, the shown discount is firstDiscountBase,
                    // recomputed from the amounts only when it is already non-zero. An
                    // actualAmount of 1000 and a finalAmount of 750 give 250 and a discountPercent
                    // of 25.0, shown as the currency symbol and formatted 250, then the formatted
                    // 25 in parentheses with a percent sign.
                    if (activity.purchasedType != 1) {

                        Log.e("actualAmountSubcourse33", "" + activity.actualAmount);
                        String strikePrice = (activity.currencySymbol + activity.priceFormat.format(activity.actualAmount));
                        SpannableStringBuilder mrp = new SpannableStringBuilder(strikePrice);
                        mrp.setSpan(new StrikethroughSpan(), 0, strikePrice.length(), 0);
                        if (activity.firstDiscountBase != 0) {
                            activity.firstDiscountBase = activity.actualAmount - activity.finalAmount;
                            activity.discountPercent = activity.firstDiscountBase / activity.actualAmount * 100.0;
                        }

                        activity.binding.cardPayment.discountText.setText(String.valueOf(activity.currencySymbol) + activity.priceFormat.format(activity.firstDiscountBase) + " (" + activity.priceFormat.format(activity.discountPercent) + "%)");
                    } else if (activity.actualAmount == 0) {
                        activity.binding.cardPayment.discountText.setText(String.valueOf("0%"));
                        activity.binding.cardPayment.discountText.setVisibility(View.GONE);
                        activity.binding.cardPayment.discountLabel.setVisibility(View.GONE);
                    } else {
                        String originalPrice = (activity.currencySymbol + activity.priceFormat.format(activity.actualAmount));
                        SpannableStringBuilder originalPriceText = new SpannableStringBuilder(originalPrice);
                        originalPriceText.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), 0);
                        // Discount as a percentage of actualAmount: 800 and 600 give (800 - 600) /
                        // 800 * 100 = 25.0. A result of zero hides the discount rows.
                        double discount = (activity.actualAmount - activity.finalAmount) / activity.actualAmount * 100.0;
                        if (discount != 0.0) {
                            activity.binding.cardPayment.discountText.setText(String.valueOf(activity.priceFormat.format(discount)) + "%");
                        } else {
                            activity.binding.cardPayment.discountText.setVisibility(View.GONE);
                            activity.binding.cardPayment.discountLabel.setVisibility(View.GONE);
                        }
                    }

                    // When finalAmount is zero, finalAmountText keeps whatever it showed before.
                    if (activity.finalAmount != 0) {
                        activity.binding.cardPayment.finalAmountText.setText(String.valueOf(activity.finalAmount));
                    }

                    activity.binding.cardPayment.cardContainer.setVisibility(View.VISIBLE);
                    // The card inputs are cleared next so nothing from an earlier attempt remains.
                    // The expiry field's key listener is removed, and focus and click listeners
                    // are set on it instead.
                    activity.razorpay.changeApiKey(apiKey);
                    ((TextInputEditText) activity.binding.cardPayment.cardNameInput).getText().clear();
                    ((TextInputEditText) activity.binding.cardPayment.expiryInput).getText().clear();
                    ((TextInputEditText) activity.binding.cardPayment.cardNumberInput).getText().clear();
                    ((TextInputEditText) activity.binding.cardPayment.cvvInput).getText().clear();

                    ((TextInputEditText) activity.binding.cardPayment.expiryInput).setOnKeyListener(null);
                    ((TextInputEditText) activity.binding.cardPayment.expiryInput).setOnFocusChangeListener(new ExpiryFocusListener(activity));
                    ((TextInputEditText) activity.binding.cardPayment.expiryInput).setOnClickListener(new ExpiryClickListener(activity));

                    TextInputEditText cardNumberEditText = (TextInputEditText) activity.binding.cardPayment.cardNumberInput;
                    // The watcher added by an earlier response is removed before a new one is
                    // added, so the field keeps a single card number watcher.
                    CardNumberWatcher previousWatcher = cardNumberWatcherRef != null ? cardNumberWatcherRef.get() : null;
                    if (previousWatcher != null) {
                        cardNumberEditText.removeTextChangedListener(previousWatcher);
                    }
                    CardNumberWatcher cardNumberWatcher = new CardNumberWatcher(activity, new PaymentUtil(activity), cardNumberEditText);
                    cardNumberEditText.addTextChangedListener(cardNumberWatcher);
                    cardNumberWatcherRef = new WeakReference<>(cardNumberWatcher);
                    // The pay button listener captures the contact, amount, email, order ID and
                    // the whole reply as they are now.
                    activity.binding.cardPayment.payButton.setOnClickListener(new CardPaymentClickListener(activity, contact, amount, email, orderId, paymentData));
                } else {
                    String configValue = AppConstants.CONFIG_VALUE;
                    // Wallet flow shows the wallet form with an empty mobile field, and its pay
                    // button captures the contact, email and order ID.
                    if (mode == 2) {
                        String walletOrderId = activity.orderId;
                        ((RelativeLayout) activity.binding.walletLayout.walletContainer).setVisibility(View.VISIBLE);
                        ((EditText) activity.binding.walletLayout.mobileInput).getText().clear();
                        ((TextView) activity.binding.walletLayout.payButton).setOnClickListener(new WalletPayClickListener(activity, contact, email, walletOrderId));
                    } else if (mode == -1) {
                        // Modes -1, -2 and -3 open checkout directly with the stored contact and
                        // email and a fixed method string for each mode.
                        PaymentOptionActivity_Depricated_.openRazorpayCheckout(activity, activity.pendingText, activity.pendingCurrency, "getsimpl", activity.orderId);
                    } else if (mode == -2) {
                        PaymentOptionActivity_Depricated_.openRazorpayCheckout(activity, activity.pendingText, activity.pendingCurrency, "lazypay", activity.orderId);
                    } else if (mode == -3) {
                        PaymentOptionActivity_Depricated_.openRazorpayCheckout(activity, activity.pendingText, activity.pendingCurrency, "icic", activity.orderId);
                    } else if (mode == -4) {
                        // The more-options flow works like the bank flow but uses moreAdapter and
                        // the stored contact and email fields.
                        String moreApiKey = activity.razorPayKey;
                        String pendingCurrency = activity.pendingCurrency;
                        String pendingText = activity.pendingText;
                        String moreOrderId = activity.orderId;
                        activity.binding.optionsListView.setVisibility(View.VISIBLE);
                        activity.binding.paymentOptionsLayout.setVisibility(View.GONE);
                        activity.binding.optionsInclude.root.setVisibility(View.GONE);
                        activity.binding.optionsListView.setAdapter(activity.moreAdapter);
                        activity.razorpay.changeApiKey(moreApiKey);
                        activity.binding.optionsListView.setOnItemClickListener(new MoreOptionItemClickListener(activity, pendingCurrency, pendingText, moreOrderId));
                    }
                }
            } else {
                String upiKey = activity.razorPayKey;
                String upiOrderId = activity.orderId;

                try {
                    // Builds the UPI checkout request: currency, amount in paise, contact, email,
                    // a UPI app package for the mode, the intent flow, the key and the order ID.
                    // It is then handed to openRazorpay.
                    JSONObject upiRequest = new JSONObject();
                    upiRequest.put("currency", activity.currency);
                    // The amount is converted to paise and rounded, so the fractional part is
                    // kept. Example: 499.99 becomes 49999 paise.
                    upiRequest.put("amount", (int) Math.round(activity.finalAmount * 100));
                    upiRequest.put("contact", contact);
                    upiRequest.put("email", email);
                    // Modes 4, 3 and 6 each name their own target app package.
                    if (this.paymentMode == 4) {
                        upiRequest.put("upi_app_package_name", "com.phonepe.app");
                    } else if (this.paymentMode == 3) {
                        upiRequest.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                    } else if (this.paymentMode == 6) {
                        upiRequest.put("upi_app_package_name", "net.one97.paytm");
                    }

                    upiRequest.put("display_logo", true);
                    upiRequest.put("description", des);
                    upiRequest.put("key_id", upiKey);
                    upiRequest.put("method", "upi");
                    upiRequest.put("_[flow]", "intent");
                    upiRequest.put("order_id", upiOrderId);
                    activity.openRazorpay(upiRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(activity, "data is null", Toast.LENGTH_SHORT).show();
        }

    }
}
