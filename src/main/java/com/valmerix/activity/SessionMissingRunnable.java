package com.valmerix.activity;

import android.app.Activity;

/** The card payment page came back without a session: the web screen closes as cancelled. */
public final class SessionMissingRunnable implements Runnable {
    public final PaymentWebViewClient client;

    public SessionMissingRunnable(PaymentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity1.setResult(Activity.RESULT_CANCELED);
        client.activity1.finish();
    }
}
