package com.valmerix.callback;

/**
 * A screen shared with the unattempted-tests list.
 */
public interface FragmentCallback {
}
