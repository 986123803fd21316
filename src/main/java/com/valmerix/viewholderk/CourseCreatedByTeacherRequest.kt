/*
 * Awaits the repository's getCourseCreatedByTeacher call with the given params, then assigns the
 * returned value to courseCreatedByTeacherLiveData.
 */
package com.valmerix.viewholderk

class CourseCreatedByTeacherRequest(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>,
) {

    suspend fun execute() {
        val apiService = viewModel.repository.getCourseCreatedByTeacher(params)
        viewModel.courseCreatedByTeacherLiveData.value = apiService
    }
}
