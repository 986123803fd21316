package com.valmerix.callback;

/**
 * Told when a link in an FAQ answer is tapped.
 */
public interface LinkClickCallback {
    default void onLinkClick(String url) {
    }
}
