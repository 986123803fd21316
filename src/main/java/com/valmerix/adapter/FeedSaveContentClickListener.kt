/*
 * Asks the server to add a feed item to the user's saved list. A tap is debounced through a
 * timestamp kept on the adapter, and the item's type picks which identifier and type code to send.
 * The reply goes to SaveContentCallback along with the parameters as text.
 */
package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.TimelineItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

class FeedSaveContentClickListener(
    val adapter: FeedAdapter,
    val item: TimelineItem,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // ignore repeated taps within one second
        if (now - adapter.pendingId <= 1000L) return
        // Only accepted taps update the stamp, and it lives on the shared adapter. So a tap at
        // 5000 ms blocks saves on every row up to 6000 ms inclusive, and a tap at 6001 ms goes
        // through.
        adapter.pendingId = now

        // Types outside the three lists send empty ContentId and Type values, and the request is
        // still made.
        val (contentId, type) = when (item.getType()) {
            1, 2, 3, 13, 45 -> Pair(item.getNumericId().toString(), "1")

            7, 8, 9, 11, 15, 16, 17 -> Pair(item.getContentId(), "2")

            4, 5, 6, 10, 12, 14, 44 -> Pair(item.getSlug(), "3")
            else -> Pair("", "")
        }

        val params = CommonParams(CommonParams.Builder().apply {
            this.add(adapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey")
            putParam(contentId, "ContentId")
            putParam(type, "Type")
        })

        RestClient.getApiService().addToSavedList(params.getMap())
            .enqueue(SaveContentCallback(this, adapter.activity, params.toString()))
    }
}
