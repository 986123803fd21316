/*
 * Marks the viewmodel's content identified by contentUniqeId as read in the cached course JSON and
 * stores the course again. It reads the course row by id, parses course_string with a Gson that
 * serializes nulls, and marks the first matching item. It then inserts or updates the row with the
 * re-serialized object. Nothing is written when the row or its contents list is absent.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.sqlite.CourseDbContract2
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

internal suspend fun ContentViewModel.updateReadStatusInCourseDetails(courseId: String, resolver: ContentResolver) {
    val columns: Array<String>
    val uri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI,
        courseId
    )
    columns = arrayOf(
        "_id",
        "course_id",
        "course_date",
        "course_string",
        "course_visit_count"
    )
    val cursor: Cursor? = resolver.query(uri, columns, null, null, null)
    if (cursor != null && cursor.count >= 1) {
        if (cursor.moveToFirst()) {
            val json = cursor.getString(cursor.getColumnIndex("course_string"))
            cursor.close()
            val gsonBuilder = GsonBuilder()
            // serializeNulls writes null fields as explicit JSON nulls when the object is saved
            // back, instead of dropping them.
            gsonBuilder.serializeNulls()
            val gson = gsonBuilder.create()
            var obj: CourseDetailsObject? =
                gson.fromJson<CourseDetailsObject>(json, object : TypeToken<CourseDetailsObject>() {}.type)
            val list: ArrayList<Content>? = obj?.contents

            if (list != null) {
                for (content in list) {
                    // Matching prefers uniqueId: if it equals contentUniqeId ignoring case, the
                    // item is marked at once. If uniqueId is null or differs, id or contentId must
                    // match instead, or the loop moves on. The loop stops after the first marked
                    // item.
                    if ((content.uniqueId?.equals(
                            contentUniqeId,
                            ignoreCase = true
                        )?.not() != false)
                    ) {
                        if (!content.id.toString().equals(contentUniqeId, ignoreCase = true) &&
                            !content.contentId.toString().equals(contentUniqeId, ignoreCase = true)
                        ) continue
                    }
                    content.markAsRead()
                    break
                }

                obj?.contents = list

                obj?.apply {
                    synchronized(this) {
                        val json = gson.toJson(this)
                        val sqlValues = ContentValues()
                        sqlValues.put("course_id", courseId)
                        sqlValues.put("course_string", json)
                        sqlValues.put("course_date", date)
                        sqlValues.put("course_visit_count", visitCount)
                        // A second query decides the write: with no row the values are inserted at
                        // the base cache URI, and an existing row is updated through the course
                        // URI. date and visitCount are carried over from the parsed object.
                        val cursor1 = resolver.query(uri, columns, null, null, null)
                        if (cursor1 == null || cursor1.count < 1) {
                            resolver.insert(
                                CourseDbContract2.CourseCacheColumns.CONTENT_URI,
                                sqlValues
                            )
                        } else {
                            resolver.update(uri, sqlValues, null, null)
                        }

                        cursor1?.close()
                    }
                }
            }
        }
    }
    cursor?.close()
}
