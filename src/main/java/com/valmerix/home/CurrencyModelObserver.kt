/*
 * Passes each emitted currency info to UserCurrencyUpdateCoroutine, starting it in a new coroutine
 * scope on the Default dispatcher so the preference writes and calculations run off the main
 * thread. Subscription, error and completion are ignored.
 */
package com.valmerix.home

import com.valmerix.datamodels.CurrencyInfo
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CurrencyModelObserver(private val activity: HomeActivity) : Observer<CurrencyInfo> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(userCurrecySymbolModel: CurrencyInfo) {
        CoroutineScope(Dispatchers.Default).launch {
            UserCurrencyUpdateCoroutine(userCurrecySymbolModel, activity).run()
        }
    }

    override fun onError(e: Throwable) {}
    override fun onComplete() {}

}
