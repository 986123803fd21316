/*
 * Returns the provider's fragment as a ViewModelStoreOwner. The cast holds because every androidx
 * Fragment implements that interface.
 */
package com.valmerix.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val provider: FragmentProvider,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
