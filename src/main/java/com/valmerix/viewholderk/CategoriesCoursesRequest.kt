/*
 * Awaits the repository's getCategoriesCoursesList call with the given params, then stores the
 * result in categoriesCoursesLiveData.
 */
package com.valmerix.viewholderk

class CategoriesCoursesRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.getCategoriesCoursesList(params)
        viewModel.categoriesCoursesLiveData.value = apiService
    }
}
