/*
 * Draws one lazy-list row. It reads the list through the nested state, takes the item at index,
 * and passes it with clickCallback to ItemCard.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.valmerix.datamodels.H0

class CourseListItems(private val itemsState: State<State<List<H0>?>>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
            val value: List<H0>? = itemsState.value.value
            val element: H0? = value?.get(index)
            val onClick = clickCallback
            // A null list or a null item throws here.
            ItemCard(element!!, index, onClick)
    }
}
