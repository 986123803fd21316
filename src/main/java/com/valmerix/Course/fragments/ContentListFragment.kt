package com.valmerix.Course.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/** Chapter page tab that lists the chapter's contents when the chapter has a single kind of content. */
class ContentListFragment : BaseFragment_Motherr() {
    override val contentType = 1

    @Composable
    override fun TabContent() {
        ContentList(viewModel.contentList.collectAsState().value)
    }
}
