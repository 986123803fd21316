/*
 * Marks one content item as read inside a course's cached JSON and writes the course back through
 * the ContentResolver. The cached row is read by course id, and its course_string is parsed with
 * Gson into a CourseDetailsObject. The first item whose id or contentId matches contentUniqueId is
 * marked, and the whole object is re-serialized and stored under the same course id. If the course
 * row or its contents list is missing, nothing is written.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.sqlite.CourseDbContract2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal suspend fun updateReadStatusInCourse(courseId: String, resolver: ContentResolver, contentUniqueId: String) {
    try {
        val selection: String? = null

        val selectionArgs: Array<String>? = null
        // The course id is appended to the cache URI, so the query and the later update address
        // only that course's row.
        val contentUri = Uri.withAppendedPath(
            CourseDbContract2.CourseCacheColumns.CONTENT_URI,
            courseId
        )
        val projection = arrayOf(
            "_id",
            "course_id",
            "course_date",
            "course_string",
            "course_visit_count"
        )
        val cursor: Cursor? = resolver.query(contentUri, projection, selection, selectionArgs, null)

        if (cursor != null && cursor.count >= 1) {
            if (cursor.moveToFirst()) {
                val json = cursor.getString(cursor.getColumnIndex("course_string"))
                val gson = Gson()
                var courseDetails: CourseDetailsObject? =
                    gson.fromJson(json, object : TypeToken<CourseDetailsObject>() {}.type)
                var list: ArrayList<Content>? = courseDetails?.contents

                var content: Content? = null
                courseDetails?.contents?.size
                if (list != null) {
                    for (c in list) {
                        // An item matches when its id or its contentId, as text, equals
                        // contentUniqueId ignoring case; for example, id 42 matches "42". The loop
                        // keeps only the first match.
                        if ((c.id.toString().equals(contentUniqueId, true)
                                .not() && c.contentId.toString().equals(contentUniqueId, ignoreCase = true)
                                .not())
                        ) continue
                        content = c
                        break
                    }

                    // If nothing matched, content stays null and the list is saved back unchanged.
                    content?.markAsRead()

                    courseDetails?.contents = list

                    courseDetails?.apply {
                        val courseDetails1 = this
                        synchronized(this) {
                            val json1 = gson.toJson(courseDetails1)
                            val sqlValues = ContentValues()
                            sqlValues.put("course_id", courseId)
                            sqlValues.put("course_string", json1)
                            sqlValues.put("course_date", date)
                            sqlValues.put("course_visit_count", visitCount)

                            // The row is queried again just before writing: with no row the values
                            // are inserted at the base URI, otherwise the course URI is updated.
                            // date and visitCount are taken from the parsed object, so those
                            // columns keep their stored values.
                            val cursor1 = resolver.query(contentUri, projection, null, null, null)
                            if (cursor1 == null || cursor1.count < 1) {
                                resolver.insert(
                                    CourseDbContract2.CourseCacheColumns.CONTENT_URI,
                                    sqlValues
                                )
                            } else {
                                resolver.update(contentUri, sqlValues, null, null)
                                cursor1.close()
                            }
                        }
                    }
                }
            }
        }
        cursor?.close()
    } catch (e: Exception) {
    }
}
