package com.valmerix.ui.fragments;

/**
 * Hilt entry point of the activity component; nothing is injected through it.
 */
public interface BaseFragActivity_GeneratedInjector {
}
