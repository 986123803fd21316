package com.valmerix.callback;

/**
 * Receives the status text of a payment transaction.
 */
public interface PaymentTransationStatusCallback {
    void onMessage(String message);
}
