/*
 * Builds the recently viewed list from a cached database list under key, merged with chapter and
 * practice histories stored as JSON in preferences, and posts it to recentlyViewedList_. After a
 * one-second delay it queries the list provider. When a row exists it interleaves all three
 * sources; otherwise it merges only the two preference histories. Practice items become Content
 * entries of type PRACTICE, and either way the result is cut to eight entries, then filtered and
 * de-duplicated before posting.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.net.Uri
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.PracticeItem
import com.valmerix.sqlite.CourseDbContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay

suspend fun HomeViewModel.loadRecentlyViewedBlock(key: String, resolver: ContentResolver) {
    delay(1000)
    // Used as the query projection: the list's name and its JSON payload columns.
    val selectionArgs = arrayOf("list_name", "list_data")
    val uri =
        Uri.withAppendedPath(CourseDbContract.ListEntry.CONTENT_URI, key)
    val cur = resolver.query(uri, selectionArgs, null, null, null)
    try {
    // A null or empty cursor falls to the else branch; a non-empty cursor whose moveToFirst fails
    // posts nothing at all.
    if (cur != null && cur.count >= 1) {
        if (cur.moveToFirst()) {
            // Only the first row's list_data is read, parsed as a JSON array of Content.
            val list =
                Gson().fromJson(cur.getString(cur.getColumnIndex("list_data")),
                    (object : TypeToken<List<Content>>() {}).type
                ) as List<Content>
            list.size
            var locallyViewed = ArrayList<Content>()
            // Chapter history is read from recentviwedchapter and stays an empty list when the key
            // is absent; practice history below follows the same rule.
            val recentralatedawait = defaultPreferences.getString("recentviwedchapter", null)
            if (recentralatedawait != null) {
                val chaptersListType = object : TypeToken<ArrayList<Content>>() {}.type
                locallyViewed = Gson().fromJson(recentralatedawait,
                    chaptersListType
                )
            }
            locallyViewed.size.toString()
            var locallyViewedPractice = ArrayList<PracticeItem>()

            val recentpractice =
                defaultPreferences.getString("recentpracticedata", null)
            if (recentpractice != null) {
                val practicelistType =
                    object : TypeToken<ArrayList<PracticeItem>>() {}.type
                locallyViewedPractice = Gson().fromJson(recentpractice,
                    practicelistType
                )
            }
            // Example: chapters [A, B], practice [P] and cached [L1, L2, L3] give max 3 and the
            // order A, P, L1, B, L2, L3, each source being skipped once its index runs out.
            val recentList = ArrayList<Content>()
            // Interleave chapters, practice items and the cached list
            val max =
                Math.max(list.size,
                    Math.max(locallyViewed.size, locallyViewedPractice.size)
                )
            for (i in 0 until max) {
                if (i < locallyViewed.size) {
                    recentList.add(locallyViewed[i])
                }
                if (i < locallyViewedPractice.size) {
                    // Practice entries with an empty id are skipped; the others become Content
                    // with the title in both title slots, type PRACTICE and the id parsed as a
                    // Long.
                    if (locallyViewedPractice[i].id.isNotEmpty()) recentList.add(
                        Content(
                            locallyViewedPractice[i].title, "PRACTICE",
                            locallyViewedPractice[i].id.toLong(),
                            locallyViewedPractice[i].title, "", ""
                        )
                    )
                }
                if (i < list.size)
                    recentList.add(list[i])
            }
            Gson().toJson(recentList)
            // The cap of eight applies before filtering, so fewer than eight entries may be
            // posted.
            if (recentList.size > 8) {
                val firstEight = recentList.take(8)
                recentList.clear()
                recentList.addAll(firstEight)
            }
            // Drops entries with no type or at 100 percent completion, then keeps only the first
            // entry for each contentId.
            recentlyViewedList_.postValue(
                recentList.filter { t ->
                    t.type != null && t.completionPercentage != 100
                }.distinctBy { t -> t.contentId })
        }
    } else {
        // No cached row, so only the two preference histories are merged.
        val recentList = ArrayList<Content>()
        var locallyViewed = ArrayList<Content>()
        val recentralatedawait = defaultPreferences.getString("recentviwedchapter", null)
        if (recentralatedawait != null) {
            val chaptersListType = object : TypeToken<ArrayList<Content>>() {}.type
            locallyViewed = Gson().fromJson(recentralatedawait,
                chaptersListType
            )
        }
        locallyViewed.size.toString()
        var locallyViewedPractice = ArrayList<PracticeItem>()

        val recentpractice = defaultPreferences.getString("recentpracticedata", null)
        if (recentpractice != null) {
            val practicelistType =
                object : TypeToken<ArrayList<PracticeItem>>() {}.type
            locallyViewedPractice = Gson().fromJson(recentpractice,
                practicelistType
            )
        }
        // If one history is empty the other is used as is; if both are present they alternate
        // chapter then practice; if both are empty an empty list is posted.
        if (locallyViewed.isEmpty() && locallyViewedPractice.isNotEmpty()) {
            for (p in locallyViewedPractice) {
                if (p.id.isNotEmpty()) recentList.add(
                    Content(p.title, "PRACTICE", p.id.toLong(), p.title, "", "")
                )
            }
        } else if (locallyViewed.isNotEmpty() && locallyViewedPractice.isEmpty()) {
            recentList.addAll(locallyViewed)
        } else if (locallyViewed.isNotEmpty() && locallyViewedPractice.isNotEmpty()) {
            val max = Math.max(locallyViewed.size, locallyViewedPractice.size)
            for (i in 0 until max) {
                if (i < locallyViewed.size) {
                    recentList.add(locallyViewed[i])
                }
                if (i < locallyViewedPractice.size) {
                    if (locallyViewedPractice[i].id.isNotEmpty())
                        recentList.add(
                            Content(
                                locallyViewedPractice[i].title, "PRACTICE",
                                locallyViewedPractice[i].id.toLong(),
                                locallyViewedPractice[i].title, "", ""
                            )
                        )
                }
            }
        }
        if (recentList.size > 8) {
            val firstEight = recentList.take(8)
            recentList.clear()
            recentList.addAll(firstEight)
        }
        recentlyViewedList_.postValue(
            recentList.filter { t ->
                t.type != null && t.completionPercentage != 100
            }.distinctBy { t -> t.contentId })
    }
    } finally {
    // Closes the cursor on every path, including when JSON parsing throws.
    cur?.close()
    }

}
