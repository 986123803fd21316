package com.valmerix.callback;

/**
 * Told the transaction id once the backend has created the payment order.
 */
public interface OrderCreatedCallback {
    void onOrderCreated(String transactionId);
}
