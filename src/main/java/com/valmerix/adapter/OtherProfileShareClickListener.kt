/*
 * On click, asks the server to create a share link for a timeline item. The item's type sets the
 * id, a type code and a link code. The type code chooses which analytics event is logged and which
 * progress message is shown, and the request is then queued with a ShareCallback.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.TimelineItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil

class OtherProfileShareClickListener(
    private val adapter: OtherProfileTimelineAdapter,
    private val item: TimelineItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        var type = 0
        var id = ""
        var linkType = 0
        // The link code depends on whether the cached user's id matches currentUserId, ignoring
        // case: a cached id of 57 with currentUserId "57" takes the first value of each pair.
        // Types 4, 5, 6 and 14 match no branch here.
        when (item.getType()) {
            1, 2, 3, 13 -> {
                id = item.contentId.toString()
                type = 1
                linkType = if (adapter.userCache.userId.toString()
                        .equals(adapter.currentUserId, ignoreCase = true)
                ) 38 else 42
            }
            10, 12 -> {
                id = item.testId
                type = 3
                linkType = if (adapter.userCache.userId.toString()
                        .equals(adapter.currentUserId, ignoreCase = true)
                ) 40 else 44
            }
            7, 8, 9, 11, 15, 16, 17 -> {
                id = item.courseId
                type = 2
                linkType = if (adapter.userCache.userId.toString()
                        .equals(adapter.currentUserId, ignoreCase = true)
                ) 39 else 43
            }
        }
        // With type still 0, no event is logged and no progress dialog appears, yet the request
        // below is still sent with an empty id.
        when (type) {
            1 -> {
                CommonUtil.logEvent(adapter.activity, "Timeline Content Share")
                ProgressDialogHelper.show(adapter.activity, "Sharing this content...")
            }
            2 -> {
                CommonUtil.logEvent(adapter.activity, "Timeline Course Share")
                ProgressDialogHelper.show(adapter.activity, "Sharing this course...")
            }
            3 -> {
                CommonUtil.logEvent(adapter.activity, "Timeline Test Share")
                ProgressDialogHelper.show(adapter.activity, "Sharing this test...")
            }
        }
        val params = CommonParams.Builder()
        params.add(adapter.userCache.token, "token")
        params.add("YOUR_API_KEY", "apiKey")
        params.add(id, "Id")
        params.add(type, "type")
        params.add(adapter.userCache.userId.toString(), "userId")
        // The category id and name come from the adapter's preferences and default to "0" when
        // absent.
        params.add(adapter.prefs.getString("catId", "0"), "catId")
        params.add(adapter.prefs.getString("catName", "0"), "catName")
        params.add(linkType, "linkType")
        val paramData = CommonParams(params)
        RestClient.getApiService()
            .createWebUrl(paramData.getMap())
            .enqueue(ShareCallback(this, adapter.activity, paramData.toString()))
    }
}
