package com.valmerix.ui.fragments;

/**
 * Hilt entry point of the fragment component; nothing is injected through it.
 */
public interface TestDialogFragmentComponent {
}
