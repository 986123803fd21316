// Stand-in for the Paytm All-in-One SDK's TransactionManager (SDK not served here). A payment
// service is not rebuilt: a transaction never completes and is reported as unpaid through
// onErrorProceed.
package com.paytm.pgsdk;

import android.app.Activity;

public final class TransactionManager {
    public static final String NOT_AVAILABLE = "Paytm payment is not available in this build";

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private boolean enableAssist;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setEnableAssist(boolean enableAssist) {
        this.enableAssist = enableAssist;
    }

    public void startTransaction(Activity activity) {
        callback.onErrorProceed(NOT_AVAILABLE);
    }
}
