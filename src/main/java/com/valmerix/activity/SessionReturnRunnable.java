package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;

/** The card payment page came back with its session: the web screen returns it to its caller. */
public final class SessionReturnRunnable implements Runnable {
    public final PaymentWebViewClient client;
    public final Intent returnIntent;
    public final String sessionId;

    public SessionReturnRunnable(PaymentWebViewClient client, Intent returnIntent, String sessionId) {
        this.client = client;
        this.returnIntent = returnIntent;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        returnIntent.putExtra("session_id", sessionId);
        client.activity1.setResult(Activity.RESULT_OK, returnIntent);
        client.activity1.finish();
    }
}
