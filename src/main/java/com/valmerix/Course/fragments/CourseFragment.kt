package com.valmerix.Course.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/** Course tab that lists the contents of the course held by the activity's view model. */
class CourseFragment : BaseFragment_Motherr() {
    override val contentType = 1

    @Composable
    override fun TabContent() {
        ContentList(viewModel.contentList.collectAsState().value)
    }
}
