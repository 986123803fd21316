package com.valmerix.commondialog;

/** Component type the payment options sheet ({@link InjectedBottomSheetVariant}) is injected through. */
public interface PaymentSheetComponent {
}
