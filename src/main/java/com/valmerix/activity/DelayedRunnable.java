package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;


/**
 * Runnable whose behavior depends on type. Type 0 hides a View; other types do nothing here.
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
        // For type 0 target must be a View, or the cast throws ClassCastException.
        Object target = this.target;
        switch (type) {
            case 0:
                ((View) target).setVisibility(8);
                return;
            default:
                break;
        }
        // Other types were the Paytm assist browser's own OTP-screen reset, which that library
        // runs itself; the app hands none here.
    }
}
