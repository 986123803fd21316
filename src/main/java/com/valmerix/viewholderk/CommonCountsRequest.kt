/*
 * Awaits the repository's getCommonCountsNew call with the given params, then stores the result in
 * commonCountsLiveData.
 */
package com.valmerix.viewholderk

class CommonCountsRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.getCommonCountsNew(params)
        viewModel.commonCountsLiveData.value = apiService
    }
}
