/*
 * Coroutine job that saves course details into the course cache content provider as an upsert. It
 * serialises the whole details object with the view model's Gson into course_string, alongside id,
 * date and visit count. It queries the course-specific URI to see whether a row exists. It updates
 * that row if one does, or otherwise inserts a new row at the base URI.
 */
package com.valmerix.Course

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.sqlite.CourseDbContract2.CourseCacheColumns
import kotlinx.coroutines.CoroutineScope

class UpdateCourseInDbJob(
    private val details: CourseDetailsObject,
    private val viewModel: CourseViewModeln,
    private val resolver: ContentResolver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val course = details.getCourse()
        @Suppress("UNUSED_VARIABLE")
        val attempted = course?.attemptedScore

        // The course id is appended as a path segment, e.g. id "42" gives the content URI followed
        // by "/42".
        val courseUri =
            Uri.withAppendedPath(CourseCacheColumns.CONTENT_URI, details.getCourse().getCourseId())
        // If the view model's Gson is null, course_string is stored as null.
        val courseRepo = viewModel.gson?.toJson(details)
        val courseContentValues = ContentValues()
        courseContentValues.put("course_id", details.getCourse().getCourseId())
        courseContentValues.put("course_string", courseRepo)
        courseContentValues.put("course_date", details.getCourseDate())
        courseContentValues.put("course_visit_count", details.getVisitCount())

        // The query only tests for existence; its columns are not read.
        val cursor =
            resolver.query(courseUri, arrayOf("_id", "course_id"), null, null, null)
        // A null cursor is treated like no row and leads to an insert.
        if (cursor != null && cursor.count >= 1)  //update
            resolver.update(courseUri, courseContentValues, null, null)
        else {
            resolver.insert(CourseCacheColumns.CONTENT_URI, courseContentValues)  //insert
        }
        // The cursor is closed only after the write, and it is not closed if the update or insert
        // throws.
        cursor?.close()
    }
}
