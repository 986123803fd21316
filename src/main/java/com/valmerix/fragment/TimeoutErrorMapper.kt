/*
 * Turns an RxJava error into an error Observable. A TimeoutException becomes a plain Exception
 * with a readable message, and any other error passes through unchanged.
 */
package com.valmerix.fragment

import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeoutException

object TimeoutErrorMapper : Function<Throwable, io.reactivex.rxjava3.core.Observable<Any>> {
    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.Observable<Any> {
        return if (throwable is TimeoutException) {
            io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out"))
        } else {
            io.reactivex.rxjava3.core.Observable.error(throwable)
        }
    }
}
