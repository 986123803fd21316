/*
 * A shared two-argument function that casts its arguments to g and M, passes the M to g.j, and
 * returns kotlin.z.a.
 */
package androidx.compose.ui.node

class `g$a$f`(arity: Int) : kotlin.jvm.internal.o(arity), kotlin.jvm.functions.p<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, locals: Any?): Any? {
        val node = receiver as g
        val compositionLocals = locals as androidx.compose.runtime.M
        node.j(compositionLocals)
        return kotlin.z.a
    }

    companion object {
        @JvmField
        val h = `g$a$f`(2)
    }
}
