/*
 * Builds the recently viewed list by merging stored content with recent practice entries and
 * appends the result to model.recentlyViewedList. Content comes from the list_data JSON of a named
 * list row. Practice entries come from the "recentpracticedata" preference JSON and are turned
 * into Content items of type "PRACTICE". At most eight items are added, and nothing is added when
 * no list row exists.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.util.Log
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.PracticeItem
import com.valmerix.sqlite.CourseDbContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal fun loadRecentlyViewed(listName: String, resolver: ContentResolver, model: ContentViewModel) {
    Log.e("recent", "loadRecentlyViewed")
    var typedList: List<Content>?
    val uri: Uri = Uri.withAppendedPath(
        CourseDbContract.ListEntry.CONTENT_URI,
        listName
    )
    val columns = arrayOf("list_name", "list_data")
    var cursor: Cursor?
    cursor = resolver.query(uri, columns, null, null, null)
    try {
    if (cursor != null && cursor.count >= 1) {
        if (cursor.moveToFirst()) {
            typedList =
                Gson().fromJson<List<Content>>(
                    cursor.getString(cursor.getColumnIndex("list_data")),
                    object : TypeToken<List<Content>>() {}.type
                )
            var list2 = java.util.ArrayList<PracticeItem>()
            // A missing preference leaves list2 empty, so only stored content can be shown.
            val list2String: String? = model.defaultPreferences.getString("recentpracticedata", null)
            if (list2String != null)
                list2 = Gson().fromJson(list2String, object : TypeToken<java.util.ArrayList<PracticeItem>>() {}.type)
            val listToShow = java.util.ArrayList<Content>()
            // With no stored content, only practice entries are shown; entries with an empty id
            // are skipped because the id is parsed to a Long.
            if ((typedList == null || typedList!!.isEmpty()) && list2.isNotEmpty()) {
                for (content in list2) {
                    if (content.id.isNotEmpty())
                        listToShow.add(
                            Content(
                                content.name,
                                "PRACTICE",
                                content.id.toLong(),
                                content.name,
                                "",
                                ""
                            )
                        )
                }
            } else if ((typedList != null && typedList!!.size != 0) && list2.isEmpty()) {
                listToShow.addAll(typedList!!)
            } else if (typedList == null || typedList!!.size != 0) {
                if (list2.isNotEmpty()) {
                    // Interleave recently viewed content with recent practice entries
                    for (i in 0 until maxOf(typedList!!.size, list2.size)) {
                        if (i < typedList!!.size)
                            listToShow.add(typedList!![i])
                        if (i < list2.size)
                            if (list2[i].id.isNotEmpty())
                                listToShow.add(
                                    Content(
                                        list2[i].name,
                                        "PRACTICE",
                                        list2[i].id.toLong(),
                                        list2[i].name,
                                        "",
                                        ""
                                    )
                                )
                    }
                }
            }
            // The merged list is cut to its first eight items; for example, six content and five
            // practice items interleave to eleven, and the last three are dropped.
            if (listToShow.size > 8) {
                val resultSubList: List<Content> = listToShow.take(8)
                listToShow.clear()
                listToShow.addAll(resultSubList)
            }
            listToShow.size
            // addAll appends without clearing, so items already in recentlyViewedList stay ahead
            // of these.
            model.recentlyViewedList.addAll(listToShow)
        }
    }
    } finally {
    // The finally block closes the cursor even if parsing throws.
    if (cursor != null && !cursor.isClosed) {
        cursor.close()
    }
    }
}
