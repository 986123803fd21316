/*
 * Saves the given course details through the content resolver, marking them visited and stamping
 * the current time. The details are serialized with Gson and put into one ContentValues together
 * with the course id and the time. A query on the activity's courseUri then decides between
 * updating the existing row and inserting a new one. A null details object writes nothing.
 */
package com.valmerix.Course

import android.content.ContentValues
import android.database.Cursor
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.sqlite.CourseDbContract2 as CourseContract
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveCourseCoroutine(private val courseDetails: CourseDetailsObject?,
                          private val activity: CourseActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //save course to db
        if (courseDetails!=null) {
            if (!courseDetails.isVisited)
                courseDetails.isVisited = true
            val milliSeconds = System.currentTimeMillis()
            val calendar = Date(milliSeconds)
            // Uses a twelve-hour clock with an AM/PM marker in US locale, and the same string goes
            // into both the JSON and the course_date column.
            val dateFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
            val time: String = dateFormat.format(calendar)

            courseDetails.lastVisitedDate = time
            val course: String = Gson().toJson(courseDetails)

            val contentValue = ContentValues()

            contentValue.put("course_id", activity.viewModel.courseId)
            contentValue.put("course_string", course)
            contentValue.put("course_date", time)

            // isVisited is always true by this point, so this column receives true.
            contentValue.put("course_visit_count", courseDetails.isVisited)

            val SCRATCH_CARD_PROJECTION = arrayOf(
                "_id",
                "course_id"
            )

            val cursor: Cursor? = activity.contentResolver.query(activity.courseUri,SCRATCH_CARD_PROJECTION, null, null, null)

            // Any row returned by the query counts as existing; the update passes no selection, so
            // it applies to whatever courseUri addresses.
            if (cursor != null && cursor.count >= 1) {
                // Update the existing row
                activity.contentResolver.update(
                    activity.courseUri,
                    contentValue,
                    null,
                    null
                )
                cursor.close()
            } else {
                cursor?.close()
                // Insert a new row
                activity.contentResolver.insert(
                    CourseContract.CourseCacheColumns.CONTENT_URI,
                    contentValue
                )
            }
        }
    }
}
