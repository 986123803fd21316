package com.valmerix.Course.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.valmerix.R
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.callbacks.SubCourseCallback
import com.valmerix.datamodels.SubCourseContent

/**
 * Base of the chapter page's tabs: each tab lists chapter contents from the chapter page's
 * [CourseViewModeln] and hands a tap to the page as [SubCourseCallback.onContentClick] with its
 * [contentType] (1 all, 2 learn, 3 practice).
 */
abstract class BaseFragment_Motherr : BaseHiltFragment() {
    lateinit var viewModel: CourseViewModeln

    abstract val contentType: Int

    @Composable
    abstract fun TabContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity()).get(CourseViewModeln::class.java)
        return ComposeView(requireContext()).apply { setContent { TabContent() } }
    }

    /** The tab's rows, then its [footer] (the practice tab's practice cards). */
    @Composable
    fun ContentList(items: List<SubCourseContent>, footer: @Composable () -> Unit = {}) {
        // Scrolling the list scrolls the chapter page's top bar away (its offset shows the buy card).
        LazyColumn(Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection())) {
            itemsIndexed(items) { index, item ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { (activity as? SubCourseCallback)?.onContentClick(index, contentType) }
                        .padding(16.dp)
                ) {
                    Text(item.title ?: "", fontSize = 16.sp)
                    Text(stringResource(typeWord(item)), fontSize = 12.sp)
                }
                HorizontalDivider()
            }
            item { footer() }
        }
    }

    /** The word for a row's kind, as the up-next rows (UpNextLearnAdapter) name it. */
    private fun typeWord(item: SubCourseContent): Int = when {
        item.type == 2 -> R.string.test
        item.type == 3 -> R.string.dynamic_test
        item.contentType.equals("v", true) || item.contentType.equals("c", true) -> R.string.video
        item.contentType.equals("f", true) -> R.string.flash_Card
        else -> R.string.doc
    }
}
