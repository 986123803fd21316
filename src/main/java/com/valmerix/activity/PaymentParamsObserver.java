/*
 * Takes payment data from an RxJava stream, turns it into PayU payment parameters stored on the
 * payment activity, and starts the flow for the chosen payment option. onNext fills a new
 * PaymentParams from the server data and the user's details, signs it with hashes built from the
 * server salt, and gives the activity a fresh PayuConfig. Options 3, 4 and 5 fetch payment-related
 * details with a progress dialog, option 3 also checking Google Pay availability; other options
 * fetch those details without a dialog, then open a UPI id dialog for option 2 or launch
 * PayUBaseActivity otherwise. Finally it records the transaction id on the view model and calls
 * notifyPaymentDetails.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.payment.PaymentData2;
import com.valmerix.fragment.UpiDialogFragment;
import com.valmerix.util.CommonUtil;
import com.payu.gpay.GPay;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PayUBaseActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PaymentParamsObserver implements Observer {
    public final PaymentOptionActivity_Depricated_ activity;
    /**
     * Picks the branch in onNext: 3, 4 and 5 each have their own path, 2 opens the UPI dialog, and
     * any other value opens PayUBaseActivity.
     */
    public final int paymentOption;
    public final String firstName;
    public final String email;
    /**
     * When not empty, overrides the phone number sent back by the server.
     */
    public final String phone;

    public PaymentParamsObserver(PaymentOptionActivity_Depricated_ paymentOptionActivity, int paymentOption, String firstName, String email, String phone) {
        this.activity = paymentOptionActivity;
        this.paymentOption = paymentOption;
        this.firstName = firstName;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public final void onNext(Object obj) {
        PaymentData2 paymentData2 = (PaymentData2) obj;
        // An empty amount or exactly "0" ends the call before any activity state changes; "0.00"
        // is not equal to "0", so it goes on.
        if (TextUtils.isEmpty(paymentData2.getAmount()) || paymentData2.getAmount().equals("0")) {
            return;
        }
        PaymentParams paymentParams = new PaymentParams();
        final PaymentOptionActivity_Depricated_ paymentOptionActivity = this.activity;
        // Stored on the activity at once, so the hash step, the details requests and the launched
        // screens all read this same object.
        paymentOptionActivity.paymentParams = paymentParams;
        paymentParams.setKey(paymentData2.getKey());
        paymentOptionActivity.paymentParams.setAmount(paymentData2.getAmount());
        paymentOptionActivity.paymentParams.setProductInfo(paymentData2.getProductInfo());
        paymentOptionActivity.paymentParams.setFirstName(this.firstName);
        paymentOptionActivity.paymentParams.setEmail(this.email);
        // The same "default" credentials are later sent as var1 and to the Google Pay check.
        paymentOptionActivity.paymentParams.setUserCredentials("default");
        paymentOptionActivity.paymentParams.setTxnId(paymentData2.getTxnId());
        // An empty passed-in phone falls back to the one in the server data.
        if (TextUtils.isEmpty(this.phone)) {
            paymentOptionActivity.paymentParams.setPhone(paymentData2.getPhone());
        } else {
            paymentOptionActivity.paymentParams.setPhone(this.phone);
        }
        paymentOptionActivity.paymentParams.setSurl(paymentData2.getSurl());
        paymentOptionActivity.paymentParams.setFurl(paymentData2.getFurl());
        paymentOptionActivity.paymentParams.setUdf1(paymentData2.getUdf1());
        paymentOptionActivity.paymentParams.setUdf2(paymentData2.getUdf2());
        paymentOptionActivity.paymentParams.setUdf3(paymentData2.getUdf3());
        paymentOptionActivity.paymentParams.setUdf4(paymentData2.getUdf4());
        paymentOptionActivity.paymentParams.setUdf5(paymentData2.getUdf5());
        // Clearing it here lets the check near the end replace any earlier transaction's id with
        // this payment's one.
        paymentOptionActivity.subscriptionViewModel.transactionId = "";


        final PaymentParams paymentParams2 = paymentOptionActivity.paymentParams;
        String salt = paymentData2.getSalt();
        // Hashes are computed from the fields set above plus the server salt, so those fields must
        // be filled before this call; the payment hash then goes back into the params.
        PayuHashes payuHashes = CommonUtil.Companion.generatePayuHashes(paymentParams2, salt);
        paymentOptionActivity.paymentParams.setHash(payuHashes.getPaymentHash());


        // A fresh config replaces any from an earlier attempt; its data is filled only after a
        // details request is built.
        paymentOptionActivity.payuConfig = new PayuConfig();
        paymentOptionActivity.payuConfig.setEnvironment(0);


        String environment = AppConstants.ENVIRONMENT;

        int googlePayOption = 3;
        int option = this.paymentOption;
        // Option 3 keeps the hashes on the activity, registers it with the PayU SDK, checks Google
        // Pay, then requests payment details.
        if (option == googlePayOption) {
            paymentOptionActivity.payuHashes = payuHashes;
            com.payu.india.Payu.Payu.setInstance(paymentOptionActivity);

            String key = paymentOptionActivity.paymentParams.getKey();

            final GPayAvailabilityCallback gPayAvailabilityCallback = new GPayAvailabilityCallback(paymentOptionActivity);
            

            //launching the request call for checking availability of gpay
            GPay.getInstance().checkForPaymentAvailability(paymentOptionActivity, gPayAvailabilityCallback, paymentOptionActivity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash(), key, "default");


            // payuConfig was assigned just above, so this block runs every time this branch is
            // taken.
            if (paymentOptionActivity.payuConfig != null) {
                MerchantWebService merchantWebService = new MerchantWebService();
                merchantWebService.setKey(paymentOptionActivity.paymentParams.getKey());
                merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                // The command, key, var1 credentials and hash together form the details request;
                // the hash must match this command.
                merchantWebService.setVar1(paymentOptionActivity.paymentParams.getUserCredentials() == null ? "default" : paymentOptionActivity.paymentParams.getUserCredentials());

                merchantWebService.setHash(paymentOptionActivity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

                com.payu.india.PostParams.MerchantWebServicePostParams postParams = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService);

                PostData postData = postParams.getMerchantWebServicePostParams();

                // Code 0 means the post data was built; its result becomes the config data and
                // GetPaymentRelatedDetailsTask runs in the background, constructed with the
                // activity.
                if (postData.getCode() == 0) {
                    paymentOptionActivity.payuConfig.setData(postData.getResult());
                    ProgressDialogHelper.show(paymentOptionActivity);

                    PayuConfig[] payuConfigs = {paymentOptionActivity.payuConfig};
                    new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentOptionActivity).execute(payuConfigs);

                } else {
                    // On any other code the result text is shown as the error and the progress
                    // dialog is dismissed.
                    Toast.makeText(paymentOptionActivity, postData.getResult(), Toast.LENGTH_LONG).show();
                    ProgressDialogHelper.dismiss();
                }
            }
        } else if (option == 4) {
            // Option 4 does the same details request as option 3 but without the Google Pay check.
            paymentOptionActivity.payuHashes = payuHashes;
            com.payu.india.Payu.Payu.setInstance(paymentOptionActivity);

            paymentOptionActivity.paymentParams.getKey();

            if (paymentOptionActivity.payuConfig != null) {
                MerchantWebService merchantWebService2 = new MerchantWebService();
                merchantWebService2.setKey(paymentOptionActivity.paymentParams.getKey());
                merchantWebService2.setCommand("payment_related_details_for_mobile_sdk");
                merchantWebService2.setVar1(paymentOptionActivity.paymentParams.getUserCredentials() == null ? "default" : paymentOptionActivity.paymentParams.getUserCredentials());

                merchantWebService2.setHash(paymentOptionActivity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

                com.payu.india.PostParams.MerchantWebServicePostParams postParams2 = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService2);

                PostData postData2 = postParams2.getMerchantWebServicePostParams();

                if (postData2.getCode() == 0) {
                    paymentOptionActivity.payuConfig.setData(postData2.getResult());
                    ProgressDialogHelper.show(paymentOptionActivity);

                    PayuConfig[] payuConfigs2 = {paymentOptionActivity.payuConfig};
                    new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentOptionActivity).execute(payuConfigs2);

                } else {
                    Toast.makeText(paymentOptionActivity, postData2.getResult(), Toast.LENGTH_LONG).show();
                    ProgressDialogHelper.dismiss();
                }
            }
        } else if (option != 5) {
            // Reached for option 2 and every value other than 3, 4 and 5; the details task runs
            // here without a progress dialog, and a nonzero code skips it with no message.
            paymentOptionActivity.payuHashes = payuHashes;
            if (paymentOptionActivity.paymentParams != null && paymentOptionActivity.payuHashes != null ) {
                MerchantWebService merchantWebService3 = new MerchantWebService();
                merchantWebService3.setKey(paymentOptionActivity.paymentParams.getKey());
                merchantWebService3.setCommand("payment_related_details_for_mobile_sdk");
                merchantWebService3.setVar1(paymentOptionActivity.paymentParams.getUserCredentials() == null ? "default" : paymentOptionActivity.paymentParams.getUserCredentials());

                merchantWebService3.setHash(paymentOptionActivity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

                com.payu.india.PostParams.MerchantWebServicePostParams postParams3 = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService3);

                PostData postData3 = postParams3.getMerchantWebServicePostParams();

                if (postData3.getCode() == 0) {
                    paymentOptionActivity.payuConfig.setData(postData3.getResult());

                    PayuConfig[] payuConfigs3 = {paymentOptionActivity.payuConfig};
                    new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentOptionActivity).execute(payuConfigs3);

                }
            }

            // The UPI dialog gets the params and a UpiIdCallback carrying this payment's phone,
            // email and the activity's order id.
            if (option == 2) {
                final String orderId = paymentOptionActivity.orderId;

                DialogFragment newInstance = new UpiDialogFragment(false, paymentOptionActivity.paymentParams, new UpiIdCallback(paymentOptionActivity, this.phone, this.email, orderId));

                // Shown only while the activity is alive; showing can still throw, for example
                // IllegalStateException after state is saved, which is caught and printed.
                if (!paymentOptionActivity.isDestroyed() && !paymentOptionActivity.isFinishing()) {
                    try {
                        newInstance.show(paymentOptionActivity.getSupportFragmentManager(), "upiFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.e("pppp", "PaymentOptionActivity_Depricated___ to payubase " + paymentOptionActivity.actualAmount);
                // PayUBaseActivity receives the option, purchase type, amount, config, params,
                // hashes and valid date; its result returns to the activity with request code 101.
                Intent intent = new Intent(paymentOptionActivity, PayUBaseActivity.class);
                intent.putExtra("payment_option", option);
                intent.putExtra("purchase_type", paymentOptionActivity.purchasedType);
                intent.putExtra("actual_amount", paymentOptionActivity.actualAmount);
                intent.putExtra("payuConfig", paymentOptionActivity.payuConfig);
                intent.putExtra("payment_params", paymentOptionActivity.paymentParams);
                intent.putExtra("payu_hashes", payuHashes);
                intent.putExtra("subscriptionValidDate", paymentOptionActivity.subscriptionValidDate);
                paymentOptionActivity.startActivityForResult(intent, 101);
            }
        } else {
            // Option 5 repeats the details request without registering the activity with the SDK
            // and without the config null check.
            paymentOptionActivity.payuHashes = payuHashes;

            MerchantWebService merchantWebService4 = new MerchantWebService();
            merchantWebService4.setKey(paymentOptionActivity.paymentParams.getKey());
            merchantWebService4.setCommand("payment_related_details_for_mobile_sdk");
            merchantWebService4.setVar1(paymentOptionActivity.paymentParams.getUserCredentials() == null ? "default" : paymentOptionActivity.paymentParams.getUserCredentials());

            merchantWebService4.setHash(paymentOptionActivity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

            com.payu.india.PostParams.MerchantWebServicePostParams postParams4 = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService4);

            PostData postData4 = postParams4.getMerchantWebServicePostParams();

            if (postData4.getCode() == 0) {
                paymentOptionActivity.payuConfig.setData(postData4.getResult());
                ProgressDialogHelper.show(paymentOptionActivity);

                PayuConfig[] payuConfigs4 = {paymentOptionActivity.payuConfig};
                new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentOptionActivity).execute(payuConfigs4);

            } else {
                Toast.makeText(paymentOptionActivity, postData4.getResult(), Toast.LENGTH_LONG).show();
                ProgressDialogHelper.dismiss();
            }
        }
        // Still empty after the clear above, so the server's txn id is taken; if that is empty
        // too, an analytics event is logged and notifyPaymentDetails is skipped.
        if (TextUtils.isEmpty(paymentOptionActivity.subscriptionViewModel.transactionId)) {
            paymentOptionActivity.subscriptionViewModel.transactionId = paymentData2.getTxnId();
            if (TextUtils.isEmpty(paymentOptionActivity.subscriptionViewModel.transactionId)) {
                paymentOptionActivity.firebaseAnalytics.logEvent("UPdateBAckend_txnblank", null);
                return;
            } else {
                PaymentOptionActivity_Depricated_.notifyPaymentDetails(paymentOptionActivity);
                return;
            }
        }

        // Reached only when transactionId was set again between the clear and the check; otherwise
        // a branch above has already returned.
        PaymentOptionActivity_Depricated_.notifyPaymentDetails(paymentOptionActivity);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        // The progress dialog is dismissed on failure, and the toast is shown only while the
        // activity is neither destroyed nor finishing.
        Log.e("pppp", "payment params request failed", throwable);
        ProgressDialogHelper.dismiss();
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            Toast.makeText(this.activity, "Unable to start payment. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
