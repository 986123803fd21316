/*
 * Fetches the course schedule, caches it, and merges its dates into the course details already
 * held by the view model. A null or empty response changes nothing. Otherwise the raw list is
 * saved as JSON under "courseSchedule" plus the course id. Each course is then matched to its
 * schedule entry and given a position, and the courses are split into scheduled and other courses.
 * Finally the updated details and the schedule list are posted to their LiveData. postValue lets
 * this run off the main thread.
 */
package com.valmerix.Course

import androidx.lifecycle.MutableLiveData
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseSchedule
import com.google.gson.Gson

class CourseSchedulingFetcher(private val viewModel: CourseViewModeln, private val params: HashMap<String, String>) {
    suspend fun fetch() {
        val response = viewModel.mainRepository.getCourseScheduling(params)
        if (response.body() != null && response.body()!!.size > 0) {
            viewModel.courseSchedulerPreferences.edit().putString("courseSchedule" + viewModel.courseId, Gson().toJson(response.body())).apply()
            val courseDetailsObject: CourseDetailsObject? = viewModel.courseDetails.value
            var scheduledCourses: ArrayList<Course>? = null
            if (courseDetailsObject != null) {
                val courses = courseDetailsObject.courses
                if (courses != null) {
                    scheduledCourses = ArrayList()
                    // i counts every course, so positions keep the original order even after the
                    // split. For courses A (type "x"), B (type ""), C (type "y"), the positions
                    // are 0, 1, 2 and courses becomes [A, C].
                    var i = 0
                    for (courseObj in courses) {
                        // Only the first schedule entry with a matching courseId is applied.
                        // Courses with no match keep their existing dates.
                        for (courseSchedule in response.body()!!) {
                            if (courseObj.courseId == courseSchedule.courseId) {
                                courseObj.setFormattedStartDate(CourseViewModeln.formatDate(courseSchedule.startDate))
                                courseObj.setFormattedEndDate(CourseViewModeln.formatDate(courseSchedule.endDate))
                                courseObj.setStartDate(courseSchedule.startDate)
                                courseObj.setEndDate(courseSchedule.endDate)
                                break
                            }
                        }
                        courseObj.setPosition(i++)
                        // Courses without a type are moved to the other-courses list
                        if (courseObj.courseType == "") {
                            // If otherCourses is null, the untyped course ends up in neither list.
                            courseDetailsObject.otherCourses?.add(courseObj)
                        } else {
                            scheduledCourses.add(courseObj)
                        }
                    }
                }
            }
            // When courses was null, the details get an empty list. When the details themselves
            // are null, nothing is set and null is posted.
            courseDetailsObject?.setCourses(scheduledCourses?.toMutableList() ?: ArrayList())
            viewModel.courseDetails.postValue(courseDetailsObject)
            (viewModel.courseDates as MutableLiveData<ArrayList<CourseSchedule>?>).postValue(response.body())
        }
    }
}
