/*
 * Lazily returns the host activity's default view-model factory at each call; requireActivity
 * throws IllegalStateException if the fragment has no activity.
 */
package com.valmerix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
