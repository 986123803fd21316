/*
 * Lazily returns the host activity's default view-model creation extras, read again at every call;
 * requireActivity throws IllegalStateException while the fragment is detached.
 */
package com.valmerix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
