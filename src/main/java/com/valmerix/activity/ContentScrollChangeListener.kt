package com.valmerix.activity

import androidx.core.widget.NestedScrollView

/**
 * The documents tab's scroll: [lastScrollY] keeps the previous offset between calls; a downward
 * scroll that reaches the bottom of the content asks for the next page of documents.
 */
class ContentScrollChangeListener(
    private val fragment: AllDocsOfCourses,
    private val lastScrollY: IntArray
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollingDown = scrollY > lastScrollY[0]
        lastScrollY[0] = scrollY
        val content = v.getChildAt(0) ?: return
        if (scrollingDown && scrollY >= content.measuredHeight - v.measuredHeight) {
            DocsScrollListener.loadNextDocsPage(fragment)
        }
    }
}
