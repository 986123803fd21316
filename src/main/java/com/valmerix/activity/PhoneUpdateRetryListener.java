package com.valmerix.activity;

import com.valmerix.commondialog.DoubleButtonDialog;

/** Retry of a failed phone number update: sends the same number again. */
public final class PhoneUpdateRetryListener implements DoubleButtonDialog.DoubleDialogCallback {
    public final PhoneUpdateResolver resolver;

    public PhoneUpdateRetryListener(PhoneUpdateResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onNegative() {
        resolver.phoneVerifyActivity.sendPhoneUpdate(resolver.phoneNumber, resolver.countryCode);
    }

    @Override
    public void onPositive() {
    }
}
