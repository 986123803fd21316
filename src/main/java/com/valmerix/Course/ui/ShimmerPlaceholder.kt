package com.valmerix.Course.ui

import androidx.compose.foundation.U
import androidx.compose.foundation.layout.C
import androidx.compose.foundation.layout.H
import androidx.compose.runtime.R0
import androidx.compose.runtime.i
import com.valmerix.R
import kotlinx.coroutines.L

object ShimmerPlaceholder : Function2<i, Int, Unit> {
    override fun invoke(composer: i, changed: Int) {
        // Rendering is skipped only when the masked change bits equal 2 and the composer reports
        // it may skip; the else branch then calls `t()` instead.
        if (changed and 0x0000000b != 2 || !composer.o()) {
            // Row: image placeholder, a column of two text placeholders, then an arrow
            val rowAlignment = androidx.compose.ui.a.a_2.f
            val modifier = androidx.compose.ui.g.a.a
            val horizontalPadding = 8f
            val verticalPadding = 12f
            // With 8 horizontal and 12 vertical padding the row content sits inside an 8×12 inset
            // on every side.
            val rowModifier = androidx.compose.foundation.layout.t.e(
                modifier,
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            // The group keys opened here (row, then node) must be closed in reverse order by the
            // `B`/`C` calls at the end, or the slot table falls out of step.
            composer.e(693286680)
            val rowPolicy = C.a(
                androidx.compose.foundation.layout.b.a_4,
                rowAlignment,
                composer
            )
            composer.e(-1323940314)
            val rowKey = composer.z()
            val rowLocals = composer.v()
            val nodeFactory = androidx.compose.ui.node.g.a.b_4
            val rowContent = androidx.compose.ui.layout.o.b(rowModifier)
            // The composer must be backed by an `androidx.compose.runtime.d` applier before a
            // layout node is emitted; otherwise it reports the error and throws.
            if (composer.q() !is androidx.compose.runtime.d) {
                androidx.compose.runtime.g.A()
                throw NullPointerException()
            }
            composer.n()
            // While inserting, a new node is created from `nodeFactory`; on recomposition the
            // existing node is reused.
            if (composer.j()) {
                composer.r(nodeFactory)
            } else {
                composer.w()
            }
            val setPolicy = androidx.compose.ui.node.g.a.f_3
            L.D(
                composer,
                rowPolicy,
                setPolicy
            )
            val setLocals = androidx.compose.ui.node.g.a.e_3
            L.D(
                composer,
                rowLocals,
                setLocals
            )
            val setKey = androidx.compose.ui.node.g.a.i
            // The composite key is written again only when inserting or when the stored key
            // differs from the current one.
            if (composer.j() || composer.f() != rowKey) {
                androidx.appcompat.view.menu.d.t(rowKey, composer, rowKey, setKey)
            }
            android.support.v4.media.session.h.j(0, rowContent, R0(composer), composer, 2058660585)
            val endPadding = 15f
            val startPadding = 10f
            // The image placeholder is 75 wide and 79 tall, with 10 start and 15 end padding, so
            // it takes 100 of the row's width.
            val imageModifier = H.i(
                H.f(
                    androidx.compose.foundation.layout.t.f(modifier, startPadding, 0f, endPadding, 0f, 10),
                    79f
                ),
                75f
            )
            val highlightColor = androidx.compose.ui.res.b.a(
                composer,
                R.color.shimmer_highlight_color
            )
            val cornerRadius = 3f
            androidx.compose.foundation.layout.e.a(
                androidx.compose.foundation.i.b(
                    imageModifier,
                    highlightColor,
                    androidx.compose.foundation.shape.f.b(cornerRadius)
                ),
                composer,
                0
            )
            val columnBase = H.k(
                modifier
            )
            val smallPadding = 5f
            val columnModifier = androidx.compose.foundation.layout.t.f(
                columnBase,
                0f,
                7f,
                0f,
                smallPadding,
                5
            )
            // A column is opened inside the row using the same node steps, so it also needs its
            // own matching group closes.
            composer.e(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.h.a(
                androidx.compose.foundation.layout.b.c,
                androidx.compose.ui.a.a_2.g,
                composer
            )
            composer.e(-1323940314)
            val columnKey = composer.z()
            val columnLocals = composer.v()
            val columnContent = androidx.compose.ui.layout.o.b(columnModifier)
            if (composer.q() !is androidx.compose.runtime.d) {
                androidx.compose.runtime.g.A()
                throw NullPointerException()
            }
            composer.n()
            if (composer.j()) {
                composer.r(nodeFactory)
            } else {
                composer.w()
            }
            L.D(
                composer,
                columnPolicy,
                setPolicy
            )
            L.D(
                composer,
                columnLocals,
                setLocals
            )
            if (composer.j() || composer.f() != columnKey) {
                androidx.appcompat.view.menu.d.t(columnKey, composer, columnKey, setKey)
            }
            android.support.v4.media.session.h.j(0, columnContent, R0(composer), composer, 2058660585)
            // Both text lines share the image's 10/15 horizontal padding; the second line is also
            // shifted down by 5 and is 100 wide instead of 250.
            val titleModifier = androidx.compose.foundation.layout.t.f(modifier, startPadding, 0f, endPadding, 0f, 10)
            val lineHeight = 20f
            androidx.compose.foundation.layout.e.a(
                androidx.compose.foundation.i.b(
                    H.i(
                        H.f(
                            titleModifier,
                            lineHeight
                        ),
                        250f
                    ),
                    androidx.compose.ui.res.b.a(
                        composer,
                        R.color.shimmer_highlight_color
                    ),
                    androidx.compose.foundation.shape.f.b(cornerRadius)
                ),
                composer,
                0
            )
            androidx.compose.foundation.layout.e.a(
                androidx.compose.foundation.i.b(
                    H.i(
                        H.f(
                            androidx.compose.foundation.layout.t.f(modifier, startPadding, smallPadding, endPadding, 0f, 8),
                            lineHeight
                        ),
                        100f
                    ),
                    androidx.compose.ui.res.b.a(
                        composer,
                        R.color.shimmer_highlight_color
                    ),
                    androidx.compose.foundation.shape.f.b(cornerRadius)
                ),
                composer,
                0
            )
            // These four calls close the column's groups, so the arrow that follows is placed in
            // the row rather than in the column.
            composer.B()
            composer.C()
            composer.B()
            composer.B()
            val arrowPainter = androidx.compose.ui.res.d.a(
                composer,
                R.drawable.ic_arrow_next_grey
            )
            val arrowAlignment = androidx.compose.ui.a.a_2.c
            // The arrow fills the row's height with 5 padding and is centered by `arrowAlignment`;
            // "arrow" is its content description.
            U.a(
                arrowPainter,
                "arrow",
                androidx.compose.foundation.layout.t.c(
                    H.d(
                        modifier,
                        1.0f
                    ),
                    smallPadding
                ),
                arrowAlignment,
                null,
                0.0f,
                null,
                composer,
                3512,
                112
            )
            // These calls close the row's groups opened at the start, leaving the composer
            // balanced before returning.
            composer.B()
            composer.C()
            composer.B()
            composer.B()
            return
        }
        composer.t()
    }
}
