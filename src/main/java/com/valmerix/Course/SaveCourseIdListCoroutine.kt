/*
 * When upNextList is non-empty, puts the current course id at the front of pendingTitles and drops
 * later duplicates in place. The first three ids are then stored as JSON under the row
 * courseId_list through the content resolver. For example, [B, A, C, D] with current course A
 * becomes [A, B, C, D] in pendingTitles and [A, B, C] in storage.
 */
package com.valmerix.Course

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import com.valmerix.sqlite.CourseDbContract
import com.google.gson.Gson
import java.util.stream.Collectors

fun SubCourseActivity.saveCourseIdListCoroutine() {
    if (upNextList.size > 0) {
        val titleList = this.pendingTitles
        // A null courseId makes the !! throw before the list changes.
        titleList.add(0, viewModel.courseId!!)
        // Deduplicate while preserving order
        val uniqueTitles = LinkedHashSet(titleList)
        titleList.clear()
        titleList.addAll(uniqueTitles)
        // Limit to 3 items max
        var limitedList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (titleList.size > 3) {
                    titleList.stream().limit(3).collect(Collectors.toList())
                } else {
                    ArrayList(titleList)
                }
            } else {
                if (titleList.size > 3) {
                    titleList.subList(0, 3)
                } else {
                    ArrayList(titleList)
                }
            }

        val strList: String = Gson().toJson(limitedList)
        try {
            val values = ContentValues()
            values.put("list_name", "courseId_list")
            values.put("list_data", strList)
            val projection = arrayOf("list_name")
            val contentUri = CourseDbContract.ContentContract.CONTENT_URI
            val uri = Uri.withAppendedPath(contentUri, "courseId_list")
            val cursor = contentResolver.query(uri, projection, null, null, null)
            // Update the stored row when it exists, otherwise insert a new one
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                contentResolver.update(uri, values, null, null)
            } else {
                cursor?.close()
                // Inserts go to the base content uri, while the query and the update use the uri
                // with the list name appended.
                contentResolver.insert(contentUri, values)
            }
        } catch (e: Exception) {
            // A provider failure leaves nothing stored, but pendingTitles has already been
            // reordered.
            e.printStackTrace()
        }
    }
}
