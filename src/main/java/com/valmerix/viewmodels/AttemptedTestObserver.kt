package com.valmerix.viewmodels

import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Posts the attempted tests of the answer (its data list read as tests), or the failure.
 */
class AttemptedTestObserver(private val viewModel: MyActivityViewModel) : Observer<CommonResponse> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: CommonResponse) {
        val gson = Gson()
        val tests: ArrayList<Test> = gson.fromJson(gson.toJson(t.dataAs(Test::class.java) ?: ArrayList<Any>()), object : TypeToken<ArrayList<Test>>() {}.type)
        viewModel.attemptedTests.value = tests
    }

    override fun onError(e: Throwable) {
        viewModel.attemptedTestsError.value = e
    }

    override fun onComplete() {}
}
