package com.valmerix.Course.fragments

import androidx.compose.runtime.Composable
import com.valmerix.Course.ui.TestsSection
import com.valmerix.Course.ui.observeAsState

/** Chapter page tab that lists the chapter's practice tests. */
class PracticeFragment : BaseFragment_Motherr() {
    override val contentType = 3

    @Composable
    override fun TabContent() {
        // Then the course screen's practice cards (create a test, practise the incorrect questions), as its
        // progress list draws them for this view type once an item of the chapter is done.
        val done = viewModel.completedCourses.observeAsState().value?.size ?: 0
        ContentList(viewModel.practiceList.observeAsState().value ?: emptyList()) { if (done >= 1) TestsSection(layoutInflater, viewModel, contentType) }
    }
}
