package com.valmerix.fragment

import androidx.databinding.ViewDataBinding
import com.valmerix.base.BaseViewModel

/**
 * The base of the discussion tab (RecentDiscussionFragment) on the Hilt data-binding fragment: the
 * tab binds its views in bindViewData once the binding holds its view model, and names how many
 * pages it shows.
 */
abstract class DiscussCallback : HiltBaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    abstract fun bindViewData(binding: ViewDataBinding?)

    abstract fun getPageCount(): Int

    // The layout declares no data-binding variable, so the view model is bound to none (BR._all).
    override fun getBindingVariable(): Int = 0

    override fun bindViewModel(binding: ViewDataBinding) {
        bindViewData(binding)
    }
}
