/*
 * Wraps a function object as a Play services task success listener that passes the task's result
 * to it unchanged. Both kind branches make the same call, so kind does not change what happens,
 * and the function's return value is ignored.
 */
package androidx.credentials.playservices

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.internal.o

/**
 * Forwards a task's success result to [callback].
 */
class g(function: o, kind: Int) : OnSuccessListener<Any?> {

    @JvmField
    val kind: Int = kind

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val callback: (Any?) -> Any? = function as (Any?) -> Any?

    override fun onSuccess(obj: Any?) {
        val callback = this.callback
        when (kind) {
            0 -> {
                callback(obj)
                return
            }
            else -> {
                callback(obj)
                return
            }
        }
    }
}
