/*
 * Adapts a function-typed callback to an OnSuccessListener, passing each success result to it.
 */
package androidx.credentials.playservices

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.internal.o

@Suppress("UNCHECKED_CAST")
class e(
    callback: o, val kind: Int
) : OnSuccessListener<Any?> {
    val callback: (Any?) -> Any? = callback as (Any?) -> Any?

    override fun onSuccess(result: Any?) {
        // Both branches pass result unchanged.
        when (kind) {
            0 -> { val i = HiddenActivity.c; callback(result) }
            else -> callback(result)
        }
    }
}
