package com.valmerix.Course.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/** Chapter page tab that lists every content of the chapter. */
class AllContentFragment : BaseFragment_Motherr() {
    override val contentType = 1

    @Composable
    override fun TabContent() {
        ContentList(viewModel.contentList.collectAsState().value)
    }
}
