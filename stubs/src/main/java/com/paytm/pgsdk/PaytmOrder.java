// Stand-in for the Paytm All-in-One SDK's PaytmOrder (com.paytm.appinvokesdk is hosted only in
// Paytm's own repository, not served here). Holds the order the app builds.
package com.paytm.pgsdk;

public final class PaytmOrder {
    private final String orderId;
    private final String mid;
    private final String txnToken;
    private final String amount;
    private final String callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }

    public String getOrderId() {
        return orderId;
    }
}
