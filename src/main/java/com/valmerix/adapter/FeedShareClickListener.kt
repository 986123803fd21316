/*
 * Requests a shareable web link for a feed item. The item type selects an identifier, a type code
 * from 1 to 3 and a link type. A matching analytics event and progress message are shown first,
 * then the request carries the user, the saved category and the link type, with ShareCallback
 * receiving the reply.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.TimelineItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil

class FeedShareClickListener(
    val adapter: FeedAdapter,
    val item: TimelineItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        // These lists differ from the save listener's: 46 and 55 are shareable here, while 4, 5, 6
        // and 14 fall to the empty case.
        val (id, type, linkType) = when (item.getType()) {
            1, 2, 3, 13, 45 -> Triple(item.getNumericId().toString(), 1, 17)

            7, 8, 9, 11, 15, 16, 17, 46 -> Triple(item.getContentId(), 2, 18)

            10, 12, 44, 55 -> Triple(item.getSlug(), 3, 19)
            else -> Triple("", 0, 0)
        }

        // Type 0 logs nothing and shows no progress message, yet the request below is still sent
        // with an empty Id and type 0.
        when (type) {
            1 -> {
                CommonUtil.logShareEvent(adapter.activity, "Feed Content Share")
                ProgressDialogHelper.showMessage(adapter.activity, "Sharing this content...")
            }
            2 -> {
                CommonUtil.logShareEvent(adapter.activity, "Feed Course Share")
                ProgressDialogHelper.showMessage(adapter.activity, "Sharing this course...")
            }
            3 -> {
                CommonUtil.logShareEvent(adapter.activity, "Feed Test Share")
                ProgressDialogHelper.showMessage(adapter.activity, "Sharing this test...")
            }
        }

        val params = CommonParams(CommonParams.Builder().apply {
            this.add(adapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey")
            this.add(id, "Id").add(type, "type")
            this.add(adapter.userCache.getUserId(), "userId")
            // catId and catName fall back to the text "0" when absent from preferences.
            putParam(adapter.prefs.getString("catId", "0"), "catId")
            putParam(adapter.prefs.getString("catName", "0"), "catName")
            putParam(linkType, "linkType")
        })

        RestClient.getApiService().createWebUrl(params.getMap())
            .enqueue(ShareCallback(this, adapter.activity, params.toString()))
    }
}
