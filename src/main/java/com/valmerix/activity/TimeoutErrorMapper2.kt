package com.valmerix.activity

import io.reactivex.rxjava3.core.n
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeoutException

/**
 * Turns a TimeoutException into a fixed-message error. Every other error passes through unchanged.
 */
object TimeoutErrorMapper2 : Function<Throwable, n<Any>> {
    override fun apply(t: Throwable): n<Any> {
        return if (t is TimeoutException) {
            n.error(Throwable("API request timed out"))
        } else {
            n.error(t)
        }
    }
}
