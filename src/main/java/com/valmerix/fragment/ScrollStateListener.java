/*
 * Declares ScrollStateListener, an interface with no methods.
 */
package com.valmerix.fragment;

public interface ScrollStateListener {
    }
