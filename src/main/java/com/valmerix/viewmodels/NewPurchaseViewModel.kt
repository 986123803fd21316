package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmerix.datamodels.BundleResponse2
import com.valmerix.remote.repository.MainRepository

/**
 * My-purchases screen state: the bundles bought together with the selected category.
 */
class NewPurchaseViewModel(val repository: MainRepository) : ViewModel() {
    val purchaseData = MutableLiveData<BundleResponse2?>()
}
