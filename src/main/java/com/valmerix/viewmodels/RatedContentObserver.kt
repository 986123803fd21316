package com.valmerix.viewmodels

import com.valmerix.retrofit2.CommonResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Posts a page of rated content into ratedContent; a failure leaves the last page shown.
 */
class RatedContentObserver(private val viewModel: MyActivityViewModel) : Observer<CommonResponse> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: CommonResponse) {
        viewModel.ratedContentData.value = t
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
