/*
 * Awaits the repository's getTeacherUploadContent call with the given params, then assigns the
 * result to uploadedContentLiveData.
 */
package com.valmerix.viewholderk

class UploadedContentRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.getTeacherUploadContent(params)
        viewModel.uploadedContentLiveData.value = apiService
    }
}
