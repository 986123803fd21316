/*
 * Adapts a Kotlin function into a LiveData observer. Equality and hash follow the wrapped
 * function, so two adapters around the same function count as one observer.
 */
package com.valmerix.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit)
: Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) {
        function(value)
    }
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
