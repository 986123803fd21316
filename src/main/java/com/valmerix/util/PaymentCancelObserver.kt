package com.valmerix.util

import android.util.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Receives the answer to a "payment cancelled by user" report; nothing waits on it, failures are logged. */
class PaymentCancelObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {
        Log.e("PaymentCancelObserver", "payment cancel report failed", e)
    }

    override fun onComplete() {}
}
