/*
 * Composable content that shows a fixed checkout error message as text.
 */
package com.valmerix.payment.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ErrorMessageComposable: @Composable () -> Unit = {
    Text("Error occurred during checkout")
}
