/*
 * Sets up data-binding fragments in two steps: onCreateView inflates the subclass's layout into
 * binding, then onViewCreated creates the view model, ties the binding to the view lifecycle,
 * stores the model in the binding variable and calls bindViewModel. Both lateinit fields are
 * therefore unset until onViewCreated has run. A companion helper checks for a working internet
 * connection.
 */
package com.valmerix.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int
    protected lateinit var viewModel: V
    lateinit var binding: T

    abstract fun bindViewModel(binding: T)

    abstract fun createViewModel(): V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        // Using the view's lifecycle, not the fragment's, stops LiveData updates from reaching a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(getBindingVariable(), viewModel)
        bindViewModel(binding)
    }

    companion object {
        fun isNetworkAvailable(activity: FragmentActivity): Boolean {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 the active network must report both internet and validated capabilities;
            // older versions fall back to NetworkInfo.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork ?: return false
                val capabilities = cm.getNetworkCapabilities(network) ?: return false
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } else {
                val networkInfo = cm.activeNetworkInfo
                return networkInfo?.isConnectedOrConnecting == true && networkInfo.isAvailable
            }
        }
    }
}
