/*
 * Downloads course details for each given course id and caches them as JSON through the app's
 * content provider. download() skips ids that already have a cache row and fetches the rest with
 * Retrofit's blocking execute, so it must run off the main thread. A successful body is handed to
 * saveCourseDetails in an IO coroutine. That method first fetches and stores the first nested
 * course if it is not cached, then stores the parent under its own id with a download date.
 * Unsuccessful responses go to CommonUtil.reportApiError and are not cached.
 */
package com.valmerix.asynctask

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import android.text.TextUtils
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.CourseDbContract2
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class DownloadCourseCoroutine(
    private val courseIds: Array<String>, private val background
    : TaskLauncher
) {

    fun download() {
        for (courseId in courseIds) {
            // Any row returned for this id counts as already cached. A null cursor counts as not
            // cached, and the cursor is closed on both paths.
            val uri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, courseId)
            val projection = arrayOf(BaseColumns._ID, "course_id")

            var cursor: Cursor? = null
            cursor = background.activityRef!!.get()!!.contentResolver
                .query(uri, projection, null, null, null)

            var isCourseAlreadyExist = if (cursor != null && cursor.count != 0) {
                cursor.close()
                true
            } else {
                cursor?.close()
                false
            }
            if (isCourseAlreadyExist) {
                continue
            }
            try {
                // Without a token nothing more can be downloaded
                if (TextUtils.isEmpty(background.tag)) {
                    // Returning here ends the whole loop, so every id after this one is left
                    // undownloaded too.
                    return
                }
                // background.tag is sent as the token and lastUpdateDateTime as an empty string.
                // The same parameter map is logged on failure.
                val customParams = CommonParams.Builder()
                    .putParam("YOUR_API_KEY", "apiKey")
                    .putParam(background.tag, "token")
                    .putParam(courseId, "courseId")
                    .putParam("", "lastUpdateDateTime")
                    .putParam(false, "userTriggered").build()
                val call: Call<CourseDetailsObject> =
                    RestClient.getApiService().getAllCourseDetails(customParams.getMap())
                // execute blocks the current thread until a response or an exception arrives.
                // Exceptions land in the catch below, and the loop moves on to the next id.
                val response = call.execute()

                if (response.body() != null && response.isSuccessful) {
                    // The save runs under background.context plus the IO dispatcher, so the loop
                    // goes on without waiting for the cache write.
                    CoroutineScope(Dispatchers.IO + background.context).launch {
                        saveCourseDetails(response, courseId)
                    }
                } else {
                    var errorResponse = ""
                    // Only a 500 carries its raw error body into the report. Gson turns the body
                    // text into a quoted JSON string, so oops becomes "oops". Other codes report
                    // an empty string.
                    if (response.code() == 500) {
                        val gson = Gson()
                        errorResponse = gson.toJson(
                            response.errorBody()!!
                                .string()
                        )
                    }
                    CommonUtil.reportApiError(background.activityRef!!.get(), com.valmerix.retrofit2.ErrorUtils.parseError(
                        response), errorResponse, "Course_AllDetails_Testing", customParams.getMap().toString())
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun saveCourseDetails(response: Response<CourseDetailsObject>, courseId: String) {
        val courseObject: CourseDetailsObject? = response.body()
        val list = courseObject?.courses
        if (list != null && list.isNotEmpty()) {
            // The list is known to be non-empty here, so this is always 1 and only the first
            // nested course is handled. For example, three nested courses still give one fetch.
            val loopToPos = if (list.size > 1) 1 else list.size
            for (course in list.subList(0, loopToPos)) {
                val subCourseId = course.courseId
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
                    val customParams = CommonParams.Builder()
                        .putParam("YOUR_API_KEY", "apiKey")
                        .putParam(background.tag, "token")
                        .putParam(subCourseId, "courseId")
                        .putParam(false, "userTriggered")
                        .putParam("", "lastUpdateDateTime").build()
                    val call: Call<CourseDetailsObject> =
                        RestClient.getApiService().getAllCourseDetails(customParams.getMap())
                    val response = call.execute()

                    if (response.isSuccessful) {
                        // This launch does not use background.context, so it runs apart from the
                        // outer job. The parent row below can be written before or after this one.
                        CoroutineScope(Dispatchers.IO).launch {
                            val courseObject: CourseDetailsObject? = response.body()
                            courseObject?.let{
                                val timeStamp: Long = System.currentTimeMillis()
                                // The date uses a 12-hour clock with an AM/PM marker. Locale.US
                                // keeps the marker and digits in English whatever the device
                                // locale.
                                val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                                val date = sdf.format(Date(timeStamp))
                                courseObject.setDownloadDate(date)

                                val gson = Gson()

                                val stringcourse = gson.toJson(courseObject)

                                val values = ContentValues()
                                values.put("course_id", subCourseId)
                                values.put("course_string", stringcourse)
                                values.put("course_date", date)
                                // The insert is skipped when activityRef no longer yields an
                                // activity. activityRef itself must still be non-null.
                                if (background.activityRef!!.get() != null) {
                                    background.activityRef!!.get()!!.contentResolver.insert(
                                        CourseDbContract2.CourseCacheColumns.CONTENT_URI,
                                        values)
                                }
                            }
                        }
                    } else {
                        var errorResponse = ""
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


        // The parent is stored whatever happened to its nested course, and its JSON includes the
        // full courses list. The download date is set on the object before serializing, so it
        // appears in course_string as well as course_date.
        courseObject?.let{
            val timeStamp = System.currentTimeMillis()
            val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
            val date = sdf.format(java.util.Date(timeStamp))
            courseObject.setDownloadDate(date)

            val gson = Gson()

            val stringcourse = gson.toJson(courseObject)

            val values = ContentValues()

            values.put("course_id", courseId)
            values.put("course_string", stringcourse)
            values.put("course_date", date)
            if (background.activityRef!!.get() != null) {
                background.activityRef!!.get()!!.contentResolver.insert(CourseDbContract2.CourseCacheColumns.CONTENT_URI, values)
            }

        }

    }
}
