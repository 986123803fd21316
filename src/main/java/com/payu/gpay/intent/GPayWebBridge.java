/*
 * Receives payment callbacks from a web page through JavascriptInterface methods and turns them
 * into either a merchant callback or a cancelled activity result. onPayuSuccess and onPayuFailure
 * record the outcome in success and payuResponse, then start a ResultDelayTimer that is kept in
 * timer. onSuccess and onFailure store the page's result in webResult and call finishWithCallback.
 * finishWithCallback cancels that timer, reports through the callback held by
 * GPayConfig.SINGLETON, and finishes the activity. onCancel skips the callback and finishes with
 * RESULT_CANCELED instead.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.GPayResources;
import com.payu.gpay.utils.GPayConfig;
import com.payu.gpay.utils.ViewFinder;

public final class GPayWebBridge {

    /**
     * Must be set before any callback arrives; while it is null, finishWithCallback and onCancel
     * do nothing.
     */
    public Activity activity;

    public String payuResponse;
    public String webResult;
    /**
     * Set by onPayuSuccess or onPayuFailure; finishWithCallback reads it to choose between
     * onPaymentSuccess and onPaymentFailure.
     */
    public Boolean success;
    /**
     * Holds the last timer started by onPayuSuccess or onPayuFailure, so finishWithCallback can
     * cancel it.
     */
    public CountDownTimer timer;


    public void finishWithCallback() {

        //Stop previous timer
        if (timer != null) {
            // Cancelling here stops the timer from the onPayu callbacks once the page has
            // delivered its own result.
            timer.cancel();
        }

        if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){

            // WebView calls JavascriptInterface methods on a background thread, so the callback
            // and finish() are posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Checked again because the activity may have finished between posting and
                    // running.
                    if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){

                        if (success) {
                            if (GPayConfig.SINGLETON.getPayUGPayCallback() != null)
                                GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentSuccess(payuResponse, webResult);
                        } else {
                            if (GPayConfig.SINGLETON.getPayUGPayCallback() != null)
                                GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentFailure(payuResponse, webResult);
                        }

                        if(activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            activity.finish();
                    }
                }
            });
        }
    }


    /**
     * Javascript interface
     */
    @JavascriptInterface
    public void onSuccess(String resultValue) {
        ViewFinder.d("Javascript onSuccess " + resultValue);
        // Stored before finishing, so the callback receives both payuResponse and this value.
        this.webResult = resultValue;
        finishWithCallback();
    }


    @JavascriptInterface
    public void onSuccess() {
        ViewFinder.d("Javascript onSuccess ");
        // The no-argument forms forward an empty string to the one-argument handler.
        onSuccess("");
    }


    @JavascriptInterface
    public void onCancel() {
        ViewFinder.d("Javascript onCancel ");
        onCancel("");
    }


    @JavascriptInterface
    public void onCancel(final String resultValue) {

        ViewFinder.d("Javascript onCancel " + resultValue);

        if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        Intent intent = new Intent();
                        // The extra's key is the text of the string resource payu_network_result.
                        intent.putExtra(activity.getString(GPayResources.payu_network_result), resultValue);
                        activity.setResult(Activity.RESULT_CANCELED, intent);

                        if(activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            activity.finish();
                    }
                }
            });
        }
    }


    /**
     * Javascript interface
     */
    @JavascriptInterface
    public void onFailure(String resultValue) {
        ViewFinder.d("Javascript onFailure Result " + resultValue);
        this.webResult = resultValue;
        finishWithCallback();
    }


    @JavascriptInterface
    public void onPayuFailure(String resultValue) {
        ViewFinder.d("Javascript onPayuFailure Result " + resultValue);

        // success and payuResponse are set only when activity is non-null, yet the timer is
        // started in every case.
        if (activity != null) {
            success = Boolean.FALSE;
            this.payuResponse = resultValue;
        }
        //Start timer
        timer = new ResultDelayTimer(this).start();
    }


    @JavascriptInterface
    public void onPayuSuccess(String resultValue) {
        ViewFinder.d("Javascript onPayuSuccess " + resultValue);

        // Unlike onPayuFailure, this sets the outcome without checking activity.
        success = Boolean.TRUE;
        this.payuResponse = resultValue;
        ViewFinder.d("onPayUSucess " + payuResponse);

        //Start timer
        timer = new ResultDelayTimer(this).start();
    }


}
