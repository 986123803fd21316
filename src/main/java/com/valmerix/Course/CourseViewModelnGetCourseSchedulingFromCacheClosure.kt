/*
 * Coroutine job that restores the cached course schedule. It reads the JSON stored under
 * "courseSchedule" plus the course key and parses it into the schedule type. It posts the result
 * to courseDates; on a parse failure nothing is posted and the previous value stays.
 */
package com.valmerix.Course

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class CourseViewModelnGetCourseSchedulingFromCacheClosure(
    private val viewModel: CourseViewModeln
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // String concatenation turns a null course key into the text "null", so such keys still
        // form a lookup key.
        if (viewModel.courseSchedulerPreferences.getString(
                "courseSchedule" + viewModel.courseKey,
                ""
            ) != ""
        ) {
            val cachedJson = viewModel.courseSchedulerPreferences.getString(
                "courseSchedule" + viewModel.courseKey, ""
            )
            val courseCompletionEntriesType =
                CourseViewModelnGetCourseSchedulingFromCacheTypeClosure1x1().type

            val gson = Gson()
            // Any parse exception is swallowed silently.
            try {
                viewModel.courseDates.postValue(
                    gson.fromJson(
                        cachedJson,
                        courseCompletionEntriesType
                    )
                )
            } catch (e: Exception) {

            }

        }
    }
}
