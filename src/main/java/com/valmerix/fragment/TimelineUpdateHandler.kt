/*
 * Handles one timeline emission for MyActivityFragment. New items are appended to the fragment's
 * timeline and feed lists, and the adapter shows at most three of them behind a view-more control.
 * A feed fetch always follows. The handler then removes the observers of timelineLiveData
 * registered by the fragment's view lifecycle owner, this one included.
 */
package com.valmerix.fragment

import android.view.View

import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.FeedItem
import com.valmerix.viewmodels.TimelineViewModel

import java.util.ArrayList

class TimelineUpdateHandler(
    private val timelineFragment: MyActivityFragment,
    private val timelineViewModel: TimelineViewModel
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // The cast is unchecked. A null or empty list skips the append block but still reaches
        // fetchFeed below.
        val newItems = it as ArrayList<com.valmerix.datamodels.FeedItem>?

        if (!newItems.isNullOrEmpty()) {
                timelineFragment.timelineList!!.addAll(newItems)
                // filterIsInstance checks each element at runtime, so feedList receives only real
                // FeedItem objects even though the generic cast above was not checked.
                timelineFragment.feedList!!.addAll(newItems.filterIsInstance<FeedItem>())

                val size: String = timelineFragment.timelineList!!.size.toString()

                // Example: 5 items show 3 rows with view-more visible; 2 items show both rows and
                // hide view-more.
                if (timelineFragment.timelineList!!.size > 3) {
                    timelineFragment.timelineAdapter!!.itemCount = 3
                    timelineFragment.binding.viewMore.visibility = View.VISIBLE
                    timelineFragment.isQuestionsExpanded = true
                } else {
                    timelineFragment.timelineAdapter!!.itemCount =
                        timelineFragment.timelineList!!.size
                    timelineFragment.binding.viewMore.visibility = View.GONE
                }
                timelineFragment.timelineAdapter!!.notifyDataSetChanged()

                MyActivityFragment.refreshTimeline(timelineFragment)
                timelineFragment.isFeedRefreshing = true
            }

            // This runs whether or not any items arrived.
            timelineFragment.fetchFeed()

            // This removes every observer that the fragment's view lifecycle owner registered on
            // timelineLiveData, so later emissions no longer reach this handler.
            timelineViewModel.timelineLiveData.removeObservers(timelineFragment.viewLifecycleOwner)
    }

}
