package com.valmerix.ui.activities;

/**
 * Hilt entry point of the activity component; nothing is injected through it.
 */
public interface PurchasesActivityInjector {
}
