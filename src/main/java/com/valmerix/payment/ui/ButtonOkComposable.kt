/*
 * Row-scoped composable content that shows the label Ok, for use as button content.
 */
package com.valmerix.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ButtonOkComposable: @Composable RowScope.() -> Unit = {
    Text("Ok")
}
