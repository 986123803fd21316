package com.valmerix.Course.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Composable lambda that draws the filled "add" icon.
 */
object AddIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Add, "")
    }
}
