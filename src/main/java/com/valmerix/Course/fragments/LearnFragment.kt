package com.valmerix.Course.fragments

import androidx.compose.runtime.Composable
import com.valmerix.Course.ui.observeAsState

/** Chapter page tab that lists the chapter's documents and videos. */
class LearnFragment : BaseFragment_Motherr() {
    override val contentType = 2

    @Composable
    override fun TabContent() {
        ContentList(viewModel.learnList.observeAsState().value ?: emptyList())
    }
}
