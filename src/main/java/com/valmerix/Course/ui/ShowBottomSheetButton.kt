/*
 * Supplies a composable that, unlike the column-scoped cards, takes no arguments and only shows
 * the fixed label "Show bottom sheet", shared through INSTANCE.
 */
package com.valmerix.Course.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

public class ShowBottomSheetButton(arity: Int) : Lambda<Unit>(arity), @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    Text(text = "Show bottom sheet")
  }

  public companion object {
    @JvmField
    public val INSTANCE: ShowBottomSheetButton = ShowBottomSheetButton(2)
  }
}
