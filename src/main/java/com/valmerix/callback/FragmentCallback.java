package com.valmerix.callback;

/**
 * A screen shared with the unattempted-tests list.
 */
public interface FragmentCallback {
    /** The tests list's dialog or plans card was dismissed; screens that react override it. */
    default void onDialogDismissed() {
    }
}
