/*
 * Builds a HomeViewModel from the repository field, which must be set before create runs;
 * modelClass is ignored and the result is cast to T.
 */
package com.valmerix.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valmerix.remote.repository.MainRepository
import com.valmerix.viewmodels.HomeViewModel

class HomeViewModelFactory : ViewModelProvider.Factory {
    var repository: MainRepository? = null

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(repository!!) as T
    }
}
