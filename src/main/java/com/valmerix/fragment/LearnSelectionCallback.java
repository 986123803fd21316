/*
 * Single-method interface through which a LearnFragmentNew instance is passed to a listener.
 */
package com.valmerix.fragment;

public interface LearnSelectionCallback {
    void onLearnSelected(LearnFragmentNew learnFragmentNew);
}
