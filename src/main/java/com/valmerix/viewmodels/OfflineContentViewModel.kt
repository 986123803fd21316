/*
 * The constructor starts one raw thread that reads every saved content-page row, parses each as
 * ContentDetails and posts the whole list once. Nothing reloads it, so pages saved later need a
 * new view model. Only the resolver from the application context is captured by the thread.
 */
package com.valmerix.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.sqlite.CourseDbContract

/**
 * The content pages saved for offline reading, read once into contentList.
 */
class OfflineContentViewModel(context: Context) : ViewModel() {
    val contentList = MutableLiveData<ArrayList<ContentDetails?>?>()

    init {
        val resolver = context.applicationContext.contentResolver
        Thread {
            // This list is posted even when the query fails, so observers get an empty list, never
            // null. Rows parsed before a failure are kept.
            val list = ArrayList<ContentDetails?>()
            try {
                resolver.query(CourseDbContract.ContentPageOffline.CONTENT_URI, arrayOf("content_page_data"), null, null, null)?.use { cursor ->
                    val gson = Gson()
                    while (cursor.moveToNext()) {
                        list.add(gson.fromJson(cursor.getString(0), ContentDetails::class.java))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            contentList.postValue(list)
        }.start()
    }
}
