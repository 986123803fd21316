package com.valmerix.commondialog;

/** Component type the payment failure sheet ({@link InjectedBottomSheet}) is injected through. */
public interface PaymentOptionsComponent {
}
