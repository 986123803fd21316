/*
 * Provides ColumnScope composable content whose invoke emits nothing, so the column that calls it
 * through INSTANCE gains no children.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

public class EmptyBottomSheet(arity: Int) : Lambda<Unit>(arity), @Composable (ColumnScope) -> Unit {
  @Composable
  public override operator fun invoke(columnScope: ColumnScope) {
  }

  public companion object {
    @JvmField
    public val INSTANCE: EmptyBottomSheet = EmptyBottomSheet(3)
  }
}
