/*
 * Observer that copies each emitted CommonResponse into responseLiveData. Subscription, errors and
 * completion are ignored, so a failed stream leaves the live data unchanged.
 */
package com.valmerix.viewmodels

import com.valmerix.retrofit2.CommonResponse

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResponseObserver(
    private val viewModel: MyActivityViewModel
) : Observer<CommonResponse> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: CommonResponse) {
        viewModel.responseLiveData.value = t
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
