/*
 * Declares g, six single-argument methods c, d, e, f, i and j. The nested class a's companion
 * holds shared single instances: b_4 is B.J and the rest are the h objects of the g$a$ function
 * classes. Accessors a() to d() return four of them.
 */
package androidx.compose.ui.node

import androidx.compose.runtime.M
import androidx.compose.ui.platform.Q0

interface g {

    fun c(measurePolicy: androidx.compose.ui.layout.y)

    fun d(modifier: androidx.compose.ui.g)

    fun e(layoutDirection: androidx.compose.ui.unit.j)

    fun f(density: androidx.compose.ui.unit.c)

    fun i(viewConfiguration: Q0)

    fun j(compositionLocals: M)

    class a {
        companion object {
            /**
             * This is an instance of a, created when a's companion initialises.
             */
            @JvmField
            val a_4 = g.a()

            @JvmField
            val b_4: `B$a` = B.J

            @JvmField
            val c_3: `g$a$e` = `g$a$e`.h

            @JvmField
            val d_3: `g$a$b` = `g$a$b`.h

            /**
             * This is the function whose invoke forwards to g.j; d() returns it.
             */
            @JvmField
            val e_3: `g$a$f` = `g$a$f`.h

            @JvmField
            val f_3: `g$a$d` = `g$a$d`.h

            @JvmField
            val g_3: `g$a$c` = `g$a$c`.h

            @JvmField
            val h: `g$a$g` = `g$a$g`.h

            @JvmField
            val i: `g$a$a` = `g$a$a`.h

            @JvmStatic
            fun a(): `B$a` {
                return b_4
            }

            @JvmStatic
            fun b(): `g$a$a` {
                return i
            }

            @JvmStatic
            fun c(): `g$a$d` {
                return f_3
            }

            @JvmStatic
            fun d(): `g$a$f` {
                return e_3
            }
        }
    }

    companion object {
        /**
         * m1 and a.a_4 name one and the same object.
         */
        @JvmField
        val m1: a = a.a_4
    }

}
