/*
 * Shows the main screen with a remembered scroll state, and adds the bottom bar once the scroll
 * offset has passed 10 pixels.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.valmerix.Course.CourseViewModeln

class CourseScreenContent(private val viewModel: CourseViewModeln) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val scrollState = rememberScrollState()
            // First composition creates the showFab state once and remembers it.
            val showFab = remember { mutableStateOf(false) }
            // Keyed on scrollState, which stays the same instance, so the collector starts once.
            // It only ever sets showFab true, so the bar stays once shown.
            LaunchedEffect(scrollState) { ScrollCollectEffect(scrollState, showFab)(this) }
            MainScreen(viewModel, scrollState)
            if (showFab.value) {
                BottomBar(viewModel)
            }
    }
}
