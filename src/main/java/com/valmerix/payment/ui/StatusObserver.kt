/*
 * Receives ApiResponse emissions as an RxJava Observer; its four callbacks take no action on
 * subscription, items, errors or completion.
 */
package com.valmerix.payment.ui

import com.valmerix.datamodels.ApiResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class StatusObserver: Observer<ApiResponse> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: ApiResponse) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
