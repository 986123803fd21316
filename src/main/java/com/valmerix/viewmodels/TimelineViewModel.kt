/*
 * Each call to getTimelineData starts a new thread that reads the stored timeline and posts it.
 * The call returns the same live data at once, before the read finishes, so callers must observe
 * the returned object for the value.
 */
package com.valmerix.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.FeedItem
import com.valmerix.sqlite.DbContracts

/**
 * The user's question timeline as stored for offline use (null when nothing is stored).
 */
class TimelineViewModel(context: Context?) : ViewModel() {
    /**
     * Kept as the application context so the view model does not hold on to an activity.
     */
    private val appContext = context?.applicationContext
    val timelineLiveData = MutableLiveData<ArrayList<FeedItem>?>()

    fun getTimelineData(): MutableLiveData<ArrayList<FeedItem>?> {
        val resolver = appContext?.contentResolver
        // With no context, the live data is returned untouched and nothing is ever posted to it.
        if (resolver != null) {
            Thread {
                var timeline: ArrayList<FeedItem>? = null
                try {
                    resolver.query(DbContracts.TimelineQuestion.CONTENT_URI, arrayOf("question_data"), null, null, null)?.use { cursor ->
                        if (cursor.moveToLast()) {
                            timeline = Gson().fromJson(cursor.getString(0), object : TypeToken<ArrayList<FeedItem>>() {}.type)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Null when nothing is stored or when the query or parse throws.
                timelineLiveData.postValue(timeline)
            }.start()
        }
        return timelineLiveData
    }
}
