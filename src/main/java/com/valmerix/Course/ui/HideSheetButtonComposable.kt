/*
 * Row content lambda that draws the text Hide bottom sheet; the RowScope receiver is not used.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object HideSheetButtonComposable : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text("Hide bottom sheet")
    }
}
