/*
 * Loads the next page of content for HeaderSingleViewActivity when its list comes to rest at the
 * bottom. Only the idle scroll state triggers the check. The listener reads and writes the
 * activity's isLoadMore, isLoading and lastChapterId fields, so the activity must clear isLoading
 * once its fetch ends, or no further page is requested. The activity's type string selects which
 * fetch runs.
 */
package com.valmerix.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderScrollListener(val activity: HeaderSingleViewActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Waiting for the idle state means one fling leads to at most one bottom check.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                // Bottom is reached when the list can no longer scroll down.
                // A missing child throws and is caught below.
                val height: Int = activity.binding.contentRecycler.getChildAt(0).height
                val extraSpace =
                    height - activity.binding.contentRecycler.height
                // canScrollVertically(1) false means the list cannot move further down.
                if (!recyclerView.canScrollVertically(1)) {
                    if (activity.isLoadMore && !activity.isLoading) {
                        activity.binding.progressBar.visibility = View.GONE
                        // isLoading is set before the fetch starts, so repeated idle events while
                        // a page is in flight do nothing.
                        activity.isLoading = true
                        // The last loaded chapter's subCourseId becomes the paging cursor, using
                        // "" when it is null. An empty chapters list throws here and is caught
                        // below.
                        activity.lastChapterId = activity.chapters[activity.chapters.size - 1].subCourseId ?: ""
                        activity.binding.footerLoader.visibility = View.VISIBLE
                        // Type matching ignores case. Any other type starts no fetch, and
                        // isLoading and the footer loader stay as set above.
                        if (activity.type.equals("DOC", ignoreCase = true)) {
                            activity.fetchAllDocs(activity.courseId)
                        } else if (activity.type.equals("DOCVIDEO", ignoreCase = true)) {
                            activity.fetchDocVideo(activity.courseId)
                        } else if (activity.type.equals(
                                "VIDEO",
                                ignoreCase = true
                            )
                        ) {
                            activity.fetchAllVideos(activity.courseId)
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) { // Scroll down
            activity.layoutManager.childCount
            activity.layoutManager.itemCount
            activity.layoutManager.findFirstVisibleItemPosition()
        }

    }
}
