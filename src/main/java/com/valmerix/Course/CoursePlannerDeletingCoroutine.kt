/*
 * Asks the view model's repository to delete a course, passing the given request parameters
 * through unchanged.
 */
package com.valmerix.Course

class CoursePlannerDeletingCoroutine(private val viewModel: CourseViewModeln, private val params: HashMap<String, String>) {

    suspend fun deleteCourse(){
        viewModel.mainRepository.getCourseDeleting(params)
    }
}
