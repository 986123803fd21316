package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.remote.repository.MainRepository
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Gift screen state: the subscription details of the category to gift and its plans.
 */
class GiftViewModel(val repository: MainRepository) : ViewModel() {
    val subscriptionDetailLiveData = MutableLiveData<Response<SubscriptionPaymentData>>()
    val subscriptionPlansLiveData = MutableLiveData<Response<ViewMorePlansModel>>()

    /** The gift screen observes the subscription details under this name. */
    val liveData: MutableLiveData<Response<SubscriptionPaymentData>>
        get() = subscriptionDetailLiveData

    fun fetchGiftParams(params: HashMap<String, String>) {
        viewModelScope.launch {
            FetchGiftParamsBlock(this@GiftViewModel, params).run()
        }
    }
}
