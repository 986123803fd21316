/*
 * Turns an upstream error into an error Observable: a TimeoutException becomes a plain Throwable
 * with a fixed timeout message, and any other error is re-emitted unchanged.
 */
package com.valmerix.activity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeoutException

object TimeoutErrorMapper : Function<Throwable, Observable<Any>> {
    override fun apply(t: Throwable): Observable<Any> {
        return if (t is TimeoutException) {
            Observable.error(Throwable("API request timed out"))
        } else {
            Observable.error(t)
        }
    }
}
