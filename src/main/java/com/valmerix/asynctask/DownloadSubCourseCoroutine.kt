/*
 * Fetches and caches course details for a list of sub-course ids, one after another on the calling
 * thread. For each id it checks the course cache through the content resolver. For each uncached
 * id it makes a blocking Retrofit call and inserts the body as JSON with a download date. Nothing
 * here catches exceptions, so a failed call stops the loop and reaches the caller. A null or empty
 * list does nothing.
 */
package com.valmerix.asynctask

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.CourseDbContract2
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call

class DownloadSubCourseCoroutine(private val courseIds: List<String?>?, private val background
: TaskLauncher) {

    fun downloadSubCourses() {
        if (courseIds != null && courseIds.isNotEmpty()) {
            for (subCourseId in courseIds) {
                // A row for the id means it is cached and skipped. A null cursor counts as not
                // cached.
                val uri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, subCourseId)
                val projection = arrayOf(BaseColumns._ID, "course_id")

                var cursor: Cursor? = null
                cursor = background.activityRef!!.get()!!.contentResolver
                    .query(uri, projection, null, null, null)

                var isCourseAlreadyExist = false
                isCourseAlreadyExist = if (cursor != null && cursor.count != 0) {
                    cursor.close()
                    true
                } else {
                    cursor?.close()
                    false
                }
                if (!isCourseAlreadyExist) {
                    // Unlike DownloadCourseCoroutine, there is no check for an empty
                    // background.tag, which is sent as the token as it stands.
                    val customParams = CommonParams.Builder()
                        .putParam("YOUR_API_KEY", "apiKey")
                        .putParam(background.tag, "token")
                        .putParam(subCourseId, "courseId")
                        .putParam("", "lastUpdateDateTime")
                        .putParam(false, "userTriggered").build()
                    val call: Call<CourseDetailsObject> =
                        RestClient.getApiService().getAllCourseDetails(customParams.getMap())
                    val response = call.execute()

                    if (response.isSuccessful) {
                        // A successful response with no body is skipped without a report.
                        if (response.body() != null) {
                            val courseObject: CourseDetailsObject? = response.body()
                            val timeStamp = System.currentTimeMillis()
                            // The time uses a 12-hour clock with an AM/PM marker, kept in English
                            // by Locale.US. The same string goes into the JSON and into
                            // course_date.
                            val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                            val date = sdf.format(java.util.Date(timeStamp))
                            courseObject!!.setDownloadDate(date)
                            val gson = Gson()

                            val stringcourse = gson.toJson(courseObject)

                            val values = ContentValues()
                            values.put("course_id", subCourseId)
                            values.put("course_string",
                                stringcourse)
                            values.put("course_date", date)

                            // When activityRef yields no activity, the row is not written and the
                            // loop goes on to the next id.
                            if (background.activityRef!!.get() != null) {
                                background.activityRef!!.get()!!.contentResolver.insert(
                                    CourseDbContract2.CourseCacheColumns.CONTENT_URI, values)
                            }
                        }
                    } else {
                        var errorResponse = ""
                        // Only a 500 puts its error body into the report, as a Gson-quoted JSON
                        // string. Other codes send an empty string.
                        if (response.code() == 500) {
                            val gson = Gson()
                            errorResponse = gson.toJson(
                                response.errorBody()!!
                                    .string()
                            )
                        }
                        CommonUtil.reportApiError(background.activityRef!!.get(), com.valmerix.retrofit2.ErrorUtils.parseError(response),
                            errorResponse, "Course_AllDetails_Testing", customParams.getMap().toString())
                    }
                }
            }
        }
    }
}
