/*
 * RxJava observer that turns a received PaymentData2 into PayU payment parameters and starts a
 * PayU lookup of payment-related details for the LearnFragment it holds. onNext copies the payment
 * fields into PaymentParams and derives the hashes from the hash string supplied with the data. It
 * then runs a GPay availability check and builds a merchant web-service request, whose result goes
 * to the fragment through GetPaymentRelatedDetailsTask. Exceptions thrown inside onNext's try
 * block, and errors on the stream, are both logged to the fragment's analytics as a "crash_cause"
 * event carrying the exception message.
 */
package com.valmerix.fragment;

import android.os.Bundle;

import com.valmerix.datamodels.payment.PaymentData2;
import com.valmerix.util.CommonUtil;
import com.payu.gpay.GPay;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PaymentResponseHandler implements Observer {
    @Override
    public void onComplete() {
    }

    public PaymentResponseHandler(LearnFragment learnFragment) {
        this.learnFragment = learnFragment;
    }

    /**
     * A stream error ends the subscription; getLocalizedMessage may return null, which
     * Bundle.putString accepts.
     */
    public void onError(Throwable e) {
        e.printStackTrace();
        Bundle bundle = new Bundle();
        bundle.putString("exc", e.getLocalizedMessage());
        this.learnFragment.analytics.logEvent("crash_cause", bundle);
    }

    public void onNext(Object o) {
        // Every emitted item must be a PaymentData2; any other type throws here, before the try
        // block, so it is not logged below.
        PaymentData2 paymentData = (PaymentData2) o;
        LearnFragment paymentFragment = this.learnFragment;

        try {
            PaymentParams paymentParams = new PaymentParams();
            paymentParams.setKey(paymentData.getKey());
            paymentParams.setAmount(paymentData.getAmount());
            paymentParams.setProductInfo(paymentData.getProductInfo());
            // The first name is the text before the first space, for example "first last" gives
            // "first"; a null name leaves the first name unset.
            if (paymentData.getName() != null)
                paymentParams.setFirstName(paymentData.getName().split(" ")[0]);
            // Every "+" is removed from the email, so a local part "a+b" becomes "ab"; a null
            // email throws and is caught below.
            paymentParams.setEmail(paymentData.getEmail().replaceAll("[+]+", ""));
            paymentParams.setTxnId(paymentData.getTxnId());
            paymentParams.setPhone(paymentData.getPhone());
            paymentParams.setSurl(paymentData.getSurl());
            paymentParams.setFurl(paymentData.getFurl());
            paymentParams.setUdf1(paymentData.getUdf1());
            paymentParams.setUdf2(paymentData.getUdf2());
            paymentParams.setUdf3(paymentData.getUdf3());
            paymentParams.setUdf4(paymentData.getUdf4());
            paymentParams.setUdf5(paymentData.getUdf5());
            String key = paymentParams.getKey();
            String paymentHashString = paymentData.getHashString();

            // Runs after every setter above so that CommonUtil receives the complete params; the
            // resulting payment hash is then written back into them.
            PayuHashes payuHashes = CommonUtil.Companion.generatePayuHashes(paymentParams, paymentHashString);
            paymentParams.setHash(payuHashes.getPaymentHash());

            PayuConfig payuConfig = new PayuConfig();
            payuConfig.setEnvironment(0);

            // Registers the fragment's activity with the Payu SDK before the GPay check and the
            // details task are started.
            com.payu.india.Payu.Payu.setInstance(paymentFragment.activity);

            GPay.getInstance().checkForPaymentAvailability(
                    paymentFragment.activity, new com.payu.gpay.callbacks.PayUGPayCallback() {
                    }, payuHashes.getPaymentRelatedDetailsForMobileSdkHash(), key, "default");

            MerchantWebService merchantWebService = new MerchantWebService();
            merchantWebService.setKey(paymentParams.getKey());
            merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
            // Null user credentials are sent as "default", the same value passed to the GPay check
            // above.
            String userCredentials = paymentParams.getUserCredentials() == null ? "default" : paymentParams.getUserCredentials();
            merchantWebService.setVar1(userCredentials);
            merchantWebService.setHash(payuHashes.getPaymentRelatedDetailsForMobileSdkHash());
            com.payu.india.PostParams.MerchantWebServicePostParams postParams = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService);
            PostData postData = postParams.getMerchantWebServicePostParams();
            // The details task starts only when building the post data returns code 0; with any
            // other code nothing more happens and nothing is logged.
            if (postData.getCode() == 0) {
                payuConfig.setData(postData.getResult());
                // The fragment is passed to the task as its callback target, and payuConfig
                // carries the built post data.
                new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentFragment).execute(payuConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("exc", e.getMessage());
            paymentFragment.analytics.logEvent("crash_cause", bundle);
        }
    }

    public void onSubscribe(Disposable d) {
    }

    public final LearnFragment learnFragment;
}
