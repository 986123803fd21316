/*
 * Turns the server's order-creation response into a PayU payment launch. onChanged builds
 * PaymentParams from the response body and the user's name, email and phone held on the shared
 * PaymentApiUtility, then computes hashes with the server's salt. It stores the params, hashes and
 * a fresh config back on that utility, where the listeners and task created here can read them.
 * The utility's paymentOption then picks the route: a GPay check plus a details fetch, a details
 * fetch alone, a UPI address dialog, or PayU's checkout activity. After any route the callback
 * gets the transaction id; an error status hides the progress dialog and shows a toast.
 */
package com.valmerix.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.valmerix.callback.OrderCreatedCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.payment.PaymentData2;
import com.valmerix.fragment.UpiDialogFragment;
import com.google.gson.Gson;
import com.payu.gpay.GPay;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.util.Objects;

import retrofit2.Response;

public final class PaymentResponseObserver implements Observer {
    public final PaymentApiUtility paymentApiUtility;
    public final int purchaseType;
    /**
     * The constructor sets this to false, so the checkout intent carries actualAmount and
     * otherAmount is not sent.
     */
    public final boolean useOtherAmount;
    public final double actualAmount;
    public final double otherAmount;
    public final String subscriptionValidDate;
    public final OrderCreatedCallback orderCreatedCallback;

    /**
     * Only the PayU checkout route forwards the purchase type, amount and valid date as intent
     * extras; the callback is told of the order on every successful route.
     */
    public PaymentResponseObserver(PaymentApiUtility paymentApiUtility, int purchaseType, double actualAmount, double otherAmount, String subscriptionValidDate, OrderCreatedCallback orderCreatedCallback) {
        this.paymentApiUtility = paymentApiUtility;
        this.purchaseType = purchaseType;
        this.useOtherAmount = false;
        this.actualAmount = actualAmount;
        this.otherAmount = otherAmount;
        this.subscriptionValidDate = subscriptionValidDate;
        this.orderCreatedCallback = orderCreatedCallback;
    }


    /**
     * Runs for each new response value. A null value does nothing at all.
     */
    @Override
    public final void onChanged(Object obj) {
        Response response = (Response) obj;
        PaymentApiUtility paymentApiUtility = this.paymentApiUtility;
        int paymentOption = paymentApiUtility.paymentOption;
        Objects.toString(paymentApiUtility.lifecycleOwner.getLifecycle().getCurrentState());
        Objects.toString(response);
        if (response != null) {
            // Only HTTP 200 starts a payment; any other status, such as 201 or 400, goes to the
            // error branch at the end.
            if (response.code() == 200) {
                PaymentData2 paymentData2 = (PaymentData2) response.body();
                // An empty amount or exactly "0" skips payment setup and the callback alike, while
                // "0.00" passes this check.
                if (!TextUtils.isEmpty(paymentData2.getAmount()) && !paymentData2.getAmount().equals("0")) {
                    PaymentParams paymentParams2 = new PaymentParams();
                    paymentParams2.setKey(paymentData2.getKey());
                    paymentParams2.setAmount(paymentData2.getAmount());
                    paymentParams2.setProductInfo(paymentData2.getProductInfo());
                    paymentParams2.setFirstName(paymentApiUtility.firstName);
                    paymentParams2.setEmail(paymentApiUtility.email);
                    paymentParams2.setTxnId(paymentData2.getTxnId());
                    // The locally known phone is used first; the server's phone is the fallback
                    // only when the local one is null or empty.
                    if (TextUtils.isEmpty(paymentApiUtility.phone)) {
                        paymentParams2.setPhone(paymentData2.getPhone());
                    } else {
                        paymentParams2.setPhone(paymentApiUtility.phone);
                    }
                    paymentParams2.setSurl(paymentData2.getSurl());
                    paymentParams2.setFurl(paymentData2.getFurl());
                    paymentParams2.setUdf1(paymentData2.getUdf1());
                    paymentParams2.setUdf2(paymentData2.getUdf2());
                    paymentParams2.setUdf3(paymentData2.getUdf3());
                    paymentParams2.setUdf4(paymentData2.getUdf4());
                    paymentParams2.setUdf5(paymentData2.getUdf5());
                    // Kept on the shared utility, which is where the callback at the end reads it
                    // from.
                    paymentApiUtility.txnId = paymentData2.getTxnId();
                    new Gson().toJson(paymentParams2);
                    // Hashes are computed from the fields set so far and the server's salt, so
                    // every field that feeds them must already be set above. The payment hash is
                    // then written back onto the params.
                    PayuHashes calculateHashes = CommonUtil.Companion.calculateHashes(paymentParams2, paymentData2.getSalt());
                    paymentParams2.setHash(calculateHashes.getPaymentHash());
                    PayuConfig payuConfig = new PayuConfig();
                    payuConfig.setEnvironment(0);
                    // The listeners and task built below receive this utility, and
                    // UpiVpaSubmitListener reads the config and hashes from it after this method
                    // returns.
                    paymentApiUtility.payuConfig = payuConfig;
                    paymentApiUtility.payuHashes = calculateHashes;
                    paymentParams2.setUserCredentials("default");
                    paymentApiUtility.paymentParams = paymentParams2;
                    String defaultValue = AppConstants.DEFAULT_VALUE;
                    Activity activity = paymentApiUtility.activity;
                    // Option 3 asks GPay whether it can pay, using the mobile-SDK hash, and then
                    // also requests the payment-related details for this key.
                    if (paymentOption == 3) {
                        String key = paymentParams2.getKey();
                        GPayAvailabilityListener gPayAvailabilityListener = new GPayAvailabilityListener(paymentApiUtility);
                        GPay gPay = GPay.getInstance();
                        String str = paymentApiUtility.payuHashes.getPaymentRelatedDetailsForMobileSdkHash();
                        gPay.checkForPaymentAvailability(paymentApiUtility.activity, gPayAvailabilityListener, str, key, "default");
                        // payuConfig was assigned just above, so this check passes here. The
                        // request uses the stored user credentials, or "default" when they are
                        // null.
                        if (paymentApiUtility.payuConfig != null) {
                            MerchantWebService merchantWebService = new MerchantWebService();
                            merchantWebService.setKey(paymentApiUtility.paymentParams.getKey());
                            merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                            merchantWebService.setVar1(paymentApiUtility.paymentParams.getUserCredentials() != null ? paymentApiUtility.paymentParams.getUserCredentials() : "default");
                            merchantWebService.setHash(paymentApiUtility.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());
                            PostData post = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
                            // A zero code sends the built post data as the config's data through
                            // the details task. Any other code shows the result text as a long
                            // toast and hides the progress dialog.
                            if (post.getCode() == 0) {
                                paymentApiUtility.payuConfig.setData(post.getResult());
                                new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentApiUtility).execute(new PayuConfig[]{paymentApiUtility.payuConfig});
                            } else {
                                Toast.makeText(activity, post.getResult(), Toast.LENGTH_LONG).show();
                                ProgressDialogHelper.hide();
                            }
                        }
                    } else if (paymentOption == 4) {
                        // Option 4 skips the GPay check and makes the same details request, but
                        // shows the progress dialog before the task starts.
                        paymentParams2.getKey();
                        if (paymentApiUtility.payuConfig != null) {
                            MerchantWebService merchantWebService2 = new MerchantWebService();
                            merchantWebService2.setKey(paymentApiUtility.paymentParams.getKey());
                            merchantWebService2.setCommand("payment_related_details_for_mobile_sdk");
                            merchantWebService2.setVar1(paymentApiUtility.paymentParams.getUserCredentials() != null ? paymentApiUtility.paymentParams.getUserCredentials() : "default");
                            merchantWebService2.setHash(paymentApiUtility.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());
                            PostData post = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService2).getMerchantWebServicePostParams();
                            if (post.getCode() == 0) {
                                paymentApiUtility.payuConfig.setData(post.getResult());
                                ProgressDialogHelper.show(activity);
                                new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentApiUtility).execute(new PayuConfig[]{paymentApiUtility.payuConfig});
                            } else {
                                Toast.makeText(activity, post.getResult(), Toast.LENGTH_LONG).show();
                                ProgressDialogHelper.hide();
                            }
                        }
                    } else if (paymentOption == 2) {
                        // Option 2 asks for a UPI address in a dialog. Its submit listener is
                        // built with usePayU true, so the address goes to PayU's UPI flow.
                        boolean upiDialogFlag = paymentApiUtility.upiDialogFlag;
                        DialogFragment dialogFragment = new UpiDialogFragment(upiDialogFlag, paymentApiUtility.paymentParams, new UpiVpaSubmitListener(paymentApiUtility, true));
                        FragmentManager fragmentManager = paymentApiUtility.fragmentManager;
                        // Showing a fragment after the host has saved its state throws, so the
                        // dialog is skipped then. The callback below still fires.
                        if (!fragmentManager.isStateSaved()) {
                            dialogFragment.show(fragmentManager, "sd");
                        }
                    } else {
                        // Every other option opens PayU's checkout activity with the config,
                        // params and hashes as extras. Its result returns to the activity with
                        // request code 101.
                        Intent intent = new Intent(activity, PayUBaseActivity.class);
                        intent.putExtra("payment_option", paymentApiUtility.paymentOption);
                        intent.putExtra("purchase_type", this.purchaseType);
                        if (!this.useOtherAmount) {
                            intent.putExtra("actual_amount", this.actualAmount);
                        } else {
                            intent.putExtra("actual_amount", this.otherAmount);
                        }
                        intent.putExtra("payuConfig", payuConfig);
                        intent.putExtra("payment_params", paymentParams2);
                        intent.putExtra("payu_hashes", calculateHashes);
                        intent.putExtra("subscriptionValidDate", this.subscriptionValidDate);
                        activity.startActivityForResult(intent, 101);
                    }
                    // Reached on every route once the amount check passed, even when the UPI
                    // dialog was not shown.
                    this.orderCreatedCallback.onOrderCreated(paymentApiUtility.txnId);
                }
            } else {
                this.orderCreatedCallback.getClass();
                ProgressDialogHelper.hide();
                // The toast shows the response's HTTP status message, after the progress dialog is
                // hidden.
                Toast.makeText(paymentApiUtility.activity, response.message(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
