package com.valmerix.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Pages the attempted tests list: when the list comes to rest at its end and the server said there
 * is a next page, the next page is loaded.
 */
class AttemptedTestScrollListener(private val fragment: AttemptedTestFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && fragment.hasNextPage) {
            fragment.pageNumber++
            fragment.loadAttemptedTests()
        }
    }
}
