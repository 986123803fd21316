package com.valmerix.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is a view binding made by bindingInflater; subclasses set the view up in
 * onBindingCreated. The binding is null outside the fragment's view lifetime.
 */
abstract class BaseBindingFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {
    var binding: T? = null

    abstract fun onBindingCreated(binding: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = bindingInflater(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { onBindingCreated(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
