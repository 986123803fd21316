package com.valmerix.Course.ui

import androidx.compose.foundation.lazy.c
import androidx.compose.runtime.E
import androidx.compose.runtime.g1
import androidx.compose.runtime.i
import com.valmerix.datamodels.H0

/**
 * Item content for a lazy list that draws the card at the given index.
 */
class CourseListItems(private val itemsState: g1<g1<List<H0>?>>) :
    (c, Int, i, Int) -> Unit {
    override fun invoke(itemScope: c, index: Int, composer: i, changed: Int) {
        var changedFlags = changed
        // When the caller did not supply change bits for index, compare it with the remembered
        // value: 32 changed, 16 same.
        if ((changedFlags and 112) == 0) {
            val indexFlag = if (composer.h(index)) 32 else 16
            changedFlags = changedFlags or indexFlag
        }
        if ((changedFlags and 721) != 144 || !composer.o()) {
            val runtimeMarker = E.a_4
            val value: List<H0>? = itemsState.value.value
            // An index outside the list throws here, and a null list makes element null, which the
            // next line rejects with an exception.
            val element: H0? = value?.get(index)
            val onClick = clickCallback
            ItemCard(element!!, index, onClick, composer, changedFlags and 112 or 8)
        } else {
            composer.t()
        }
    }
}
