/*
 * Coroutine job that merges cached read percentages into freshly loaded course details and then
 * publishes them. It parses the cached JSON into completion entries and copies each matching
 * entry's percentage onto sub courses and other courses by id. It then records in the scheduler
 * preferences that this course's percentages were checked. The details are posted even when no
 * cache could be parsed.
 */
package com.valmerix.Course

import com.valmerix.datamodels.CourseCompletionEntry
import com.valmerix.datamodels.CourseDetailsObject
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class CourseViewModelnCheckForCachedPercentageClosure(
    private val cachedJson: String?,
    private val details: CourseDetailsObject?,
    private val viewModel: CourseViewModeln
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gson = Gson()
        val mainType = CourseViewModelnCheckForCachedPercentageTypeClosure1x1().type
        val ccEntries = gson.fromJson<ArrayList<CourseCompletionEntry>>(cachedJson, mainType)

        // A null parse result skips both the merge and the checked flag.
        if (ccEntries != null) {
            // Throws if details is null while entries exist; with no entries, a null details is
            // simply posted.
            for (subCourse in details!!.getSubCourses()) {
                // If several entries share an id, the last matching one wins.
                for (appCache in ccEntries) {
                    if (appCache.getCourseId() == subCourse.getId()) {
                        subCourse.setReadPercentage(appCache.readpercen.toFloat())
                    }
                }
            }

            for (subCourse in details.getOtherCourses()) {
                for (appCache in ccEntries) {
                    if (appCache.getCourseId() == subCourse.getId()) {
                        subCourse.setReadPercentage(appCache.readpercen.toFloat())
                    }
                }
            }

            // For a course id "42" the flag key is "42PercentagesChecked".
            viewModel.courseSchedulerPreferences.edit()
                .putBoolean(details.getCourse().getCourseId() + "PercentagesChecked", true).apply()
        }

        // postValue lets this run off the main thread; observers see the update later on the main
        // thread.
        viewModel.courseDetails.postValue(details)
    }
}
