/*
 * Adapts a lazily resolved ViewModelStoreOwner into a function returning its store, resolving the
 * owner on first call.
 */
package com.valmerix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val viewModelOwnerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelOwnerLazy.value.viewModelStore
}
