package com.valmerix.commondialog;

/**
 * Hilt entry point of the fragment component; nothing is injected through it.
 */
public interface PaymentSheetComponent {
}
