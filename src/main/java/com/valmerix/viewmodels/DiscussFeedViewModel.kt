/*
 * Queries the feed table through the content resolver on whatever thread owns the given handler,
 * then hands the result to observers with postValue. Nothing is cached between calls, so each call
 * queries again.
 */
package com.valmerix.viewmodels

import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.TimelineItem
import com.valmerix.sqlite.DbContracts

/**
 * The feed stored for offline use, read on the caller's background handler into savedFeed (null
 * when nothing is stored).
 */
class DiscussFeedViewModel : ViewModel() {
    @JvmField
    val savedFeed = MutableLiveData<ArrayList<TimelineItem>?>()

    fun getDbAlarms(handler: Handler, context: Context?) {
        // Without a context there is no query and no post, so savedFeed keeps whatever value it
        // had.
        val resolver = context?.contentResolver ?: return
        handler.post {
            var feed: ArrayList<TimelineItem>? = null
            try {
                resolver.query(DbContracts.FeedTable.CONTENT_URI, arrayOf("feed_data"), null, null, null)?.use { cursor ->
                    if (cursor.moveToLast()) {
                        feed = Gson().fromJson(cursor.getString(0), object : TypeToken<ArrayList<TimelineItem>>() {}.type)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after a failed query or parse as well, so observers get null rather than
            // waiting for a value.
            savedFeed.postValue(feed)
        }
    }
}
