/*
 * Supplies creation extras from a lazily resolved owner, using that owner's defaults when it
 * provides them and CreationExtras.Empty otherwise.
 */
package com.valmerix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras = (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.let {
        it.defaultViewModelCreationExtras
    } ?: CreationExtras.Empty
}
