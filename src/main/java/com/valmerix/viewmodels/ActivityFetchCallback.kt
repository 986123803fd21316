package com.valmerix.viewmodels

import android.app.Activity
import com.valmerix.datamodels.FeedResponse
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Posts the user's forum timeline into feedData; the feed screen reads the same feed list under
 * FeedResponse.
 */
class ActivityFetchCallback(activity: Activity, private val viewModel: MyActivityViewModel, params: String) :
    ResponseResolver<HomeFeedData>(activity, "GetUserProfileTimelineForum", params) {
    override fun success(body: HomeFeedData?) {
        val feed = FeedResponse()
        feed.feedList = body?.feedList ?: ArrayList()
        viewModel.feedData.value = feed
    }

    override fun onError(error: APIError) {}
}
