package com.valmerix.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging of the documents tab's list: when the last loaded document comes into view, the next
 * page after it is asked for (one request at a time, while the server says there are more).
 */
class DocsScrollListener(private val fragment: AllDocsOfCourses) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val lastVisible = fragment.docLayoutManager.findLastVisibleItemPosition()
        if (lastVisible >= fragment.docList.size - 1) loadNextDocsPage(fragment)
    }

    companion object {
        /** Asks for the page after the last loaded chapter, unless one is loading or none is left. */
        @JvmStatic
        fun loadNextDocsPage(fragment: AllDocsOfCourses) {
            if (fragment.isLoading || !fragment.hasMorePages || fragment.docList.isEmpty()) return
            fragment.isLoading = true
            fragment.lastChapterId = fragment.docList[fragment.docList.size - 1].getId() ?: "0"
            fragment.binding.progressBArr.visibility = View.VISIBLE
            fragment.loadDocsForCourse(fragment.selectedCourseId)
        }
    }
}
