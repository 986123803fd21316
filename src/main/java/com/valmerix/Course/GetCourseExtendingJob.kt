/*
 * Fetches course date ranges from the repository, caches them as JSON in the scheduler
 * preferences, then merges them into the view model's course details and republishes both. Nothing
 * happens when the response body is null or empty. Because execute suspends, the caller must run
 * it from a coroutine.
 */
package com.valmerix.Course

import com.valmerix.datamodels.Course
import com.google.gson.Gson

class GetCourseExtendingJob(
    private val viewModel: CourseViewModeln,
    private val params: HashMap<String, String>
) {
    suspend fun execute() {
        val response = viewModel.mainRepository.getCourseExtending(params)
        if (response.body() != null && response.body()!!.size > 0) {
            // The key is "courseSchedule" plus the course id, so each course keeps its own cached
            // schedule.
            viewModel.courseSchedulerPreferences.edit()
                .putString("courseSchedule" + viewModel.courseId, Gson().toJson(response.body()))
                .apply()

            val courseDetailList = viewModel.courseDetails.value
            val courseDetails = ArrayList<Course>()
            var i = 0

            val courses = courseDetailList?.courses
            if (courseDetailList != null && courses != null) {
                for (course in courses) {
                    for (courseDates in response.body()!!) {
                        if (course.id == courseDates.courseId) {
                            course.startDate = CourseViewModeln.formatDate(courseDates.startDate)
                            course.endDate = CourseViewModeln.formatDate(courseDates.endDate)
                            course.startDateText = courseDates.startDate
                            course.endDateText = courseDates.endDate
                            // Only the first date entry whose courseId matches is applied to a
                            // course.
                            break
                        }
                    }
                    course.position = i
                    i++
                    if (course.parentId.equals("", true)) {
                        // A course with an empty parentId goes to subCourses, and is dropped if
                        // subCourses is null; other courses go to the new list. Position counts
                        // every course, so three courses with the middle one empty-parented leave
                        // positions 0 and 2 in courses.
                        courseDetailList.subCourses?.add(course)
                    } else {
                        courseDetails.add(course)
                    }
                }
            }

            // This replaces courses with the rebuilt list, and postValue hands both updates to the
            // main thread for observers.
            courseDetailList?.courses = courseDetails
            viewModel.courseDetails.postValue(courseDetailList)
            viewModel.courseDates.postValue(response.body())
        }
    }
}
