package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.manager.EasypayWebViewClient;
import easypay.appinvoke.manager.PaytmAssist;

/**
 * Runnable whose behavior depends on type. Type 0 hides a View; any other type treats target as an
 * easypay action and resets the OTP screen.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int type;

    public DelayedRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must match type: a View for 0, otherwise an easypay.appinvoke.actions.n. A
        // mismatch throws ClassCastException.
        Object target = this.target;
        switch (type) {
            case 0:
                ((View) target).setVisibility(8);
                return;
            default:
                break;
        }
        // Records the time at which waiting for the SMS starts.
        EasypayWebViewClient.smsTrackingTime = System.currentTimeMillis();
        easypay.appinvoke.actions.n action = (easypay.appinvoke.actions.n) target;
        EasypayBrowserFragment fragment = action.d_3;
        fragment.J2.setText("");
        String string = fragment.E1.getString(paytm.assist.easypay.easypay.appinvoke.d.waiting_for_otp_label, PaytmAssist.getAssistInstance().geTxnBank());
        // The waiting label is set only when the formatted string is not empty.
        if (!TextUtils.isEmpty(string)) {
            fragment.D2.setText(string);
        }
        action.d_3.j0(paytm.assist.easypay.easypay.appinvoke.b.otpHelper, Boolean.FALSE);
    }
}
