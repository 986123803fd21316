package com.valmerix.ui.gifting.ui;

/**
 * Hilt entry point of the fragment component; nothing is injected through it.
 */
public interface GiftingDetailsComponent {
}
