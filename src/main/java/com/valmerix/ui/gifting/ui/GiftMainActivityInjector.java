package com.valmerix.ui.gifting.ui;

/**
 * Hilt entry point of the activity component; nothing is injected through it.
 */
public interface GiftMainActivityInjector {
}
