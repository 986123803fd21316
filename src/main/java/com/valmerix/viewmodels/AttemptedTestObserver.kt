package com.valmerix.viewmodels

import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Posts the attempted tests of the answer (its data list read as tests), or the failure.
 */
class AttemptedTestObserver(private val viewModel: MyActivityViewModel) : Observer<CommonResponse> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: CommonResponse) {
        viewModel.attemptedTests.value = t.dataAs(Test::class.java) ?: ArrayList()
    }

    override fun onError(e: Throwable) {
        viewModel.attemptedTestsError.value = e
    }

    override fun onComplete() {}
}
