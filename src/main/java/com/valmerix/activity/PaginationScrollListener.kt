package com.valmerix.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The study history list's paging: when the user scrolls down to its last rows, the next days
 * are asked for (once per list size, while the server says there are more).
 */
class PaginationScrollListener(val activity: StudyActivity) : RecyclerView.OnScrollListener() {
    private var requestedAtCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        if (activity.hasMorePages && count != requestedAtCount
            && layoutManager.findLastVisibleItemPosition() >= count - 2
        ) {
            requestedAtCount = count
            activity.prepareDateRange(StudyActivity.DEFAULT_VALUE, StudyActivity.DEFAULT_VALUE)
        }
    }
}
