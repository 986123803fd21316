/*
 * On click, sends a request to add a timeline item to the user's saved list. The item's type picks
 * which id field is sent and which type code goes with it, and the request is queued
 * asynchronously with a SaveContentCallback.
 */
package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.TimelineItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

class OtherProfileSaveContentClickListener(
    private val adapter: OtherProfileTimelineAdapter,
    private val item: TimelineItem,
    private val viewHolder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        var id = ""
        var type = ""
        // Any type outside these three groups matches no branch, so id and type keep their empty
        // initial values and are still sent with the request.
        when (item.getType()) {
            1, 2, 3, 13 -> {
                id = item.contentId.toString()
                type = "1"
                val holder = viewHolder as OtherProfileTimelineAdapter.TimelineViewHolder
                // Only the first group changes the row's views: it shows feedCard and hides
                // forumCard before the request goes out.
                holder.feedCard.setVisibility(View.VISIBLE)
                holder.forumCard.setVisibility(View.GONE)
            }
            4, 5, 6, 10, 12, 14 -> {
                id = item.testId
                type = "3"
            }
            7, 8, 9, 11, 15, 16, 17 -> {
                id = item.courseId
                type = "2"
            }
        }
        // The Builder takes the value first and the key second; the string form of the built
        // params is also passed to the callback.
        val params = CommonParams.Builder()
        params.add(adapter.userCache.token, "token")
        params.add("YOUR_API_KEY", "apiKey")
        params.add(id, "ContentId")
        params.add(type, "Type")
        val paramData = CommonParams(params)
        RestClient.getApiService()
            .addToSavedList(paramData.getMap())
            .enqueue(SaveContentCallback(this, adapter.activity, paramData.toString()))
    }
}
