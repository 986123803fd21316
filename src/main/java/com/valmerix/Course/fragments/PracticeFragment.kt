package com.valmerix.Course.fragments

import androidx.compose.runtime.Composable
import com.valmerix.Course.ui.observeAsState

/** Chapter page tab that lists the chapter's practice tests. */
class PracticeFragment : BaseFragment_Motherr() {
    override val contentType = 3

    @Composable
    override fun TabContent() {
        ContentList(viewModel.practiceList.observeAsState().value ?: emptyList())
    }
}
