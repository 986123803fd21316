/*
 * Coroutine job that saves one course's completion state into a shared map cached as JSON under
 * "all_course_completion_perc". It loads the existing map, replaces the entry keyed by this
 * course's id and writes the whole map back. Entries for other courses are kept, so the cache
 * accumulates one entry per saved course.
 */
package com.valmerix.Course

import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseCompletionEntry
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

class CourseViewModelnSaveCourseCompletionClosure(
    private val course: Course,
    private val viewModel: CourseViewModeln,
    private val bCategory: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Caches all course completion objects in shared prefs
        if ( (course.getCoveredCount().toInt() <= 0) && !course.isMarkedCompleted)
            // A course with covered count 0 that is not marked completed is never cached; covered
            // 3 or marked completed proceeds.
            return

        val cachedJson = viewModel.courseSchedulerPreferences.getString("all_course_completion_perc", "")
        val gson = Gson()
        val courseCompletionData: MutableMap<String, CourseCompletionEntry> = HashMap()
        val type = CourseViewModelnSaveCourseCompletionType1Closure1x1().type

        try {
            // A null parse result leaves the map empty, so only this course gets written.
            val cacheData = gson.fromJson<HashMap<String, CourseCompletionEntry>>(cachedJson, type)
            cacheData?.let { courseCompletionData.putAll(it) }

            // Completion is stored as "1" or "0", and counts, score and percentage are stored as
            // strings.
            courseCompletionData[course.getId().toString()] = CourseCompletionEntry(
                bCategory,
                course.getId(),
                if(course.isMarkedCompleted) "1" else "0",
                course.getTotalCount().toString(),
                course.getCoveredCount().toString(),
                course.attemptedScore.toString(),
                course.getReadPercentage().toString()
            )

            viewModel.courseSchedulerPreferences.edit()
                .putString("all_course_completion_perc", gson.toJson(courseCompletionData))
                .apply()

            gson.toJson(courseCompletionData)
        } catch (e: Exception) {
            // On any failure here the stack trace is printed and the preferences are left
            // unchanged.
            e.printStackTrace()
        }
    }
}
