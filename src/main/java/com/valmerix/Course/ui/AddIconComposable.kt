package com.valmerix.Course.ui

import androidx.compose.material3.O
import androidx.compose.runtime.E
import androidx.compose.runtime.i
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.d0
import androidx.compose.ui.graphics.vector.d
import androidx.compose.ui.graphics.vector.f
import androidx.compose.ui.graphics.vector.n
import androidx.compose.ui.graphics.vector.u
import java.util.ArrayList

/**
 * Composable lambda that draws the filled "add" icon, building its vector on first use and sharing
 * it through a static field afterwards.
 */
object AddIconComposable : (i, Int) -> Unit {
    override fun invoke(composer: i, changed: Int) {
        // Skips work only when the changed bits report nothing new and the composer allows
        // skipping; otherwise it draws.
        if ((changed and 11) != 2 || !composer.o()) {
            val runtimeMarker = E.a_4
            var addIcon: d? = androidx.compose.material.icons.filled.a.a
            // Build the "add" vector once and cache it for later calls.
            if (addIcon == null) {
                // A 24 by 24 viewport on a 24 by 24 size, so one path unit maps to one size unit.
                val builder = d.a("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val defaultFillType = n.a
                val fill = d0(C.b_4)
                val pathNodes = ArrayList<f>()
                // Path starts at (19, 13) and traces a plus of arm width 2 around the centre (12,
                // 12), closing back at the start.
                pathNodes.add(f.f_2(19.0f, 13.0f))
                pathNodes.add(f.l(-6.0f))
                pathNodes.add(f.r(6.0f))
                pathNodes.add(f.l(-2.0f))
                pathNodes.add(f.r(-6.0f))
                pathNodes.add(f.d(5.0f))
                pathNodes.add(f.r(-2.0f))
                pathNodes.add(f.l(6.0f))
                pathNodes.add(f.s(5.0f))
                pathNodes.add(f.l(2.0f))
                pathNodes.add(f.r(6.0f))
                pathNodes.add(f.l(6.0f))
                pathNodes.add(f.r(2.0f))
                pathNodes.add(f.b.c)
                builder.b()
                (androidx.appcompat.view.menu.d.j(1, builder.i) as d.a.a_2).j
                    .add(u("", pathNodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f))
                addIcon = builder.a()
                // Storing the result means later calls skip rebuilding the path.
                androidx.compose.material.icons.filled.a.a = addIcon
            }
            O.b(addIcon, "", null, 0L, composer, 48, 12)
        } else {
            // Nothing changed, so the composer is told to skip this group.
            composer.t()
        }
    }
}
